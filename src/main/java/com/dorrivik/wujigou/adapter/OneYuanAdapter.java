/*
 * Fills each cell of a three-column recommended-goods grid with a square image, the goods name and
 * the minimum price.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class OneYuanAdapter extends BaseQuickAdapter<OneYuanBean.DataBeanX.RecomGoodsListBean, BaseViewHolder> {
    public OneYuanAdapter(List<OneYuanBean.DataBeanX.RecomGoodsListBean> data) {
        super(R.layout.item_one_yuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanBean.DataBeanX.RecomGoodsListBean item) {
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);

        ViewGroup.LayoutParams layoutParamsImg = iv_goods_img.getLayoutParams();
        // Three cells share the screen width minus 24dp. For example, a 1080px screen at density 3
        // gives (1080 − 72) / 3 = 336px, and the height is set equal for a square.
        layoutParamsImg.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 3;
        layoutParamsImg.height = layoutParamsImg.width;
        iv_goods_img.setLayoutParams(layoutParamsImg);

        // With an empty image URL, the previous load is cancelled and the image is cleared for a reused row.
        if (!TextUtils.isEmpty(item.getGoodsImg())) {
            Glide.with(mContext).load(item.getGoodsImg()).into(iv_goods_img);
        } else {
            Glide.with(mContext).load((String) null).into(iv_goods_img);
        }
        ImageView iv_background = helper.getView(R.id.iv_background);
        RelativeLayout rl_product_failure = helper.getView(R.id.rl_product_failure);

        // The minimum price is formatted by stringToDoublePrice with no currency prefix added
        // here.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goodsCurPrice, NumberUtils.stringToDoublePrice(item.getMinPrice()));
    }
}
