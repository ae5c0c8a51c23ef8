/*
 * Shows a share picture and lets the user send it through ShareUtils.WXshareApplet from a bottom
 * sheet. The same address is loaded twice: once straight into ivShare, and once as a Bitmap stored
 * in the bitmap field for sharing. The share action does nothing until that second load has
 * finished. The Bitmap stays Glide's (its memory cache hands it out again), so it is not recycled.
 */
package com.dorrivik.wujigou.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.net.RetrofitManager;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.view.DrawableTextView;

public class PlaneActivity extends BaseActivity {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;

    private Bitmap bitmap;
    /**
     * Keeps the memory cache but never writes the image to the disk cache; these options are
     * applied only to the ivShare load.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);

    @Override
    protected int getLayout() {
        return R.layout.activity_plane;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "分享应用";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(this)
                .load(RetrofitManager.baseUrl() + "api-img/statics/shopping/wxshare.jpg").apply(options)
                .into(ivShare);
        // A separate Bitmap request without the options above; onResourceReady fills bitmap once
        // the image is decoded, and bitmap stays null if loading fails.
        Glide.with(this)
                .asBitmap()
                .load(RetrofitManager.baseUrl() + "api-img/statics/shopping/wxshare.jpg")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                    }
                });
    }

    @OnClick({R.id.iv_share, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    private void share() {
        // Each tap inflates a new sheet; both listeners below capture this dialog and this view.
        View shareView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(shareView);
        dialog.show();

        DrawableTextView tvShare = shareView.findViewById(R.id.tv_share);
        TextView tvFinishShare = shareView.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> dialog.dismiss());
        tvShare.setOnClickListener(v -> {
            // Share is ignored until the Bitmap request has delivered.
            if (bitmap == null) {
                return;
            }
            ShareUtils.WXshareApplet(PlaneActivity.this, bitmap);
        });
    }
}
