/*
 * Binds goods cards for limited-time sales. Each card shows the image, struck-through original
 * price, shop name and distance, a sold-out overlay, current price, name and sales text, and a
 * countdown. convert sets the static fields, then calls refreshTime when both activity times are
 * present. refreshTime runs in two phases: before the start it counts down in grey to the start
 * time; once started it counts down in red to the end. When the first phase ends it calls itself
 * again, which switches the same views to the second phase.
 */
package com.dorrivik.wujigou.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class LimitGoodsAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean,
        BaseViewHolder> {

    public LimitGoodsAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_limit_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPoolListBean.DataBeanX.GoodsListBean item) {

        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        if (!TextUtils.isEmpty(item.getGoodsImg())) {

            Glide.with(mContext).load(item.getGoodsImg()).into(ivGoodsImg);

        }

        RelativeLayout rlTip = helper.getView(R.id.rl_tip);

        // stringToDoublePrice converts the original price, getPrice formats it, and tv_origPrice
        // shows the result.
        helper.setText(R.id.tv_origPrice, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getOriginprice())));

        TextView tvOrigCost = helper.getView(R.id.tv_origPrice);

        // Strikethrough is added to the existing paint flags, keeping anti-aliasing and similar
        // flags.
        tvOrigCost.getPaint().setFlags(tvOrigCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView ivBackground = helper.getView(R.id.iv_background);
        RelativeLayout rlProductFailure = helper.getView(R.id.rl_product_failure);

        helper.setText(R.id.tv_shop_name, item.getShopName());

        TextView tvDistance = helper.getView(R.id.tv_distance);

        // Unlike the home cards, the km and plain metre branches show the bare value without the
        // distance format string. An empty distance leaves the text unchanged.
        if (!TextUtils.isEmpty(item.getShopDistance())) {
            if (Double.parseDouble(item.getShopDistance()) >= 1000) {
                double distance = NumberUtils.stringToDoubleToDistance(item.getShopDistance());

                tvDistance.setText(distance+"km");
            } else if (Double.parseDouble(item.getShopDistance()) >= 0 && Double.parseDouble(item.getShopDistance()) < 100) {
                tvDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m"));

            } else {
                tvDistance.setText(item.getShopDistance()+"m");

            }
        }//商品状态 1失效
        // A soldout value of 1 shows the failure overlay and half-dims the background; any other
        // value hides the overlay and makes the background transparent.
        if (item.getSoldout() == 1) {
            rlProductFailure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);

        } else {
            rlProductFailure.setVisibility(View.GONE);
            ivBackground.setAlpha(0);

        }

        // The holder is kept out of the recycler pool, so the countdown and its end listener stay
        // with this row's views.
        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_goods_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinPrice())));

        helper.setText(R.id.tv_goods_cur_price, NumberUtils.stringToDoublePrice(item.getMinPrice()));

        helper.setText(R.id.tv_goods_name, item.getGoodsName());

        helper.setText(R.id.tv_goodsSales, String.format(GlobalUtils.getString(R.string.sales), item.getGoodsSales()));

        helper.setText(R.id.tv_goodsSales, "已售:  " + item.getGoodsSales() + item.getGoodsUnit());

        // For producttypes 1 the sales count goes through getSaleNum, so the figure is shown in
        // the form that method returns.
        if (item.getProducttypes() == 1)
            helper.setText(R.id.tv_goodsSales, "已售:  " + NumberUtils.getSaleNum(item.getGoodsSales()) + item.getGoodsUnit());

        helper.setText(R.id.tv_goodsSales, String.format(GlobalUtils.getString(R.string.sales), item.getGoodsSales()));

        if (item.getProducttypes() == 1)
            helper.setText(R.id.tv_goodsSales, String.format(GlobalUtils.getString(R.string.sales_kg), NumberUtils.getSaleNum(item.getGoodsSales())));

        // The countdown runs only when both times are present. Otherwise the tip, label and
        // countdown keep their previous or layout state.
        if (!TextUtils.isEmpty(item.getActStartTime())
                    && !TextUtils.isEmpty(item.getActEndTime())) {

                refreshTime(helper.getView(R.id.tv_active_start),
                        helper.getView(R.id.countdownView),
                        item.getActStartTime(),
                        item.getActEndTime(),
                        rlTip);
            }





    }


    /**
     * Drives one card's countdown through the phases of the activity. timeDec is the label beside
     * the countdown, and rlTip is the block whose background changes with the phase. Empty times
     * return at once, and any exception from parsing is caught at the end so the views stay as
     * they were.
     */
    private void refreshTime(TextView timeDec, CountdownView countdownView, String goStartTime, String goEndTime, RelativeLayout rlTip) {

        if (TextUtils.isEmpty(goStartTime) || TextUtils.isEmpty(goEndTime)) return;

        try {

            long startTime = TimeUtils.string2Millis(goStartTime);   //获取开始时间
            long endTime = TimeUtils.string2Millis(goEndTime);


            // time is the number of milliseconds until the start. A negative value means the
            // activity has already begun.
            long time = startTime - System.currentTimeMillis();
            // Started already; a past end time shows the ended state directly.
            if (time < 0) {

                // In the running phase the tip takes the ic_can_go_bug background and the label
                // reads "后结束" (ends in), in red.
                rlTip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_can_go_bug));
                timeDec.setText("后结束");
                timeDec.setTextColor(mContext.getResources().getColor(R.color.color_font_red));

                //设置倒计时
                countdownView.dynamicShow(new DynamicConfig
                        .Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.transparent)))
                        .build());
                // The time left is measured against the end time. For example, an end 90,000 ms
                // away starts a 90-second countdown, while an end already passed shows "活动已结束"
                // (activity ended) and hides the countdown.
                long remain = endTime - System.currentTimeMillis();
                if (remain <= 0) {
                    timeDec.setText("活动已结束");
                    countdownView.setVisibility(View.GONE);
                    return;
                }
                countdownView.start(remain);

                // When the end countdown reaches zero, the card shows the ended label and hides
                // the countdown.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                    @Override
                    public void onEnd(CountdownView cv) {

                        rlTip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_can_go_bug));
                        timeDec.setText("活动已结束");

                        countdownView.setVisibility(View.GONE);


                    }
                });


            } else {


                // Before the start, the label and digits are grey and the countdown runs toward
                // the start time.
                timeDec.setTextColor(mContext.getResources().getColor(R.color.color_84));

                //设置倒计时
                countdownView.dynamicShow(new DynamicConfig
                        .Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.transparent)))
                        .build());

                // The wait is measured again from the current instant instead of reusing time.
                countdownView.start(startTime - System.currentTimeMillis());

                countdownView.setOnCountdownEndListener(new CountdownView
                        .OnCountdownEndListener() {
                                                            @Override
                                                            public void onEnd(CountdownView cv) {

                                                                // At the start moment the tip takes the ic_go_buy
                                                                // background. The recursive call then finds a start
                                                                // time that has passed, so it sets up the end
                                                                // countdown on the same views.
                                                                rlTip.setBackground(mContext.getResources().getDrawable(R.drawable.ic_go_buy));

                                                                // 活动开始后重新计算，改为结束倒计时
                                                                refreshTime(timeDec, countdownView, goStartTime, goEndTime, rlTip);

                                                            }
                                                        }
                );

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
