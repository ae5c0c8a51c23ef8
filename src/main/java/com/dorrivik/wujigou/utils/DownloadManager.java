package com.dorrivik.wujigou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.hjq.toast.ToastUtils;

/**
 * Downloads a new version's APK through the system download service while a dialog shows the
 * progress, then hands the file to the package installer.
 */
public final class DownloadManager {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final long POLL_MILLIS = 500;

    private DownloadManager() {
    }

    /**
     * Starts downloading url into the app's external Download folder and shows a dialog titled
     * title with its progress. 取消 stops and removes the download. When it completes the
     * installer opens; when it fails (or url is empty) a toast says so.
     */
    public static void showDownloadDialog(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("下载地址无效");
            return;
        }
        final android.app.DownloadManager manager =
                (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            ToastUtils.show("下载失败");
            return;
        }
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        request.setMimeType(APK_MIME);
        request.setTitle(title);
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                "update_" + System.currentTimeMillis() + ".apk");
        final long downloadId = manager.enqueue(request);

        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int padding = DisplayUtil.dip2px(activity, 16);
        progressBar.setPadding(padding, padding, padding, padding);

        final Handler handler = new Handler(Looper.getMainLooper());
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("正在下载新版本")
                .setView(progressBar)
                .setCancelable(false)
                .setNegativeButton("取消", (d, which) -> {
                    handler.removeCallbacksAndMessages(null);
                    manager.remove(downloadId);
                })
                .create();
        dialog.show();

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!dialog.isShowing()) {
                    return;
                }
                int status = -1;
                Cursor cursor = manager.query(new android.app.DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            status = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
                            long done = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            long total = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            if (total > 0) {
                                progressBar.setProgress((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                    progressBar.setProgress(100);
                    dialog.dismiss();
                    install(activity, manager.getUriForDownloadedFile(downloadId));
                } else if (status == android.app.DownloadManager.STATUS_FAILED || status == -1) {
                    dialog.dismiss();
                    ToastUtils.show("下载失败");
                } else {
                    handler.postDelayed(this, POLL_MILLIS);
                }
            }
        });
    }

    private static void install(Activity activity, Uri apk) {
        if (apk == null) {
            ToastUtils.show("下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("无法打开安装程序");
        }
    }
}
