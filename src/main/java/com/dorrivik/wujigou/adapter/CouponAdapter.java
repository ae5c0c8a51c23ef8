/*
 * Binds the user's coupons, each row showing the shop's name, address, distance and rating next to
 * the coupon's amount, threshold, description and end time. The flag given to the constructor is
 * fixed for the adapter's life and decides the button text, whether rows get the wall background,
 * and whether taps do anything, since only flag 0 opens a screen. Coupon category 3 selects the
 * shop icon and red text; every other category gets the platform icon and colour.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MyCouponListBean;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.actpools.DiscountActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<MyCouponListBean.DataBeanX.DataBean, BaseViewHolder> {

    private int flag;//0我的优惠券，1是已使用，2是已过期


    public CouponAdapter(List<MyCouponListBean.DataBeanX.DataBean> data, int flag) {
        super(R.layout.item_coupon_my, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_address, item.getShopAddr());

        // Distance is in metres: 1000 and above goes through stringToDoubleToDistance with a km
        // suffix, 0 up to under 100 shows "<100m", and anything else, such as "350" or a negative
        // value, shows the raw string plus "m". A non-numeric string makes parseDouble throw.
        if (!TextUtils.isEmpty(item.getShopDistance())) {
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                helper.setText(R.id.tv_shopDistance, NumberUtils.stringToDoubleToDistance(item.getShopDistance()) + "km");
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item.getShopDistance()) < 100) {
                helper.setText(R.id.tv_shopDistance, "<100m");
            } else {
                helper.setText(R.id.tv_shopDistance, item.getShopDistance() + "m");
            }
        } else {
            helper.setText(R.id.tv_shopDistance, "");
        }


        RatingBar ratingBar = helper.getView(R.id.rating);
        // The score is multiplied by five, so a score of 0.8 fills 4 stars; parseFloat throws on a
        // null or non-numeric score.
        ratingBar.setRating(Float.parseFloat(item.getShopScore()) * 5);
        // Indicator mode stops the user from changing the stars.
        ratingBar.setIsIndicator(true);

        CardView cardView = helper.getView(R.id.card_child);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coupons with a non-empty goods id open DiscountActivity with the coupon id;
                // others open StoreActivity with the shop id. Used and expired lists ignore the
                // tap.
                if (flag == 0) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(item.getGoodsid())) {
                        bundle.putString("couponId", item.getId());
                        ActivityUtils.startActivity(DiscountActivity.class, bundle);
                    } else {
                        bundle.putString("shopId", item.getShopId());
                        ActivityUtils.startActivity(StoreActivity.class, bundle);
                    }

                }
            }
        });

        TextView tvFreeCouponPrice = helper.getView(R.id.tv_freeCouponPrice);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvFullSubPrice = helper.getView(R.id.tv_fullSubPrice);
        // Rows are recycled and append adds to the text already there, so the previous row's price
        // is cleared first; getEditableText stays null until the first append makes the buffer
        // editable.
        if (tvFreeCouponPrice.getEditableText() != null) {
            tvFreeCouponPrice.getEditableText().clear();
        }
        SpannableString changePrice = GlobalUtils.getChangePrice1(NumberUtils.stringToDoublePrice(item.getFreeCouponPrice()));
        // The span covers the whole price string, so these characters keep this red even where
        // setTextColor below sets the platform colour.
        changePrice.setSpan(new ForegroundColorSpan(Color.RED), 0, changePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFreeCouponPrice.append(changePrice);
        helper
                .setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullSubPrice())))
                .setText(R.id.tv_freeCouponDesc, item.getCpdesc())
                .setText(R.id.tv_freeCouponTime, "有效期至: " + item.getEndtime());


        // Registers child views with the adapter's child click handling; the card id here is
        // cardView, not the card_child view wired above.
        helper.addOnClickListener(R.id.cardView);
        helper.addOnClickListener(R.id.tv_button);

        TextView tvButton = helper.getView(R.id.tv_button);
        // A view holds one click listener, so this one is what runs when the button is tapped; it
        // routes exactly as the card does.
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 0) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(item.getGoodsid())) {
                        bundle.putString("couponId", item.getId());
                        ActivityUtils.startActivity(DiscountActivity.class, bundle);
                    } else {
                        bundle.putString("shopId", item.getShopId());
                        ActivityUtils.startActivity(StoreActivity.class, bundle);
                    }
                }
            }
        });
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);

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


        // Flags 1 and 2 swap in the wall background; flag 0 keeps the layout's own background, and
        // any other value leaves the button text from the layout.
        switch (flag) {
            case 0:
                tvButton.setText("立即使用");
                break;
            case 1:
                tvButton.setText("已使用");
                relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.bg_coupon_wall));
                break;
            case 2:
                tvButton.setText("已过期");
                relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.bg_coupon_wall));
                break;
        }
    }
}
