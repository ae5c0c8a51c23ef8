/*
 * Fills each cell of a two-column goods grid for new users. The cell sizes its image and sold-out
 * overlay to the same square, half the screen width less 6dp, so the overlay covers the image. It
 * also shows the shop name, goods name and price, and picks a distribution icon from two flags.
 * Rows are marked not recyclable, so each holder is bound to one item only.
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
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;

import java.util.List;

public class NewPeopleAdapter extends BaseQuickAdapter<GoodsPoolListBean.DataBeanX.GoodsListBean, BaseViewHolder> {

    public NewPeopleAdapter(List<GoodsPoolListBean.DataBeanX.GoodsListBean> data) {
        super(R.layout.item_new_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPoolListBean.DataBeanX.GoodsListBean item) {
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);

        ViewGroup.LayoutParams layoutParamsImg = iv_goods_img.getLayoutParams();
        // Two cells share the screen width minus a 6dp gap. For example, a 1080px screen at
        // density 3 gives (1080 − 18) / 2 = 531px, and the height is set to the same value for a
        // square.
        layoutParamsImg.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(6)) / 2;
        layoutParamsImg.height = layoutParamsImg.width;
        iv_goods_img.setLayoutParams(layoutParamsImg);

        Glide.with(mContext).load(item.getGoodsImg()).into(iv_goods_img);

        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_factory_name, item.getShopName());//厂家名称
        helper.setText(R.id.tv_goods_name, item.getGoodsName());//商品名称
        // The price string from stringToDoublePrice is passed through GlobalUtils.getPrice before
        // display.
        helper.setText(R.id.tv_goods_cur_price, GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getMinPrice())));//售价

        // The active distribution icon needs both a shopdisstate of 0 and a distribut of exactly
        // "0". A non-zero shopdisstate, or an empty or other distribut, shows ic_distribut_un.
        if (item.getShopdisstate() == 0) {
            if (!TextUtils.isEmpty(item.getDistribut()) && item.getDistribut().equals("0")) {
                Glide.with(mContext).load(R.drawable.ic_distribut).into((ImageView) helper.getView(R.id.iv_ic_distribut));
            } else {
                Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper.getView(R.id.iv_ic_distribut));
            }
        } else {
            Glide.with(mContext).load(R.drawable.ic_distribut_un).into((ImageView) helper.getView(R.id.iv_ic_distribut));
        }

        ImageView iv_background = helper.getView(R.id.iv_background);
        RelativeLayout rl_product_failure = helper.getView(R.id.rl_product_failure);

        // The failure overlay gets the same square size as the image so that it lies exactly over
        // it.
        ViewGroup.LayoutParams layoutRlProductFailure = rl_product_failure.getLayoutParams();
        layoutRlProductFailure.width = (DeviceUtils.getScreenWidth(mContext) - SizeUtils.dp2px(6)) / 2;
        layoutRlProductFailure.height = layoutRlProductFailure.width;
        rl_product_failure.setLayoutParams(layoutRlProductFailure);

        // A soldout of 1 shows the overlay and dims the background to half opacity; any other
        // value hides the overlay and clears the background.
        if (item.getSoldout() == 1) {
            rl_product_failure.setVisibility(View.VISIBLE);
            iv_background.setAlpha(0.5f);
        } else {
            rl_product_failure.setVisibility(View.GONE);
            iv_background.setAlpha(0f);
        }
    }
}
