/*
 * Loads the category list for a shop or store at the current location, then builds one tab per
 * category in a ViewPager of PinShallFragment pages, with an extra first tab titled 全部 that has no
 * category id. shopId and isStore come from the intent extras and go into every tab's arguments
 * and into the search screen's bundle. getData's error callbacks and the empty-list view all retry
 * through initData. The back icon closes the activity.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.search.SearchPinShallActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PinShallActivity extends BaseActivity {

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
     * Holds the tab titles in the same order as the fragment list built in setTabViewPager, so
     * title i belongs to page i.
     */
    private List<String> tabList;//标签名称
    /**
     * Read from the intent extras and passed unchanged to the API, to every tab fragment and to
     * the search screen.
     */
    private String shopId;
    private boolean isStore;

    @Override
    protected int getLayout() {
        return R.layout.activity_pin_shall;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar mode switches the icons to dark so they stay visible on the white bar
        // set next.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // The extras are optional; without them shopId is null and isStore is false.
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        initData();
    }

    final void initData() {
        startLoading();
        getData();
    }

    private void getData() {
        // The API takes the store flag as 1 or 0.
        int isStoreInt = this.isStore ? 1 : 0;
        // The first argument and the null are passed as fixed values; the shop id, the location
        // and the store flag come from this activity.
        mApiHelper.getPfgTypeList("8", shopId, GlobalFun.getLng(), GlobalFun.getLat(), null, isStoreInt)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean bean) {
                        // Only builds the tabs; the loading view is stopped in onFinish.
                        setTabViewPager(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // The loading view is stopped before the error view appears, and its retry
                        // reruns initData 300 ms later through the shared handler.
                        stopLoading();
                        showLoadErrorView("该分类下暂时没有商品",
                                view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initData();
                                    }
                                }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });

    }

    /**
     * A null or empty list shows the no-content view, whose click reruns initData right away.
     * Otherwise n categories give n+1 titles and n+1 fragments, for example 3 categories give 4
     * tabs, with page 0 being the 全部 tab.
     */
    final void setTabViewPager(List<PfgTypeListBean.DataBean> list) {
        if (ListUtil.isEmpty(list)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> initData());
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        tabList.add("全部");
        //页面
        BaseFragment firstFragment = PinShallFragment.newInstance();
        Bundle firstBundle = new Bundle();
        // The first tab gets a null category id, unlike the per-category tabs built below.
        firstBundle.putString("pfgTypeId", null);
        firstBundle.putString("shopId", shopId);
        firstBundle.putBoolean("isStore", isStore);
        firstFragment.setArguments(firstBundle);
        fragmentList.add(firstFragment);
        //标题
        for (int i = 0; i < list.size(); i++) {
            tabList.add(list.get(i).getPfgTypeName1());
        }
        //页面
        for (int i = 0; i < list.size(); i++) {
            BaseFragment fragment = PinShallFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("pfgTypeId", list.get(i).getPfgTypeId1());
            bundle.putString("shopId", shopId);
            bundle.putBoolean("isStore", isStore);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // With this behavior only the visible page reaches RESUMED, and the other tab fragments
        // stay at most STARTED.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        // The tab strip is attached only after the adapter is set, so it can read the titles from
        // the adapter.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    private void initView() {
    }

    @OnClick({R.id.iv_finish, R.id.tv_title, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_show_search:
                // The search screen gets the same shop and store flag, with a null category id.
                Bundle bundle = new Bundle();
                bundle.putString("pfgTypeId", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore", isStore);
                ActivityUtils.startActivity(SearchPinShallActivity.class, bundle);
                break;
        }
    }
}
