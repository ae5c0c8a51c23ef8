/*
 * 我要开店: the QR code that downloads the shop keepers' app 无忌帮 (Constants.WUJIBANG_DOWNLOAD_URL).
 * 分享给好友 opens the share sheet of AboutActivity, which shares the card drawn from the screen.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.net.RetrofitManager;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

public class ShareShopActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_share_shop;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "我要开店";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        View llCard = findViewById(R.id.ll_card);
        ImageView ivCode = findViewById(R.id.iv_shop_code);
        Glide.with(this).load(RetrofitManager.baseUrl() + Constants.WUJIBANG_DOWNLOAD_URL).into(ivCode);
        findViewById(R.id.tv_share).setOnClickListener(v -> AboutActivity.share(this, llCard));
    }
}
