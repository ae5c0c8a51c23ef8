/*
 * Binds the coupons of one shop inside the user's coupon list, showing amount, spending threshold,
 * description and time. The constructor flag fixes every row's button text and, for 1 and 2, the
 * wall background; here 1 means expired and 2 used, the reverse of CouponAdapter. Card and button
 * taps are only registered with the adapter's child click handling, for the owner of the adapter
 * to handle.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.MyCouponListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponChildAdapter extends BaseQuickAdapter<MyCouponListBean.Shop.Coupon, BaseViewHolder> {

    private int flag;//0我的优惠券，1是已过期，2是已使用
        public CouponChildAdapter(List<MyCouponListBean.Shop.Coupon> data, int flag) {
        super(R.layout.item_coupon_my_child, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.Shop.Coupon item) {
        helper
                .setText(R.id.tv_freeCouponPrice, NumberUtils.stringToDoublePrice(item.getFreeCouponPrice()))
                .setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullSubPrice())))
                .setText(R.id.tv_freeCouponDesc, item.getCouponDesc())
                .setText(R.id.tv_freeCouponTime, item.getCouponTime());

        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.tv_button);

        TextView tvButton = helper.getView(R.id.tv_button);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);


        // Flag 0 keeps the layout background and only sets the button text.
        switch (flag) {
            case 0:
                tvButton.setText("立即使用");
                break;
            case 1:
                tvButton.setText("已过期");
                relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.bg_coupon_wall));
                break;
            case 2:
                tvButton.setText("已使用");
                relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.bg_coupon_wall));
                break;
        }
    }
}
