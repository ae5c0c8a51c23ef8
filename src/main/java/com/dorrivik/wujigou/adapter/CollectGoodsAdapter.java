/*
 * Binds a favourited goods row with its name, minimum price and image, and shows a warning icon
 * when the goods are paused.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.MyCollectListBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class CollectGoodsAdapter extends BaseQuickAdapter<MyCollectListBean.DataBeanX.GoodsListBean, BaseViewHolder> {
    public CollectGoodsAdapter(List<MyCollectListBean.DataBeanX.GoodsListBean> list) {
        super(R.layout.item_collect_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectListBean.DataBeanX.GoodsListBean item) {
        // The minimum price arrives as a string and is parsed before getPrice formats it.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinprice())));
        Glide.with(mContext).load(item.getGoodsImg()).apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
        //商品状态"0" 正常 1暂停
        if (!TextUtils.isEmpty(item.getGoodsState()) && item.getGoodsState().equals("1")) {
            helper.getView(R.id.iv_goods_stop_warning).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_goods_stop_warning).setVisibility(View.GONE);
        }
    }
}
