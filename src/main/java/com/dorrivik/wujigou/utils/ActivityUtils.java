package com.dorrivik.wujigou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivik.wujigou.app.BaseApplication;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens (BaseActivity adds itself on create and removes itself on destroy) and
 * the ways of starting one. startActivity(Class) needs no caller: it starts from the top screen, or
 * from the application as a new task when none is open.
 */
public final class ActivityUtils {

    private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void add(WeakReference<Activity> activity) {
        sActivities.add(activity);
    }

    public static void remove(WeakReference<Activity> activity) {
        sActivities.remove(activity);
    }

    /**
     * 当前最上层的页面，没有时为null
     */
    private static Activity getTopActivity() {
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public static void startActivity(Class<?> clz, Bundle bundle) {
        Activity top = getTopActivity();
        Context context = top != null ? top : BaseApplication.instance();
        Intent intent = new Intent(context, clz);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开与店铺的聊天；chatGoods不为null时把商品卡片一起带过去
     */
    public static void startChatActivityForGoods(Activity activity, ChatInfo chatInfo, ChatGoods chatGoods) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("chatGoods", chatGoods);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode) {
        startActivityForResult(activity, clz, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        finishAllBut(null);
    }

    /** Finishes every open screen but those of the kept class (none when it is null). */
    private static void finishAllBut(Class<? extends Activity> kept) {
        for (WeakReference<Activity> reference : new ArrayList<>(sActivities)) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing() && (kept == null || !kept.isInstance(activity))) {
                activity.finish();
            }
        }
    }

    /**
     * 注销账户后关闭MainActivity之上的页面（登录页由调用方随后打开，登录后回到MainActivity）
     */
    public static void finishCloseAccount() {
        finishAllBut(MainActivity.class);
    }
}
