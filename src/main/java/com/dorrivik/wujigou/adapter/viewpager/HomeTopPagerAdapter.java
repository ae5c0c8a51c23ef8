/*
 * Builds the pages of a ViewPager, each holding a five-column grid of activity entries.
 * instantiateItem inflates a page, attaches it to the container and returns the view itself as the
 * page key. isViewFromObject matches that key by identity, and destroyItem detaches the same view.
 * The page count equals the size of mList, and each page's HomeTopAdapter is given the whole
 * mList.
 */
package com.dorrivik.wujigou.adapter.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.HomeTopAdapter;
import com.dorrivik.wujigou.bean.bean.MainInfoBean1;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import java.util.List;

public class HomeTopPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<MainInfoBean1.DataBean.ActBean> mList;

    public HomeTopPagerAdapter(Context context, List<MainInfoBean1.DataBean.ActBean> list) {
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
        // The page is attached to the container here, because PagerAdapter leaves adding views to
        // instantiateItem.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vp_item_recommend_goods, null);
        container.addView(view);

        RecyclerView rvRecommend = view.findViewById(R.id.recycler_recommend);
        // Nested scrolling is turned off so the grid does not take scroll gestures meant for an
        // enclosing scrolling parent.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The first argument matches the grid's five columns, and the 8dp spacing is converted to
        // pixels before it is passed in.
        rvRecommend.addItemDecoration(new GridItemDecoration(5, SizeUtils.dp2px(8), false));

        Log.e("111", "instantiateItem: " + mList.size());
        HomeTopAdapter goodsAdapter = new HomeTopAdapter(mList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvRecommend.setAdapter(goodsAdapter);


        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
