/*
 * Shows a three-tab pager of coupons, built the same way as the collect screen: onCreate sets a
 * white status colour and light mode, then setTabViewPager creates one fragment per tab and
 * attaches the pager to the sliding tab strip. Titles in tabList and pages in fragments are
 * matched by index, so adding a tab means adding to both lists at the same position.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.fragment.coupon.CouponStaleFragment;
import com.dorrivik.wujigou.ui.fragment.coupon.CouponUnusedFragment;
import com.dorrivik.wujigou.ui.fragment.coupon.CouponUsedFragment;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Three titles for three fragments; the order must match the add calls in setTabViewPager.
     */
    private List<String> tabList = new ArrayList<String>() {{
        add("未使用");
        add("已使用");
        add("已过期");
    }};

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        setTabViewPager();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "我的优惠券";
    }

    private void setTabViewPager() {
        // Clearing before adding keeps exactly three pages even if this runs again.
        fragments.clear();
        fragments.add(CouponUnusedFragment.newInstance());
        fragments.add(CouponUsedFragment.newInstance());
        fragments.add(CouponStaleFragment.newInstance());
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Selecting index 0 opens on the first tab, the one built from CouponUnusedFragment.
        viewPager.setCurrentItem(0);
    }
}
