/*
 * Fills each row of a categorised goods page with name, price, sales text and an image loaded with
 * OptionsUtils.transform(mContext, 5). Sales use the kg format when producttypes is 1.
 */
package com.dorrivik.wujigou.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;

import java.util.List;

public class OneYuanClassifyAdapter extends BaseQuickAdapter<OneYuanBean.DataBeanX.PageBean.DataBean, BaseViewHolder> {
    public OneYuanClassifyAdapter(List<OneYuanBean.DataBeanX.PageBean.DataBean> data) {
        super(R.layout.item_one_yuan_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanBean.DataBeanX.PageBean.DataBean item) {
        // The price goes through stringToDoublePrice and then GlobalUtils.getPrice; sales are
        // formatted into the sales_volume string resource.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinPrice())))
                .setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales_volume), item.getGoodsSales()));

        // A producttypes of 1 overwrites the sales text just set, using sales_volume_kg with the
        // value passed through getSaleNum.
        if (item.getProducttypes() == 1)
            helper.setText(R.id.tv_goods_sales, String.format(GlobalUtils.getString(R.string.sales_volume_kg),
                    NumberUtils.getSaleNum(item.getGoodsSales())));

        // Glide applies the options built by OptionsUtils.transform with the argument 5 before
        // placing the image.
        Glide.with(mContext).load(item.getGoodsImg())
                .apply(OptionsUtils.transform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
    }
}
