/*
 * Binds each image URL in the list to one square ImageView per row, sizing it to a quarter of the
 * screen width less a 36dp allowance and loading the URL into it with Glide.
 */
package com.dorrivik.wujigou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgAdapter(List<String> data) {
        super(R.layout.item_comment_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivCommentImg = helper.getView(R.id.iv_comment_img);
        ViewGroup.LayoutParams layoutParams = ivCommentImg.getLayoutParams();
        // Integer division truncates: if dp2px(36) returns 108, a 1080-pixel-wide screen gives
        // (1080 - 108) / 4 = 243 pixels for both width and height.
        layoutParams.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(36)) / 4;
        layoutParams.height = layoutParams.width;
        ivCommentImg.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item).apply(OptionsUtils.transform(mContext, 4)).into(ivCommentImg);
    }
}
