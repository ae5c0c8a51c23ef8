/*
 * Binds each goods-pool item to a row with a square image, the shop and goods names, a distance
 * label, a sales count and a price. The price and whether the activity-time row shows both depend
 * on the item's sell-off limit flag. When the item has both activity times, refreshTime drives the
 * CountdownView. It counts down to the start first, then calls itself again when that countdown
 * ends so the same view switches to counting down to the end. Rows are marked non-recyclable so a
 * running countdown and its listener stay with the item that started them.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class SellAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public SellAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_sell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPoolListBean.DataBeanX.GoodsListBean bean) {
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams params = ivGoodsImg.getLayoutParams();
        // The image takes half of the screen width left after 24dp. For example, a 1080px screen
        // with 24dp = 72px gives (1080 - 72) / 2 = 504px, and the height copies it to make a
        // square.
        params.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        params.height = params.width;
        ivGoodsImg.setLayoutParams(params);
        if (!TextUtils.isEmpty(bean.getGoodsImg())){
            Glide.with(mContext).load(bean.getGoodsImg()).into(ivGoodsImg);
        }
        // A recycled holder would carry this row's countdown timer and end listener into another
        // item, so this holder is kept out of the recycle pool.
        helper.setIsRecyclable(false);
        LinearLayout llActiveTime = helper.getView(R.id.ll_active_time);
        helper.setText(R.id.tv_shop_name,bean.getShopName())
                .setText(R.id.tv_goods_name,bean.getGoodsName());
        TextView tvDistance = helper.getView(R.id.tv_distance);
        if (!TextUtils.isEmpty(bean.getShopDistance())) {
            // Distances are in metres. 1500 goes through the NumberUtils conversion with a "km"
            // suffix, 50 shows "<100m", and 250 shows "250m". A negative value fails both checks
            // and prints as-is with "m".
            if (Double.parseDouble(bean.getShopDistance())>=1000){
                tvDistance.setText(NumberUtils.stringToDoubleToDistance(bean.getShopDistance())+"km");
            }else if (Double.parseDouble(bean.getShopDistance())>=0 && Double.parseDouble(bean.getShopDistance())<100){
                tvDistance.setText("<100m");
            }else {
                tvDistance.setText(bean.getShopDistance()+"m");
            }
        }
        helper.setText(R.id.tv_goodsSales,"已售"+bean.getGoodsSales()+bean.getGoodsUnit());
        // With either activity time empty the countdown views are left as inflated, and
        // refreshTime makes the same check again.
        if (!TextUtils.isEmpty(bean.getActStartTime())&&!TextUtils.isEmpty(bean.getActEndTime())) {
            refreshTime(helper.getView(R.id.tv_active_start),helper.getView(R.id.countdownView),bean.getActStartTime(),bean.getActEndTime());
        }
        // With no flag, the row shows the minimum price and hides the activity-time row, and the
        // switch below is skipped.
        if (TextUtils.isEmpty(bean.getSellOffLimitFlag())){
            helper.setText(R.id.tv_goods_cur_price,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getMinPrice())));
            llActiveTime.setVisibility(View.GONE);
            return;
        }
        // "1" and "2" both show the limit price and the time row. Any other non-empty flag leaves
        // the price text and the row's visibility as the layout set them.
        switch (bean.getSellOffLimitFlag()){
            case "0":
                helper.setText(R.id.tv_goods_cur_price,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getMinPrice())));
                llActiveTime.setVisibility(View.GONE);
                break;
            case "1"://非活动中的抢购
                helper.setText(R.id.tv_goods_cur_price,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getGoodsLimitPrice())));
                llActiveTime.setVisibility(View.VISIBLE);
                break;
            case "2"://活动中的抢购
                helper.setText(R.id.tv_goods_cur_price,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getGoodsLimitPrice())));
                llActiveTime.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Decides, from the current clock, whether the countdown targets the start or the end time. It
     * styles the label and the countdown to match and registers the listener that moves the row to
     * its next state.
     */
    private void refreshTime(TextView timeDec, CountdownView countdownView, String goStartTime, String goEndTime) {
        if (TextUtils.isEmpty(goStartTime) || TextUtils.isEmpty(goEndTime)) {
            return;
        }
        try {
            // Any parse failure in either time jumps to the catch, leaving the label and countdown
            // unchanged.
            long startTimeMillis = TimeUtils.string2Millis(goStartTime);
            long endTimeMillis = TimeUtils.string2Millis(goEndTime);
            // A start time at or after now counts as upcoming, so a start exactly equal to now
            // takes the else branch.
            if ((startTimeMillis - System.currentTimeMillis()) < 0) {
                //开始时间小于当前时间，说明活动在进行中
                timeDec.setText("距离结束");
                timeDec.setTextColor(mContext.getResources().getColor(R.color.color_font_red));
                // Ongoing activities use the red colour for the label, the countdown suffix text
                // and the countdown background.
                DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_font_red))).build();
                countdownView.dynamicShow(dynamicConfig);
                // If the end is already past, the row shows the ended label and no countdown.
                if (endTimeMillis <= System.currentTimeMillis()) {
                    timeDec.setText("活动已结束");
                    countdownView.setVisibility(View.GONE);
                    return;
                }
                // The countdown runs for the time left to the end. For example, an end 90,000 ms
                // from now shows a 90-second countdown.
                countdownView.start(endTimeMillis - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //当活动结束的时候
                        timeDec.setText("活动已结束");
                        countdownView.setVisibility(View.GONE);
                    }
                });
            } else {
                //开始时间大于当前时间
                timeDec.setText("距离开始");
                timeDec.setTextColor(mContext.getResources().getColor(R.color.color_84));
                // Upcoming activities use color_84 for the label, suffix and background instead of
                // red.
                DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_84))).build();
                countdownView.dynamicShow(dynamicConfig);
                // For example, a start 30 minutes away gives 1,800,000 ms.
                countdownView.start(startTimeMillis - System.currentTimeMillis());
                // When the start countdown finishes, the start lies in the past, so re-running
                // refreshTime takes the ongoing branch. It then counts down to the end, or shows
                // the ended label if the end has also passed.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //当活动开始的时候
                        refreshTime(timeDec, countdownView, goStartTime, goEndTime);
                    }
                });

            }
        } catch (Exception e) {
            // Errors are only printed, so the row keeps whatever countdown state it had.
            e.printStackTrace();
        }
    }
}
