/*
 * 关于无忌购: the app name and version, and the QR code that downloads the app
 * (Constants.ABOUT_DOWNLOAD_URL). 分享给好友 opens the same share sheet as PlaneActivity; sharing
 * sends the card drawn from the screen through ShareUtils.WXshareApplet.
 */
package com.dorrivik.wujigou.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.net.RetrofitManager;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.OtherUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.view.DrawableTextView;

public class AboutActivity extends BaseActivity {

    /**
     * The card holding the name, version and QR image; the share picture is drawn from it.
     */
    private View llCard;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "关于我们";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        llCard = findViewById(R.id.ll_card);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("当前版本：" + OtherUtils.getAppVersionName(this));
        ImageView ivCode = findViewById(R.id.iv_about_code);
        Glide.with(this).load(RetrofitManager.baseUrl() + Constants.ABOUT_DOWNLOAD_URL).into(ivCode);
        findViewById(R.id.tv_share).setOnClickListener(v -> share(this, llCard));
    }

    /**
     * Opens the share sheet: 微信好友 sends a picture of the card, 取消 closes. Shared with
     * ShareShopActivity.
     */
    static void share(BaseActivity activity, View card) {
        View shareView = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        dialog.setContentView(shareView);
        dialog.show();

        DrawableTextView tvShare = shareView.findViewById(R.id.tv_share);
        TextView tvFinishShare = shareView.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> dialog.dismiss());
        tvShare.setOnClickListener(v -> {
            // Nothing to draw before the card has been laid out.
            if (card.getWidth() == 0 || card.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            ShareUtils.WXshareApplet(activity, bitmap);
            dialog.dismiss();
        });
    }
}
