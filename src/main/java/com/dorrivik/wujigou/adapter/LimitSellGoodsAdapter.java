/*
 * Fills each row of a flash-sale goods list from a goods item: image, price, name, sales figure,
 * struck-through original price and a sold-out overlay. When an item has both activity times,
 * refreshTime parses them and runs the row's CountdownView in one of two phases. Before the start
 * time it counts down to the start. When that countdown ends, refreshTime calls itself again and
 * now counts down to the end time. Rows are marked not recyclable, so each countdown and its end
 * listener stay with the row they were started for.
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

public class LimitSellGoodsAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    /**
     * Every row is inflated from item_sell_limit_goods_2, and the given list becomes the adapter's
     * data.
     */
    public LimitSellGoodsAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_sell_limit_goods_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPoolListBean.DataBeanX.GoodsListBean item) {
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        // An empty image URL starts no load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext).load(item.getGoodsImg()).into(iv_goods_img);
        }

        ImageView iv_background = helper.getView(R.id.iv_background);
        RelativeLayout rl_product_failure = helper.getView(R.id.rl_product_failure);
        // Only a soldout value of 1 shows the failure overlay and sets the background to half
        // opacity; any other value hides the overlay and makes the background fully transparent.
        if (item.getSoldout() == 1) {
            rl_product_failure.setVisibility(View.VISIBLE);
            iv_background.setAlpha(0.5f);
        } else {
            rl_product_failure.setVisibility(View.GONE);
            iv_background.setAlpha(0f);
        }

        // Because this holder is never recycled, a countdown started here is never displayed on
        // another item's row.
        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_goods_cur_price, NumberUtils.stringToDoublePrice(item.getMinPrice()));//售价
        helper.setText(R.id.tv_goods_name, item.getGoodsName());//商品名称
        helper.setText(R.id.tv_goodsSales, String.format(GlobalUtils.getString(R.string.sales), item.getGoodsSales()));//销量
        // A producttypes of 1 replaces the plain sales text just set with the kg format, passing
        // the sales value through getSaleNum first.
        if (item.getProducttypes() == 1) helper.setText(R.id.tv_goodsSales,
                String.format(GlobalUtils.getString(R.string.sales_kg), NumberUtils.getSaleNum(item.getGoodsSales())));
        TextView tvOrigPrice = helper.getView(R.id.tv_origPrice);
        helper.setText(R.id.tv_origPrice, "¥" + NumberUtils.stringToDoublePrice(item.getOriginprice()));//原价
        // The strike-through flag is OR-ed into the existing paint flags, so flags already set on
        // the view are kept.
        tvOrigPrice.setPaintFlags(tvOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // If either time is empty, refreshTime is not called and the countdown view keeps its
        // layout defaults.
        if (!TextUtils.isEmpty(item.getActStartTime()) && !TextUtils.isEmpty(item.getActEndTime())) {//活动开始和结束时间
            refreshTime(helper.getView(R.id.tv_active_start), helper.getView(R.id.countdownView), item.getActStartTime(), item.getActEndTime());
        }
    }

    /**
     * 活动要刷新时间
     */
    private void refreshTime(TextView timeDec, CountdownView countdownView, String goStartTime, String goEndTime) {
        // The same check runs again when refreshTime re-enters itself from the start-phase end
        // listener.
        if (!TextUtils.isEmpty(goStartTime) && !TextUtils.isEmpty(goEndTime)) {
            try {
                // Both times must parse through TimeUtils.string2Millis; a parse failure jumps to
                // the catch below and leaves the row's time views unchanged.
                long startTime = TimeUtils.string2Millis(goStartTime);
                long endTime = TimeUtils.string2Millis(goEndTime);
                long diffStartTime = startTime - System.currentTimeMillis();
                // A start time already in the past selects the ending phase. For example, a start
                // 5 s ago and an end 50 s ahead lead to a countdown of about 50 s in red.
                if (diffStartTime < 0) {
                    timeDec.setText("后结束");
                    timeDec.setTextColor(mContext.getResources().getColor(R.color.color_font_red));

                    // Time text and suffix are drawn in the red font colour on a transparent
                    // background, matching the label's colour.
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_red))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo()
                                    .setColor(GlobalUtils.getColor(R.color.transparent)))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    long remainTime = endTime - System.currentTimeMillis();
                    // With an end time at or before now, the label shows the ended text, the
                    // countdown is hidden and no timer is started.
                    if (remainTime <= 0) {
                        timeDec.setText("活动已结束");
                        countdownView.setVisibility(View.GONE);
                        return;
                    }
                    // The end listener registered next switches the row to the ended text and
                    // hides the countdown when the timer reaches zero.
                    countdownView.start(remainTime);
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            timeDec.setText("活动已结束");
                            countdownView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A start time of now or later selects the waiting phase, drawn in color_84.
                    timeDec.setText("后开始");
                    timeDec.setTextColor(mContext.getResources().getColor(R.color.color_84));

                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                            .setTimeTextColor(GlobalUtils.getColor(R.color.color_84))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo()
                                    .setColor(GlobalUtils.getColor(R.color.transparent)))
                            .build();
                    countdownView.dynamicShow(dynamicConfig);
                    // For example, a start 10 s ahead and an end 60 s ahead first count about 10
                    // s. The end listener then re-runs refreshTime, which finds the start passed
                    // and counts the remaining ~50 s to the end.
                    countdownView.start(startTime - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            refreshTime(timeDec, countdownView, goStartTime, goEndTime);
                        }
                    });
                }
            } catch (Exception e) {
                // Parse errors are only printed, so a bad time string leaves the row without a
                // running countdown.
                e.printStackTrace();
            }
        }
    }
}
