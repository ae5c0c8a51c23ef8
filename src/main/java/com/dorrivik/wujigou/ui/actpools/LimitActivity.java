/*
 * Shows the limited-purchase area as two tabs, each a LimitTabFragment, under a sliding tab strip
 * tied to a view pager. The optional shopId and isStore extras are read once in onCreate. Both
 * values are passed to the two tabs and to the search screen opened from the search icon.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.search.SearchLimitActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 限购区
 */

public class LimitActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_show_search)
    ImageView ivShowSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Tab titles; their order must match the order of the fragments added in setTabViewPager.
     */
    private List<String> tabList = new ArrayList<String>() {
        {
            add("正在抢购");
            add("即将开始");
        }
    };
    private String shopId;
    private boolean isStore;


    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // Without extras, shopId stays null and isStore stays false, and both are still passed on.
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        setTabViewPager();
    }

    private void setTabViewPager() {
        // Clearing first keeps a repeat call from piling up duplicate fragments.
        fragments.clear();
        fragments.add(LimitTabFragment.newInstance("1", shopId, "1", isStore));
        fragments.add(LimitTabFragment.newInstance("2", shopId, "2", isStore));

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible tab's fragment to resumed;
        // the other tab stays started.
        TabStatePagerAdapter statePagerAdapter = new TabStatePagerAdapter(getSupportFragmentManager(), TabStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        statePagerAdapter.setTitles(tabList);
        statePagerAdapter.setFragments(fragments);
        viewPager.setAdapter(statePagerAdapter);
        // The tab strip is attached after the adapter is set, because it reads its pages and
        // titles from the pager.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_limit;
    }


    @OnClick({R.id.iv_finish, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_show_search:
                Bundle bundle = new Bundle();
                // pfgTypeId and limit are put explicitly as null, so the search screen receives
                // those keys with no value.
                bundle.putString("pfgTypeId", null);
                bundle.putString("limit", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore", isStore);
                ActivityUtils.startActivity(SearchLimitActivity.class, bundle);
                break;
        }
    }
}
