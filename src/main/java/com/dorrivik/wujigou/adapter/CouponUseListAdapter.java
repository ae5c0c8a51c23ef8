/*
 * Binds one usable coupon per CouponListBean into item_coupon_list: discount price, spend
 * threshold, expiry, a button label and background chosen from claim state and category, and a
 * scope line chosen from the coupon type. The adapter sets no click listeners of its own. Instead
 * the card and the button are registered as child views, so taps reach whatever item-child click
 * listener the host has set on the adapter.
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
import com.dorrivik.wujigou.bean.bean.UseFulCouponListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 可用优惠劵
 */
public class CouponUseListAdapter extends BaseQuickAdapter<UseFulCouponListBean.DataBeanX.CouponListBean, BaseViewHolder> {

    /**
     * Rows use item_coupon_list, the same layout as CouponUseListConfirmAdapter.
     */
    public CouponUseListAdapter(List<UseFulCouponListBean.DataBeanX.CouponListBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseFulCouponListBean.DataBeanX.CouponListBean item) {

        TextView tv_freeCouponPrice = helper.getView(R.id.tv_freeCouponPrice);

        TextView tv_rmb = helper.getView(R.id.tv_rmb);

        TextView tv_fullSubPrice = helper.getView(R.id.tv_fullSubPrice);


        // Removes the previous bind's price, because append below adds to whatever text the
        // recycled view still holds.
        if (tv_freeCouponPrice.getEditableText() != null) {
            tv_freeCouponPrice.getEditableText().clear();
        }


        SpannableString changePrice1 = GlobalUtils.getChangePrice1(NumberUtils.stringToDoublePrice(item.getFreeCouponPrice()));
        // The whole-string red span overrides the text colour applied to tv_freeCouponPrice
        // further down.
        changePrice1.setSpan(new ForegroundColorSpan(Color.RED),0,changePrice1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //高亮
        tv_freeCouponPrice.append(changePrice1);

        // The spend threshold fills the full_sub_price format; the end time is shown as received.
        helper.setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullSubPrice())))
                .setText(R.id.tv_freeCouponTime, "有效期至: "+ item.getEndtime());

        // These calls only register the ids; BaseQuickAdapter then reports taps on them to its
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.tv_button);

        TextView tv_button = helper.getView(R.id.tv_button);

        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);

        // First pass: an empty mcstate counts as unclaimed and gets now_receive with the take
        // drawable, while any other value gets now_use with the use drawable. Category 3 picks
        // shop art and the rest get platform art.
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

        // Overrides the first pass. "0" relabels with literal text and keeps the use drawable; "1"
        // and "2" get their own labels and the unuse drawable; other values keep the first pass.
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
        // Type 0 is labelled as valid across the whole store, and every other type as limited to
        // this product.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_freeCouponDesc,"全店通用");
        }else {
            helper.setText(R.id.tv_freeCouponDesc,"仅限该商品使用");
        }
    }
}
