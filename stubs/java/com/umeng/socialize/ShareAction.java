/*
 * Plain stand-in for com.umeng.socialize.ShareAction (Umeng share SDK, share to WeChat): there is
 * no WeChat app to share to, so share() sends nothing and tells the user it failed (a toast).
 * Called members only.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMMin mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        mMedia = media;
        return this;
    }

    /** Fails: nothing is shared, and a toast says so. */
    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity.getApplicationContext(), "分享失败：没有安装微信",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
