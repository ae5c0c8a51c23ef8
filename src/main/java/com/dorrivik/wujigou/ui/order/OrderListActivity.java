/*
 * Shows the user's orders as five tabs, each an OrderListFragment built with its own arguments in
 * the same order as the tab titles. The fragments and titles go to a TabStatePagerAdapter on the
 * ViewPager, and the SlidingTabLayout is then tied to that pager. The intent's "type" extra picks
 * the tab that opens first.
 */
package com.dorrivik.wujigou.ui.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    /**
     * Both views are injected by the activity's view binding before onCreate's body uses them.
     */
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The titles are matched to fragments by position, so this order must stay the same as the
     * order the fragments are added in setTabViewPager.
     */
    private List<String> tabList = new ArrayList<String>() {{
        add("全部");
        add("待付款");
        add("待取/收货");
        add("待评价");
        add("退款售后");
    }};

    List<Fragment> fragments = new ArrayList<>();

    /**
     * This is a pager page index, not an order type. It stays 0, the "all" tab, when the intent
     * has no extras.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the extras lack a "type" key, so the first tab opens.
            type = getIntent().getExtras().getInt("type");
        }

        // This runs after super.onCreate, which is where the binding of tabLayout and viewPager
        // must already have happened.
        setTabViewPager();
    }

    private void setTabViewPager() {

        // The list is cleared first, so building the tabs again does not add a second set of
        // fragments.
        fragments.clear();
        //全部
        OrderListFragment fragment = OrderListFragment.newInstance();
        Bundle bundle = new Bundle();
        // The "all" tab is marked only by isAll and gets no type argument.
        bundle.putBoolean("isAll", true);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //待付款
        OrderListFragment fragment1 = OrderListFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // The order-type arguments are 0, 2, 4 and 10, which do not match the tab positions 1 to
        // 4.
        bundle1.putInt("type", 0);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);


        //待取/收货
        OrderListFragment fragment2 = OrderListFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        //待评价
        OrderListFragment fragment3 = OrderListFragment.newInstance();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 4);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        //退款售后
        OrderListFragment fragment4 = OrderListFragment.newInstance();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 10);
        fragment4.setArguments(bundle4);
        fragments.add(fragment4);

        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(fragments);

        viewPager.setAdapter(adapter);
        // The tab layout reads titles and page count from the pager, so it is attached only after
        // the adapter is set.
        tabLayout.setViewPager(viewPager);

        // Worked example: an extra type of 3 opens the fourth tab, "待评价", whose fragment was given
        // order type 4, not 3.
        viewPager.setCurrentItem(type);
    }

    @Override
    protected CharSequence getTitleContent() {
        return "我的订单";
    }


}
