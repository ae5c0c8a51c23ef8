/*
 * Binds browsing-history goods rows with name, current price, adtime, a rounded image and a type
 * icon. It also records the raw screen position of the latest touch on any row, so a caller
 * handling a click can read it through getClickXY.
 */
package com.dorrivik.wujigou.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.MyBrowBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<MyBrowBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    /**
     * One array is shared by all rows. Index 0 holds the raw x and index 1 the raw y of the most
     * recent touch event on any row, overwritten on every event.
     */
    private int[] clickXY = new int[2];

    public FootPrintAdapter(List<MyBrowBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_foot_print, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBrowBean.DataBeanX.GoodsListBean item) {

        // The listener is set again on each bind, so a recycled item view writes into this
        // adapter's array for its current row.
        helper.itemView.setOnTouchListener((view, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;//只记录点击坐标，不消费事件
        });
       helper.
               setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())))
                .setText(R.id.tv_time, item.getAdtime());
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        Glide.with(mContext)
                .load(item.getGoodsImg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into(imageView);

        // A goodsState of "0" hides the type icon, and any other value shows it. Both branches set
        // visibility, so a recycled row is reset.
        if (item.getGoodsState().equals("0")) {
            helper.getView(R.id.iv_goods_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_goods_type).setVisibility(View.VISIBLE);

        }

    }
    /**
     * Returns the array itself, so the values a caller holds change with later touches.
     */
    public int[] getClickXY() {
        return clickXY;
    }
}
