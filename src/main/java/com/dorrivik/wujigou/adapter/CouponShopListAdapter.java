/*
 * Binds one shop coupon row for each ShopBeanListBean: shop name, address, distance text and a
 * star rating, then the coupon's price, spend threshold, description and expiry. A background, a
 * button label and a colour scheme are picked from the claim state (mcstate) and the category.
 * Each bind installs three click listeners on the current item. More-coupons opens
 * CouponGetActivity for the shop, the card opens a discount page or store page depending on coupon
 * type, and the button claims the coupon, uses it or opens the store. Claiming goes through
 * takeFreeCoupon, which calls the API off the main thread and reports success by posting a
 * CouponEvent on the default EventBus.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.NearFreeCouponListBean;
import com.dorrivik.wujigou.event.CouponEvent;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.actpools.CouponGetActivity;
import com.dorrivik.wujigou.ui.actpools.DiscountActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponShopListAdapter extends BaseQuickAdapter<NearFreeCouponListBean.DataBeanX.ShopBeanListBean, BaseViewHolder> {


    private int type;

    /**
     * Every row inflates item_coupon_shop_list, and the given list becomes BaseQuickAdapter's
     * data.
     */
    public CouponShopListAdapter(List<NearFreeCouponListBean.DataBeanX.ShopBeanListBean> data,int type) {
        super(R.layout.item_coupon_shop_list, data);
        this.type=type;
    }

    /**
     * Runs for fresh and recycled rows alike, so each view written here gets a value in every
     * branch instead of keeping the previous item's content; later blocks overwrite earlier ones
     * and the last write wins.
     */
    @Override
    protected void convert(BaseViewHolder helper, NearFreeCouponListBean.DataBeanX.ShopBeanListBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_address,item.getShopAddr());
        // An empty distance clears tv_shopDistance. A
        // non-numeric value throws NumberFormatException from parseDouble.
        if (!TextUtils.isEmpty(item.getShopDistance())){
            // Distances fall into three bands. 1000 and above is converted by
            // NumberUtils.stringToDoubleToDistance and suffixed "km". 0 up to under 100 collapses
            // to "<100m". Everything else, including 100 to 999 and negative values, prints the
            // raw string plus "m". For example "1500" takes the km branch, "42" shows "<100m" and
            // "350" shows "350m".
            if (Double.parseDouble(item.getShopDistance())>=1000){
                helper.setText(R.id.tv_shopDistance,NumberUtils.stringToDoubleToDistance(item.getShopDistance()) + "km");//距离处理方式
            }else if (Double.parseDouble(item.getShopDistance())>=0 && Double.parseDouble(item.getShopDistance())<100){
                helper.setText(R.id.tv_shopDistance,"<100m");//距离处理方式
            }else {
                helper.setText(R.id.tv_shopDistance,item.getShopDistance() + "m");//距离处理方式
            }
        } else {
            helper.setText(R.id.tv_shopDistance, "");
        }

        RatingBar mRatingBar =helper.getView(R.id.rating);
        // The score is multiplied by 5 before it reaches the stars, so a score of 0.8 shows 4
        // stars; setIsIndicator makes the bar display-only so a tap cannot change it.
        mRatingBar.setRating(Float.parseFloat(item.getShopScore())*5);
        mRatingBar.setIsIndicator(true);


        // Listeners are reassigned on every bind, so a recycled row acts on the item it currently
        // shows and not on the one it showed before.
        helper.getView(R.id.tv_more_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", item.getShopid());
                ActivityUtils.startActivity(CouponGetActivity.class,bundle);
            }
        });

        TextView tv_freeCouponPrice = helper.getView(R.id.tv_freeCouponPrice);

        TextView tv_rmb = helper.getView(R.id.tv_rmb);

        TextView tv_fullSubPrice = helper.getView(R.id.tv_fullSubPrice);


        // append adds to the existing text, and after the first append the TextView holds an
        // editable buffer. Clearing it here stops a recycled row from showing the old price in
        // front of the new one. A fresh view has no editable buffer yet, so there is nothing to
        // clear.
        if (tv_freeCouponPrice.getEditableText() != null) {
            tv_freeCouponPrice.getEditableText().clear();
        }


        SpannableString changePrice1 = GlobalUtils.getChangePrice1(NumberUtils.stringToDoublePrice(item.getFreeprice()));
        // The red span covers the whole price string, and a span colour takes precedence over the
        // text colour set on this view further down.
        changePrice1.setSpan(new ForegroundColorSpan(Color.RED),0,changePrice1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //高亮
        tv_freeCouponPrice.append(changePrice1);

        // full_sub_price is used as a format string with the parsed full price as its argument;
        // the description and end time are shown as received.
        helper.setText(R.id.tv_fullSubPrice, String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(item.getFullprice())))
                .setText(R.id.tv_freeCouponDesc, item.getCpdesc())
                .setText(R.id.tv_freeCouponTime, "有效期至: "+ item.getEndtime());

        CardView cardView = helper.getView(R.id.layout_coupon);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Coupon type 1 opens DiscountActivity keyed by the coupon id; any other type
                // opens StoreActivity keyed by the shop id.
                if (item.getType()==1) {
                    bundle.putString("couponId", item.getId());
                    ActivityUtils.startActivity(DiscountActivity.class, bundle);
                } else {
                    bundle.putString("shopId", item.getShopid());
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                }
            }
        });
        TextView tv_button = helper.getView(R.id.tv_button);
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // An empty mcstate means the coupon is unclaimed: a logged-out user gets a toast
                // and the login screen, and a logged-in user triggers the claim request. mcstate
                // "0" repeats the card's routing, and any other state goes to the store page.
                if (TextUtils.isEmpty(item.getMcstate())){//未领取优惠券
                    if (!GlobalFun.isLogin()) {
                        ToastUtils.show("请登录");
                        ActivityUtils.startActivity(LoginActivity.class);
                    } else {
                        takeFreeCoupon(item.getId());
                    }

                }else {
                    if (item.getMcstate().equals("0")){//未使用优惠券
                        if (item.getType()==1) {
                            bundle.putString("couponId", item.getId());
                            ActivityUtils.startActivity(DiscountActivity.class, bundle);
                        } else {
                            bundle.putString("shopId", item.getShopid());
                            ActivityUtils.startActivity(StoreActivity.class, bundle);
                        }
                    }else {//已使用或已过期
                        bundle.putString("shopId", item.getShopid());
                        ActivityUtils.startActivity(StoreActivity.class, bundle);
                    }
                }
            }
        });

        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);

        // This is the same view as tv_button above. The label and background set here are a first
        // pass that the mcstate switch further down may overwrite.
        TextView tv_coupon_type = (TextView)helper.getView(R.id.tv_button);
        if (TextUtils.isEmpty(item.getMcstate())) {
            tv_coupon_type.setText(GlobalUtils.getString(R.string.now_receive));
            // Category 3 selects the shop drawables; every other category gets the platform
            // drawables.
            if (item.getCategory()==3) {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_take)));
            }
            else {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_take)));
            }
        }
        else {
            tv_coupon_type.setText(GlobalUtils.getString(R.string.now_use));
            if (item.getCategory()==3) {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_shop_use)));
            }
            else {
                relativeLayout.setBackground((mContext.getResources().getDrawable(R.drawable.ic_coupon_plat_use)));
            }
        }

        if (item.getCategory()==3) {
            helper.setImageResource(R.id.tv_coupon_type, R.drawable.ic_coupon_shop);
            // All three price views get a text colour in both branches, so a recycled row never
            // keeps the other category's colour.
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

        // Runs after the first pass, so its label and background win. "0" swaps the now_use label
        // for literal text and keeps the use background. "1" and "2" each set their own label and
        // switch to the unuse drawable for the category. Any other non-empty value leaves the
        // first pass as it was.
        if (!TextUtils.isEmpty(item.getMcstate())){
            switch (item.getMcstate()){
                case "0":
                    tv_coupon_type.setText("立即使用");
                    break;
                case "1":
                    tv_coupon_type.setText("已使用");
                    if (item.getCategory()==3) {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                    }
                    else {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                    }
                    break;
                case "2":
                    tv_coupon_type.setText("已过期");
                    relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.bg_coupon_wall));
                    if (item.getCategory()==3) {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_shop_unuse));
                    }
                    else {
                        relativeLayout.setBackground(GlobalUtils.getDrawable(R.drawable.ic_coupon_plat_unsue));
                    }
                    break;
            }
        }
    }

    /**
     * Sends the claim with GlobalFun.getUserId and the coupon id, subscribing on an io thread and
     * delivering the result on the main thread. On success a CouponEvent(true) is posted to the
     * default EventBus; the row's own mcstate is not changed here.
     */
    private void takeFreeCoupon(String couponId) {
        new ApiHelperImp().takeFreeCoupon(GlobalFun.getUserId(), couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseResult) {
                        EventBus.getDefault().post(new CouponEvent(true));
                    }

                    @Override
                    public void onExceptions(ApiException t) {

                    }

                    @Override
                    public void onFailed(ApiException t) {

                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }
}
