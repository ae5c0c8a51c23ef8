/*
 * Shows the user's appeals in two swipeable tabs, pending and processed. Each tab is an
 * AppealMsgListFragment that gets a "state" argument of 0 or 1. The fragments go into a
 * state-saving pager adapter with the titles in tabList, and the sliding tab strip is linked to
 * the ViewPager.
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
import com.dorrivik.wujigou.ui.fragment.appealmsg.AppealMsgListFragment;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 申诉
 */
public class AppealMsgListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mTitles = {"待处理", "已处理"};
    /**
     * These titles are matched to fragments by position, so their order must follow the order
     * fragments are added below.
     */
    private List<String> tabList = new ArrayList<String>() {{
        add("待处理");
        add("已处理");
    }};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);// 白色 状态栏文字亮色（黑色）

        setTabViewPager();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appeal_msg_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "申诉";
    }

    private void setTabViewPager() {
        // Clearing first keeps the list at exactly two fragments if this method runs again.
        fragments.clear();

        // 待处理
        AppealMsgListFragment orderFragment = new AppealMsgListFragment();
        Bundle bundle = new Bundle();
        // State 0 goes with the first tab title, pending; the second fragment below gets 1,
        // processed.
        bundle.putInt("state", 0);
        orderFragment.setArguments(bundle);
        fragments.add(orderFragment);

        // 已处理
        AppealMsgListFragment appealFragment = new AppealMsgListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 1);
        appealFragment.setArguments(bundle2);
        fragments.add(appealFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed
        // state; the other is kept at started.
        TabStatePagerAdapter orderPagerAdapter = new TabStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        orderPagerAdapter.setTitles(tabList);
        orderPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(orderPagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be set on
        // the ViewPager first.
        tabLayout.setViewPager(viewPager);
        // The screen always opens on the pending tab.
        viewPager.setCurrentItem(0);
    }

}
