/*
 * Binds each goods item a coupon can be spent on into an item_discount cell sized for two columns:
 * a square image, name, current price and sales count. A sold-out flag shows an overlay of the
 * same size and changes iv_background's opacity.
 */
package com.dorrivik.wujigou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.couponToUseGoodsListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<couponToUseGoodsListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    public DiscountAdapter(List<couponToUseGoodsListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_discount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, couponToUseGoodsListBean.DataBeanX.GoodsListBean item) {

        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        ViewGroup.LayoutParams params = iv_goods_img.getLayoutParams();
        // Each cell is half the screen width left after 24dp of margins. On a 1080px screen at
        // density 3, 24dp is 72px, so (1080 − 72) / 2 = 504px, and the height copies the width to
        // keep the image square.
        params.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        params.height = params.width;
        iv_goods_img.setLayoutParams(params);

        // With no image URL any pending load is replaced and the recycled image is cleared.
        if (!TextUtils.isEmpty(item.getGoodsImg()))
            Glide.with(mContext).load(item.getGoodsImg()).into(iv_goods_img);
        else
            Glide.with(mContext).load((String) null).into(iv_goods_img);

        helper.setText(R.id.tv_goods_name, item.getGoodsName());


        // The price string is parsed by stringToDoublePrice and formatted by GlobalUtils.getPrice;
        // the sales count fills the sales format string.
        helper.setText(R.id.tv_goods_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getGoodsCurPrice())));

        helper.setText(R.id.tv_goodsSales,String.format(GlobalUtils.getString(R.string.sales),item.getGoodsSales()));

        ImageView iv_background =helper.getView(R.id.iv_background);

        // The overlay is sized exactly like the image so it covers it completely.
        RelativeLayout relativeLayout =helper.getView(R.id.rl_product_failure);
        ViewGroup.LayoutParams params1 = relativeLayout.getLayoutParams();
        params1.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(24)) / 2;
        params1.height = params1.width;
        relativeLayout.setLayoutParams(params1);

        // soldout 1 shows the overlay and sets iv_background to half opacity. Any other value
        // hides the overlay and makes iv_background fully transparent. Both branches set both
        // views, so a recycled cell does not keep the previous item's state.
        if (item.getSoldout()==1){
            relativeLayout.setVisibility(View.VISIBLE);
            iv_background.setAlpha(0.5f);
        }
        else {
            relativeLayout.setVisibility(View.GONE);
            iv_background.setAlpha(0f);
        }

    }
}
