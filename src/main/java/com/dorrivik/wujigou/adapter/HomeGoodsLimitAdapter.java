/*
 * Binds the cards of the home page's limited-time strip: each card shows the minimum price and a
 * goods image loaded through Glide with shared request options. Those options crop the image and
 * round its corners.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.ActLimitGoodsBean;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.view.GlideRoundTransform;

import java.util.List;

public class HomeGoodsLimitAdapter extends BaseQuickAdapter<ActLimitGoodsBean.DataBeanX
        .DataBean, BaseViewHolder> {


    /**
     * Created once per adapter and applied to every image. The centerCrop and rounded-corner
     * transform replace the earlier fitCenter, and 3 is the value passed to GlideRoundTransform.
     */
    RequestOptions options = new RequestOptions().fitCenter().centerCrop().transform(new
            GlideRoundTransform(mContext, 3));

    public HomeGoodsLimitAdapter(List<ActLimitGoodsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_home_limit, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ActLimitGoodsBean.DataBeanX.DataBean item) {

        // The price goes through stringToDoublePrice and is shown without the getPrice formatting
        // used elsewhere.
        helper.setText(R.id.tv_cur_price, NumberUtils.stringToDoublePrice(item.getMinPrice()));
        Glide.with(mContext).load(item.getGoodsImg()).apply(options).into((ImageView) helper
                .getView(R.id.iv_goods_img));


    }
}
