/*
 * Goods of one home category (the activity strip's type-2 entries), in the same four sort tabs as
 * the home page: recommended, distance, orders and rating. Each tab is a HomeClassifyGoodsFragment
 * that gets the tab's "flag" and the category's "typeId"; the title is the category name.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.fragment.home.HomeClassifyGoodsFragment;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 首页分类商品
 */
public class HomeClassifyListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles matched to the flags below by position: 推荐 4, 距离 2, 下单量 0, 好评率 1, the same
     * order as the home page's goods tabs.
     */
    private List<String> tabList = new ArrayList<String>() {{
        add("推荐");
        add("距离");
        add("下单量");
        add("好评率");
    }};
    private final int[] flags = {4, 2, 0, 1};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The category's classify value from the home strip, sent by every tab as the goods filter.
     */
    private String typeId;
    private String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before the base class sets the title from getTitleContent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            typeId = extras.getString("typeId");
            typeName = extras.getString("typeName");
        }
        super.onCreate(savedInstanceState);

        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);// 白色 状态栏文字亮色（黑色）

        setTabViewPager();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_classify_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return typeName;
    }

    private void setTabViewPager() {
        fragments.clear();
        for (int flag : flags) {
            HomeClassifyGoodsFragment fragment = HomeClassifyGoodsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag);
            bundle.putString("typeId", typeId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabStatePagerAdapter pagerAdapter = new TabStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setTitles(tabList);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

}
