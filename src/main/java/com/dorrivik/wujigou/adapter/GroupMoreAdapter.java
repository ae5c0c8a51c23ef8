/*
 * Lists open group-buy tours for a goods item: each row shows the initiator's name and avatar, how
 * many people are still needed, and a countdown to the tour's end. convert fills the text and
 * image, registers tv_single as a child click target for the adapter's listener, then passes the
 * row's CountdownView to refreshTime. refreshTime resets that view and restarts it from the item's
 * end time.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.GoodsTourListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.TimeUtils;

import java.util.List;

public class GroupMoreAdapter extends BaseQuickAdapter<GoodsTourListBean.DataBeanX.TourListBean, BaseViewHolder> {

    public GroupMoreAdapter(List<GoodsTourListBean.DataBeanX.TourListBean> data) {
        super(R.layout.item_group_more, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTourListBean.DataBeanX.TourListBean item) {
        // few_people is a format string that is filled with the item's num, which is shown in
        // tv_lack_people.
        helper.setText(R.id.tv_initiName, item.getInitiName())
                .setText(R.id.tv_lack_people, String.format(GlobalUtils.getString(R.string
                        .few_people), item.getNum()));
        Glide.with(mContext).load(item.getInitiIcon()).into((ImageView) helper.getView(R.id.iv_initiIcon));
        helper.addOnClickListener(R.id.tv_single);

        CountdownView goodsTime = helper.getView(R.id.countdownView);
        refreshTime(goodsTime, item.getTourEndDate());

    }

    /**
     * Starts the row countdown to goEndTime; an empty, past or unparsable end time leaves the view
     * stopped at zero.
     */
    private void refreshTime(CountdownView countdownView, String goEndTime) {

        // Stopping and zeroing first clears any countdown still running from a tour this view
        // showed before, so a reused view never keeps ticking with another row's time.
        countdownView.stop();
        countdownView.allShowZero();
        if (TextUtils.isEmpty(goEndTime)) return;

        try {

            long endTime = TimeUtils.string2Millis(goEndTime);

            long time = endTime - System.currentTimeMillis();
            if (time > 0) {

                //设置倒计时
                countdownView.setVisibility(View.VISIBLE);
                countdownView.dynamicShow(new DynamicConfig
                        .Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_dark))
                        .build());
                // The remaining time is measured again here instead of reusing time, so the
                // countdown starts from the current instant.
                countdownView.start(endTime - System.currentTimeMillis());

                // Each bind replaces the end listener. A view hidden by onEnd stays hidden if it
                // is later rebound to a tour with no time left, because only the time > 0 branch
                // makes it visible again.
                countdownView.setOnCountdownEndListener(new CountdownView
                        .OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                        // Hides the countdown once it reaches zero; a rebind with time left shows
                        // it again.
                        countdownView.setVisibility(View.GONE);


                    }
                });


            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
