/*
 * Binds shop rows showing name, comment count, a distance label, a star rating, a rounded logo,
 * and a nested two-column grid of the shop's recommended goods. A tap on the shop area calls the
 * listener set through setOnShopItemClickLisener with that row's shop id. A tap on a recommended
 * goods opens a detail activity chosen by its wssubtype, with goodsId passed in a Bundle. Each
 * bind builds a new layout manager and a new GoodsShopLikeAdapter for the nested list.
 */
package com.dorrivik.wujigou.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;
import com.dorrivik.wujigou.bean.bean.ShopListBean2;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.GlideRoundTransform;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import java.util.List;

public class GoodsShopAdapter extends BaseQuickAdapter<ShopListBean2.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Holds the same list reference that is passed to the superclass constructor.
     */
    private final List<ShopListBean2.DataBeanX.DataBean> data;
    /**
     * One options object is shared by every row's logo load. It applies a GlideRoundTransform with
     * radius argument 3.
     */
    RequestOptions options = new RequestOptions()
            .fitCenter()
            .centerCrop()
            .transform(new GlideRoundTransform(mContext, 3));
    private OnShopItemClickLisener onShopItemClickLisener;

    public GoodsShopAdapter(List<ShopListBean2.DataBeanX.DataBean> data) {
        super(R.layout.item_home_good_shop, data);

        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListBean2.DataBeanX.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_shop_name, dataBean.getShopName())
                .setText(R.id.tv_shopSales, String.format(GlobalUtils.getString(R.string.sales_nu_sku), dataBean.getTotalcmtnum()));



        // The distance string is parsed as meters. At 1000 or more, NumberUtils formats it with a
        // "km" suffix. From 0 up to below 100, it shows "<100m". Anything else is shown raw with
        // "m". For example, "350" gives "350m" and "50" gives "<100m". An empty string clears the
        // label.
        if (!TextUtils.isEmpty(dataBean.getShopDistance())) {
            if (Double.parseDouble(dataBean.getShopDistance()) >= 1000) {
                baseViewHolder.setText(R.id.tv_shopDistance, NumberUtils.stringToDoubleToDistance(dataBean.getShopDistance()) + "km");
            } else if (Double.parseDouble(dataBean.getShopDistance()) >= 0 && Double.parseDouble(dataBean.getShopDistance()) < 100) {
                baseViewHolder.setText(R.id.tv_shopDistance, "<100m");
            } else {
                baseViewHolder.setText(R.id.tv_shopDistance, dataBean.getShopDistance() + "m");
            }
        } else {
            baseViewHolder.setText(R.id.tv_shopDistance, "");
        }

        RelativeLayout rlShop = baseViewHolder.getView(R.id.ll_shop);
        // The listener is set on each bind and captures this row's dataBean, so a recycled row
        // reports the shop it currently shows.
        rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopItemClickLisener.onShopClick(dataBean.getShopId());
            }
        });
        RecyclerView shopLikeRecyclerView = baseViewHolder.getView(R.id.shopLikeRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        shopLikeRecyclerView.setHasFixedSize(true);
        shopLikeRecyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none exists yet. A recycled row already has one, and
        // adding another would stack the spacing.
        if (shopLikeRecyclerView.getItemDecorationCount() == 0) {
            shopLikeRecyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }

        List<RecommendGoodsBean1> recommendGoods = dataBean.getRecommendGoods();

        // The nested adapter is created fresh for each bind over this shop's recommendGoods list.
        // The click handler below reads from that same list by position.
        GoodsShopLikeAdapter shopLikeAdapter = new GoodsShopLikeAdapter(recommendGoods);
        shopLikeRecyclerView.setAdapter(shopLikeAdapter);
        shopLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId",recommendGoods.get(position).getGoodsId());
                // Each listed wssubtype maps to its own detail activity. Any other value starts
                // nothing.
                switch (recommendGoods.get(position).getWssubtype()){
                    case 0://普通
                        ActivityUtils.startActivity(GeneralDetailActivity.class,bundle);
                        break;
                    case 3://代理
                        ActivityUtils.startActivity(SellDetailActivity.class,bundle);
                        break;
                    case 4://满减
                        ActivityUtils.startActivity(FullReduceDetailActivity.class,bundle);
                        break;
                    case 6://限购
                        ActivityUtils.startActivity(LimitDetailActivity.class,bundle);
                        break;
                    case 7://拼大
                        ActivityUtils.startActivity(PinBigDetailActivity.class,bundle);
                        break;
                    case 8://拼小
                        ActivityUtils.startActivity(PinShallDetailActivity.class,bundle);
                        break;
                    case 9://新人
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class,bundle);
                        break;
                }

            }
        });

        RatingBar rating = baseViewHolder.getView(R.id.rating);
        // The shop score string is parsed to a float for the stars. Indicator mode makes the
        // rating display-only.
        rating.setRating(Float.parseFloat(dataBean.getShopScore()));
        rating.setIsIndicator(true);


        ImageView ivGoodsImg = baseViewHolder.getView(R.id.iv_goods_img);
        Glide.with(mContext).load(dataBean.getShopLogo()).apply(options).into(ivGoodsImg);


    }

    public void setOnShopItemClickLisener(OnShopItemClickLisener onShopItemClickLisener) {
        this.onShopItemClickLisener = onShopItemClickLisener;
    }

    public interface OnShopItemClickLisener {
        void onShopClick(String shopId);
    }
}
