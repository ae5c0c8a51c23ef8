/*
 * Binds the coupons offered at payment, one UsePayCouponBean DataBean per row, into
 * item_coupon_list. Each row shows the discount price, threshold and expiry, and picks its label
 * and background from mcstate and category and its scope text from type. Taps on the card and the
 * button are only registered as child clicks, so the host's item-child listener decides what
 * happens.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.UsePayCouponBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 可用优惠劵
 */
public class CouponUseListConfirmAdapter extends BaseQuickAdapter<UsePayCouponBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Shares the item_coupon_list layout with CouponUseListAdapter, so the view ids below are the
     * same.
     */
    public CouponUseListConfirmAdapter(List<UsePayCouponBean.DataBeanX.DataBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsePayCouponBean.DataBeanX.DataBean item) {

        TextView tv_freeCouponPrice = helper.getView(R.id.tv_freeCouponPrice);

        TextView tv_rmb = helper.getView(R.id.tv_rmb);

        TextView tv_fullSubPrice = helper.getView(R.id.tv_fullSubPrice);


        // The view may still hold the previous row's price; it is cleared because the append below
        // would otherwise add to it.
        if (tv_freeCouponPrice.getEditableText() != null) {
            tv_freeCouponPrice.getEditableText().clear();
        }


        // The price comes from getFreeprice, passes through NumberUtils.stringToDoublePrice and
        // GlobalUtils.getChangePrice1, and is then tinted red over its whole length, which takes
        // precedence over the text colour set later.
        SpannableString changePrice1 = GlobalUtils.getChangePrice1(NumberUtils.stringToDoublePrice(item.getFreeprice()));
        changePrice1.setSpan(new ForegroundColorSpan(Color.RED),0,changePrice1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //高亮
        tv_freeCouponPrice.append(changePrice1);

        // The threshold comes from getFullprice and is formatted through full_sub_price; the end
        // time is appended as received.
        helper.setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullprice())))
                .setText(R.id.tv_freeCouponTime, "有效期至: "+ item.getEndtime());

        // BaseQuickAdapter forwards taps on these two ids to the adapter's item-child click
        // listener along with the position.
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.tv_button);

        TextView tv_button = helper.getView(R.id.tv_button);

        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);

        // Empty mcstate is treated as not yet claimed: now_receive plus the take background. A
        // non-empty value gets now_use plus the use background. Category 3 uses shop art and every
        // other category uses platform art.
        if (TextUtils.isEmpty(item.getMcstate())) {
            tv_button.setText(GlobalUtils.getString(R.string.now_receive));
            if (item.getCategory()==3) {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_take)));
            }
            else {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_take)));
            }
        }
        else {
            tv_button.setText(GlobalUtils.getString(R.string.now_use));
            if (item.getCategory()==3) {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_use)));
            }
            else {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_use)));
            }
        }

        // Both branches colour all three price views, so switching category on a recycled row
        // fully replaces the colours.
        if (item.getCategory()==3) {
            helper.setImageResource(R.id.tv_coupon_type, R.drawable.ic_coupon_shop);
            tv_freeCouponPrice.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_rmb.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_fullSubPrice.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        else {
            helper.setImageResource(R.id.tv_coupon_type, R.drawable.ic_coupon_plat);
            tv_freeCouponPrice.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
            tv_rmb.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
            tv_fullSubPrice.setTextColor(mContext.getResources().getColor(R.color.coupon_plat));
        }

        // Applied after the first pass so it takes priority. "0" keeps the use look with literal
        // text, "1" and "2" change to the unuse drawable with their own labels, and unlisted
        // values are left alone.
        if (!TextUtils.isEmpty(item.getMcstate())){
            switch (item.getMcstate()){
                case "0":
                    tv_button.setText("立即使用");
                    break;
                case "1":
                    tv_button.setText("已使用");
                    if (item.getCategory()==3) {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                    }
                    else {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                    }
                    break;
                case "2":
                    tv_button.setText("已过期");
                    if (item.getCategory()==3) {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                    }
                    else {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                    }
                    break;
            }
        }
        // Type 0 gets the store-wide text; any other type gets the single-product text.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_freeCouponDesc,"全店通用");
        }else {
            helper.setText(R.id.tv_freeCouponDesc,"仅限该商品使用");
        }
    }
}
