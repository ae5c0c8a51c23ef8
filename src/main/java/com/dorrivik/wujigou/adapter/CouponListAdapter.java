/*
 * Binds a shop's coupon list, where each row shows amount, threshold, description and end time and
 * is styled by two fields: category (3 for shop, anything else for platform) and the claim state
 * mcstate. Styling runs in two passes: first an empty or non-empty state picks the button text and
 * a take or use background, then a state of "1" or "2" overrides both with a used or expired look.
 * Taps on the card and button are left to the adapter's child click listener.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.ShopCouponListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 优惠卷列表
 */

public class CouponListAdapter extends BaseQuickAdapter<ShopCouponListBean.DataBeanX.DataBean, BaseViewHolder> {

    public CouponListAdapter(List<ShopCouponListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponListBean.DataBeanX.DataBean item) {
        TextView tvFreeCouponPrice = helper.getView(R.id.tv_freeCouponPrice);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvFullSubPrice = helper.getView(R.id.tv_fullSubPrice);
        // The recycled row's price is cleared because append below adds to existing text; from the
        // first append on the buffer is editable, so later binds find it here.
        if (tvFreeCouponPrice.getEditableText() != null) {
            tvFreeCouponPrice.getEditableText().clear();
        }
        SpannableString changePrice = GlobalUtils.getChangePrice1(NumberUtils.stringToDoublePrice(item.getFreeprice()));
        changePrice.setSpan(new ForegroundColorSpan(Color.RED), 0, changePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFreeCouponPrice.append(changePrice);
        helper.setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullprice())))
                .setText(R.id.tv_freeCouponDesc, item.getCpdesc())
                .setText(R.id.tv_freeCouponTime, "有效期至: " + item.getEndtime());
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.tv_button);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        TextView tvButton = helper.getView(R.id.tv_button);
        // A null or empty state means the coupon has not been claimed yet.
        if (TextUtils.isEmpty(item.getMcstate())) {//立即领取
            tvButton.setText(GlobalUtils.getString(R.string.now_receive));
            if (item.getCategory() == 3) {
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_take));
            } else {
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_take));
            }

        } else {//已领取
            tvButton.setText(GlobalUtils.getString(R.string.now_use));
            if (item.getCategory() == 3) {
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_use));
            } else {
                relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_use));
            }
        }

        // Icon and colours depend only on category and are set on every bind, so a recycled row
        // never keeps another row's look.
        if (item.getCategory() == 3) {
            helper.setImageResource(R.id.tv_coupon_type, R.drawable.ic_coupon_shop);
            tvFreeCouponPrice.setTextColor(mContext.getResources().getColor(R.color.red));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.red));
            tvFullSubPrice.setTextColor(mContext.getResources().getColor(R.color.red));

        } else {
            helper.setImageResource(R.id.tv_coupon_type, R.drawable.ic_coupon_plat);
            tvFreeCouponPrice.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
            tvRmb.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
            tvFullSubPrice.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
        }
        // Unclaimed coupons are finished here; returning also keeps null out of the string switch
        // below, which Java would reject with a NullPointerException.
        if (TextUtils.isEmpty(item.getMcstate())) {
            return;
        }
        // Worked case: state "1" with category 3 first got the shop use background above and now
        // gets shop_unuse with "已使用". State "0" keeps the use background and only changes the
        // text; any other value keeps the now_use text.
        switch (item.getMcstate()) {//优惠券领取状态：0-立即使用，1-已使用，2-已过期
            case "0":
                tvButton.setText("立即使用");
                break;
            case "1":
                tvButton.setText("已使用");
                if (item.getCategory() == 3) {
                    relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                } else {
                    relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                }
                break;

            case "2":
                tvButton.setText("已过期");
                if (item.getCategory() == 3) {
                    relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                } else {
                    relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                }
                break;
        }
    }
}
