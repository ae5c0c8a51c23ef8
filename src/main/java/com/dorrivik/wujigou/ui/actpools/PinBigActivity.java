/*
 * Shows a tabbed screen of goods categories for an optional shop, fetched once on create. onCreate
 * reads the shop extras and calls loadData, which shows the loading state and requests the
 * category list. On success setTabViewPager builds an "all" tab plus one tab per category, each a
 * PinBigFragment given the category id and the same shop extras. The close button finishes the
 * activity and the search button opens a search screen with the same shop context.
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
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.search.SearchPinBigActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PinBigActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_show_search)
    ImageView ivShowSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> tabList;
    /**
     * Both come from the launch extras and are forwarded unchanged to every tab fragment and to
     * the search screen; without extras they stay null and false.
     */
    private String shopId;
    private boolean isStore;

    @Override
    protected int getLayout() {
        return R.layout.activity_pin_big;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar mode with a white bar so the status icons are drawn dark and remain
        // visible.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        loadData();
    }

    final void loadData() {
        // loadData is the entry point for the first load and every retry; the loading state it
        // starts is stopped in each callback below.
        startLoading();
        getData();
    }

    private void getData() {
        // Fetches the category list with a fixed type of "7" and the store flag sent as 1 or 0;
        // results arrive on the main thread and the subscription ends with the activity lifecycle.
        mApiHelper.getPfgTypeList("7", shopId, GlobalFun.getLng(), GlobalFun.getLat(), null, isStore ? 1 : 0).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean model) {
                        setTabViewPager(model.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    final void setTabViewPager(List<PfgTypeListBean.DataBean> model) {
        // A null or empty category list shows a no-content view whose click reruns loadData, and
        // no tabs are built.
        if (ListUtil.isEmpty(model)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> loadData());
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> list = new ArrayList<>();
        // Titles and fragments are added in the same order so tab i pairs title i with fragment i:
        // tab 0 is the unfiltered tab with a null pfgTypeId and tab i+1 is category model.get(i);
        // three categories give four tabs.
        tabList.add("全部");
        BaseFragment baseFragment = PinBigFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pfgTypeId", null);
        bundle.putString("shopId", shopId);
        bundle.putBoolean("isStore", isStore);
        baseFragment.setArguments(bundle);
        list.add(baseFragment);
        for (int i = 0; i < model.size(); i++) {
            tabList.add(model.get(i).getPfgTypeName1());
        }
        for (int i = 0; i < model.size(); i++) {
            BaseFragment fragment = PinBigFragment.newInstance();
            Bundle b = new Bundle();
            b.putString("pfgTypeId", model.get(i).getPfgTypeId1());
            b.putString("shopId", shopId);
            b.putBoolean("isStore", isStore);
            fragment.setArguments(b);
            list.add(fragment);
        }
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(list);
        viewPager.setAdapter(adapter);
        // The tab strip is attached after the adapter is set because it reads its pages from
        // viewPager.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_finish, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_show_search:
                // The search screen gets the same shop context but no category.
                Bundle bundle = new Bundle();
                bundle.putString("pfgTypeId", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore", isStore);
                ActivityUtils.startActivity(SearchPinBigActivity.class, bundle);
                break;
        }
    }
}
