/*
 * Pages groups of goods through a ViewPager, one page per inner list, each laid out as a
 * three-column grid. Pages work like a plain view pager: the inflated view is added to the
 * container, returned as its own key, matched by identity and removed on destroy. Tapping a
 * product opens a detail screen chosen by the product's rtType and passes the product's goodsId in
 * a Bundle.
 */
package com.dorrivik.wujigou.adapter.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.GoodsDetailRecommendAdapter;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import java.util.List;

public class RecommendPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The outer index is the page and the inner list holds that page's goods, so
     * mList.get(1).get(2) is the third product on the second page.
     */
    private List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> mList;

    public RecommendPagerAdapter(Context context, List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.vp_item_recommend_goods, null);
        container.addView(view);

        RecyclerView rvRecommend = view.findViewById(R.id.recycler_recommend);
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRecommend.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8), false));

        // Declared final so the click listener below can read this page's goods list. Each page's
        // listener captures its own list.
        final List<NearGoodsListBean.DataBeanX.GoodsListBean> list = mList.get(position);
        GoodsDetailRecommendAdapter goodsAdapter = new GoodsDetailRecommendAdapter(list);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the tapped item's index within this page's list, not the page
                // position it shadows, so it indexes list directly.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", list.get(position).getGoodsId());
                // rtType is compared as a string. A value such as "1", "2" or "5" matches no case,
                // so the tap opens nothing. For example, rtType "6" with goodsId "A1" starts
                // LimitDetailActivity with goodsId set to A1.
                switch (list.get(position).getRtType()) {
                    case "0":
                        //普通商品
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case "3":
                        //微商
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                    case "4":
                        //满减
                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        break;
                    case "6":
                        //限时购
                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        break;
                    case "7":
                        //大额拼
                        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        break;
                    case "8":
                        //社区拼
                        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        break;
                    case "9":
                        //新人购
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        break;
                }
            }
        });
        rvRecommend.setAdapter(goodsAdapter);


        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem. Because the view is its own page key, the
        // object casts straight back to View.
        container.removeView((View) object);
    }

}
