package com.dorrivik.wujigou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's plain confirm dialogs. They are built, not shown: the caller calls show().
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A "提示" dialog asking message, with 确定 running onConfirm and 取消 running onCancel. Either
     * listener may be null; every button closes the dialog after its listener.
     */
    public static AlertDialog createDialog(Context context, String message,
                                           DialogInterface.OnClickListener onConfirm,
                                           DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", onCancel)
                .create();
    }

    /**
     * Tells the user the account is closed. It has only 确定 and cannot be cancelled from outside,
     * so the caller's dismiss listener runs once the user has read it.
     */
    public static AlertDialog createCloseAccountDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("账号已注销")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
