/*
 * Shows each image URL as a square thumbnail sized so that three fit across the screen.
 */
package com.dorrivik.wujigou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class AppealMsgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AppealMsgDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_appeal_msg_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        // Width is the screen width less 32dp, split three ways with integer division: a 1080px
        // screen at 3x density gives (1080 - 96) / 3 = 328px.
        int width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(32)) / 3;
        layoutParams.width = width;
        // Height copies width, so each cell is square.
        layoutParams.height = width;
        iv_image.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item).into(iv_image);
    }
}
