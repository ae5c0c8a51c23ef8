/*
 * Binds SKU option chips on a goods detail screen. Each chip shows skuValue1 in tv_sku_name, with
 * red text and a rounded red outline when the item's isselect flag is set, and dark text on white
 * when it is not. Taps on the chip are registered as child clicks, so a listener on the adapter
 * receives them with the row position.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.List;

public class GoodsSkuAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GoodSkuListBean, BaseViewHolder> {
    private String tag;

    public GoodsSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data) {
        super(R.layout.item_sku, data);


    }


    public GoodsSkuAdapter(List<GoodsDetailBean.DataBean.GoodSkuListBean> data, String tag) {
        super(R.layout.item_sku, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.GoodSkuListBean item) {

        // Keeps this holder out of the recycler pool, so a chip view is not handed to another row
        // with this row's colours still applied.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.tv_sku_name);

        // When skuValue1 is empty the chip keeps the text it already had, which is the layout's
        // text for a holder that is never reused.
        if (!TextUtils.isEmpty(item.getSkuValue1())) {
            helper.setText(R.id.tv_sku_name, item.getSkuValue1());
        }

        TextView tvSku = helper.getView(R.id.tv_sku_name);


        if (item.isIsselect()) {
            tvSku.setTextColor(GlobalUtils.getColor(R.color.color_fe31));
            tvSku.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_fe31_15));
        } else {
            tvSku.setTextColor(GlobalUtils.getColor(R.color.color_font_dark));
            tvSku.setBackgroundColor(GlobalUtils.getColor(R.color.white));
        }


    }
}
