/*
 * Binds each store activity entry to a tile in item_store_act_view by mapping its numeric type to
 * a fixed Chinese label and a drawable.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.StoreActListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.List;

public class StoreActListAdapter extends BaseQuickAdapter<StoreActListBean, BaseViewHolder> {
    /**
     * The list goes straight to the base adapter, and no other state is kept.
     */
    public StoreActListAdapter(List<StoreActListBean> data) {
        super(R.layout.item_store_act_view, data);
    }

    /**
     * Types are compared one at a time; each code is distinct, so the order of the checks does not
     * change the result.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreActListBean item) {
        // Each branch sets the text and the image together, so label and icon always come from the
        // same type.
        TextView textView = helper.getView(R.id.tv_act_name);
        ImageView ivGroup = helper.getView(R.id.iv_act_img);
        // The type codes are 8, 4, 6, 3, 10 and 7. Any other type clears the text and the
        // image, so a recycled view does not keep the previous tile's label and icon.
        if (item.getType() == 8) {
            // Example: type 4 shows 满减专区 with ic_shop_full_reduction, while type 5 is not listed
            // and gets an empty tile.
            textView.setText("小众团拼");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_shop_shall_pin));
        } else if (item.getType() == 4) {
            textView.setText("满减专区");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_shop_full_reduction));
        } else if (item.getType() == 6) {
            textView.setText("限时抢购");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_shop_limit));
        } else if (item.getType() == 3) {
            textView.setText("厂家直销");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_home_selling));

        } else if (item.getType() == 10) {
            textView.setText("优惠券");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_shop_coupon));

        } else if (item.getType() == 7) {
            textView.setText("大众拼团");
            ivGroup.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_home_big_pin));

        } else {
            textView.setText("");
            ivGroup.setImageDrawable(null);
        }
    }
}
