/*
 * Binds each goods-pool item into a large card row with a square image sized to half the screen,
 * shop and goods names, minimum price, a distribution icon, a sold-out overlay, a sales progress
 * bar and an activity countdown. convert fills the static parts directly. It queues the progress
 * calculation on Store's handler, which uses getProgress to turn the sales ratio into a
 * whole-number percent. It then hands the start and end time strings to refreshTime, which drives
 * the countdown and calls itself again when the pre-start countdown finishes.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

//商品池商品列表
public class PinBigAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    /**
     * Every row inflates R.layout.item_pin_big; the list passed in is the adapter's data.
     */
    public PinBigAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> boutiqueInfoList) {
        super(R.layout.item_pin_big, boutiqueInfoList);
    }

    @Override //此方法用来加载主页面的 由adapter中实例化holder传入
    protected void convert(BaseViewHolder holder, GoodsPoolListBean.DataBeanX.GoodsListBean item) {
        // With recycling turned off, this holder's views stay with this item, so the Runnable
        // posted below and the countdown listeners, which capture these views, do not later write
        // into a row showing another item.
        holder.setIsRecyclable(false);
        ViewGroup.LayoutParams params;
        //图片宽度为屏幕宽度的一半，等宽等高
        ImageView ivGoodsImg = holder.getView(R.id.iv_goods_img);
        params= ivGoodsImg.getLayoutParams();
        // Two cards share a row with 6dp between them, so each side is half of what is left; for
        // example a 1080px screen where dp2px(6) gives 18 yields (1080 - 18) / 2 = 531px, and the
        // height copies the width to make it square.
        params.width =(DeviceUtils.getScreenWidth(mContext)-SizeUtils.dp2px(6))/2;;
        params.height =params.width;
        ivGoodsImg.setLayoutParams(params);
        Glide.with(mContext).load(item.getGoodsImg()).into(ivGoodsImg);
        //店铺名称
        holder.setText(R.id.tv_factory_name,item.getShopName());
        //商品名
        holder.setText(R.id.tv_goods_name,item.getGoodsName());
        //商品最小价格
        holder.setText(R.id.tv_goods_cur_price,GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinPrice())));

        //分销状态 未开启(shopdisstate=0，即商铺未开启分销)
        if (0 == item.getShopdisstate()) {
            //已开启(distribut==0，即商品也开启分销)
            if (!TextUtils.isEmpty(item.getDistribut()) && item.getDistribut().equals("0"))
                Glide.with(mContext).load(R.drawable.ic_distribut).into((ImageView) holder.getView(R.id.iv_ic_distribut));
            //未开启(distribut==1)
            else Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) holder.getView(R.id.iv_ic_distribut));
        }
        //已开启
        else
        {
            // Any shopdisstate other than 0 shows the off icon whatever distribut holds, so the on
            // icon appears only when shopdisstate is 0 and distribut is exactly the string "0";
            // null or empty distribut also falls to the off icon.
            Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) holder.getView(R.id.iv_ic_distribut));
        }

        //已售罄遮罩
        ImageView ivBackground =  holder.getView(R.id.iv_background);
        RelativeLayout rl_product_failure =  holder.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams dh=rl_product_failure.getLayoutParams();
        // The overlay gets the same computed square size as the goods image so that it covers the
        // image exactly.
        dh.width =(DeviceUtils.getScreenWidth(mContext)-SizeUtils.dp2px(6))/2;;
        dh.height =dh.width;
        rl_product_failure.setLayoutParams(dh);
        // Only the value 1 counts as sold out; every other value shows the item as on sale.
        if (item.getSoldout() == 1) {
            //售罄状态
            rl_product_failure.setVisibility(View.VISIBLE);
            ivBackground.setAlpha(0.5f);
        } else {
            //在售状态
            rl_product_failure.setVisibility(View.GONE);
            // Alpha 0 makes the dimming background fully transparent, so a row that was dimmed
            // before shows the image at full strength again.
            ivBackground.setAlpha(0f);
        }
        //最下方进度条
        ProgressBar groupProgress = holder.getView(R.id.progressbar);
        //还剩?%
        TextView tvGoRatio = holder.getView(R.id.tv_goRatio);
        // post queues the Runnable instead of running it inline, so the bar and label are set
        // after convert returns, using the views captured from this holder.
        Store.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Zero sales skips the ratio calculation and leaves the bar empty; the percent
                // label is not touched on this path.
                if (item.getGoodsSales() == 0) {
                    groupProgress.setProgress(0);
                } else {
                    // The ratio string comes from sales and num; values of 100 or more are capped
                    // at a full bar and the label "100%".
                    String goRatio = NumberUtils.getGoRatio(item.getGoodsSales(), item.getNum());
                    //大于等于百分之百显示100%
                    if (Double.parseDouble(goRatio) >= 100) {
                        groupProgress.setProgress(100);
                        tvGoRatio.setText("100%");
                    } else {
                        // getProgress multiplies the ratio by 100, for example "0.35" becomes
                        // "35", which is then used as the bar position and label.
                        String progress = getProgress(goRatio);
                        // A percent below 1, such as "0.5" from a ratio of "0.005", shows an empty
                        // bar and the label "0" without a percent sign.
                        if(NumberUtils.stringToDouble(progress) < 1)
                        {
                            groupProgress.setProgress(0);
                            tvGoRatio.setText("0");
                        }
                        else {
                            // Integer.parseInt needs a whole number here, which is what
                            // getProgress produces when the ratio has at most two decimal places.
                            groupProgress.setProgress(Integer.parseInt(progress));
                            tvGoRatio.setText(progress + "%");
                        }
                    }
                }
            }
        });
        //活动倒计时
        CountdownView countdownView = holder.getView(R.id.countdownView);
        TextView timeDec = holder.getView(R.id.tv_active_start);
        // Start and end times arrive as strings and are converted and compared with the current
        // time inside refreshTime.
        refreshTime(timeDec, countdownView, item.getGoStartTime(), item.getGoEndTime());
    }
    /**
     * Returns the ratio times 100 as a plain decimal string, or null when the input is null or
     * empty; a string that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public String getProgress(String progress) {
        String progress1 = null;
        if (!TextUtils.isEmpty(progress)) {
            BigDecimal b1 = new BigDecimal(progress);
            BigDecimal b2 = new BigDecimal("100");
            BigDecimal b3 = b1.multiply(b2);
            // stripTrailingZeros turns 35.00 into 35, and toPlainString keeps a result such as 100
            // from printing in exponent form as 1E+2.
            progress1 = b3.stripTrailingZeros().toPlainString();
        }
        return progress1;
    }
    /**
     * 根据活动开始和结束时间刷新倒计时
     */
    private void refreshTime(TextView timeDec, CountdownView countdownView, String goStartTime, String goEndTime) {
        // If either time is missing, nothing here changes, so the label and countdown keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(goStartTime) && !TextUtils.isEmpty(goEndTime)) {
            try {
                long start = TimeUtils.string2Millis(goStartTime);
                long end = TimeUtils.string2Millis(goEndTime);
                // A non-negative gap means the activity has not started yet, so the countdown runs
                // toward the start time.
                long startTpe = start - System.currentTimeMillis();
                if (startTpe >= 0) {
                    timeDec.setText("距离开始");
                    timeDec.setTextColor(mContext.getResources().getColor(R.color.color_84));
                    countdownView.dynamicShow(new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_84)))
                            .build()
                    );
                    countdownView.start(startTpe);
                    // When the pre-start countdown finishes, refreshTime runs again; the start gap
                    // is then negative, so it falls through to the end-time branch and starts
                    // counting down to the end.
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            refreshTime(timeDec, countdownView, goStartTime, goEndTime);
                        }
                    });
                } else {
                    // If the end is already past, the row shows the ended label and no countdown.
                    long endType = end - System.currentTimeMillis();
                    // An end time equal to or before now counts as ended.
                    if (endType <= 0) {
                        timeDec.setText("活动已结束");
                        countdownView.setVisibility(View.GONE);
                        return;
                    }
                    timeDec.setText("距离结束");
                    timeDec.setTextColor(mContext.getResources().getColor(R.color.color_font_red));
                    countdownView.dynamicShow(new DynamicConfig.Builder()
                            .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                            .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_font_red)))
                            .build()
                    );
                    // Counts down the milliseconds left until the end time; when that reaches zero
                    // the listener below switches the row to the ended label.
                    countdownView.start(endType);
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            timeDec.setText("活动已结束");
                            countdownView.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                // A parse failure from either time string is only printed; the row keeps its
                // previous label and countdown state.
                e.printStackTrace();
            }
        }
    }
}
