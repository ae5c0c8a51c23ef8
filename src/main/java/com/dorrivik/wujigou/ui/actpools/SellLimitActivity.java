/*
 * Builds a tabbed screen of SellLimitFragment pages, with a leading all-categories tab followed by
 * one tab per category the server returns. onCreate sets a light white status bar and reads shopId
 * and isStore from the intent. It then calls initData, which shows the spinner and requests the
 * category list. On success, setTabViewPager builds the titles and fragments in matching order and
 * gives both to a TabStatePagerAdapter linked to the sliding tab bar; an empty list shows a
 * no-content view instead. Failures show an error or no-network view that reruns the whole request
 * after 300 ms.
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
import com.dorrivik.wujigou.ui.search.SearchSellActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SellLimitActivity extends BaseActivity {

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

    /**
     * Tab titles, rebuilt on each successful load. Title i belongs to fragment i in the pager.
     */
    private List<String> tabList;



    /**
     * Read from the intent and passed unchanged to every page and to the search screen.
     */
    private String shopId;
    private boolean isStore;



    @Override
    protected int getLayout() {
        return R.layout.activity_sell_limit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // Without extras, shopId stays null and isStore stays false.
        if (getIntent().getExtras() != null) {
            shopId=getIntent().getExtras().getString("shopId");
            isStore=getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        initData();
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    final void initData() {
        // The spinner shown here is stopped by onFinish or by either error path.
        startLoading();
        getData();
    }

    private void getData() {

        // The store flag is sent as 1 or 0.
        int isX=isStore?1:0;
        mApiHelper.getPfgTypeList("3", shopId, GlobalFun.getLng(), GlobalFun.getLat(), null,isX)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean pfgTypeListBean) {
                        setTabViewPager(pfgTypeListBean.getData());
                    }


                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        showLoadErrorView("该分类下暂时没有商品", v -> {
                            GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry reruns initData, so the spinner appears again
                                    // before the new request.
                                    initData();
                                }
                            }, 300);
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> {
                            GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                }
                            }, 300);
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });


    }

    final void setTabViewPager(List<PfgTypeListBean.DataBean> data) {
        // A null or empty list leaves the pager without an adapter. The no-content view's action
        // retries at once, unlike the 300 ms delay on the error paths.
        if (ListUtil.isEmpty(data)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> {
                initData();
            });
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // The all tab goes first, with pfgTypeId set to null, so it takes position 0 in both the
        // title list and the fragment list.
        tabList.add("全部");
        BaseFragment fragment;
        fragment = SellLimitFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pfgTypeId", null);
        bundle.putString("shopId", shopId);
        bundle.putBoolean("isStore",isStore);

        fragment.setArguments(bundle);
        fragmentList.add(fragment);

        // Titles and fragments are built in two loops over the same data, so tab k+1 and page k+1
        // both come from data[k]. For example, two categories give three tabs and three pages.
        for (int i = 0; i < data.size(); i++) {
            PfgTypeListBean.DataBean dataBean = data.get(i);
            tabList.add(dataBean.getPfgTypeName1());
        }

        for (int i = 0; i < data.size(); i++) {
            PfgTypeListBean.DataBean dataBean = data.get(i);

            fragment = SellLimitFragment.newInstance();
            bundle = new Bundle();
            bundle.putString("pfgTypeId", dataBean.getPfgTypeId1());
            bundle.putString("shopId", shopId);
            bundle.putBoolean("isStore",isStore);

            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // The adapter gets its titles and fragments before it is set on the pager, and the tab bar
        // is linked after that so it can read the titles from the adapter.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The screen always opens on the all tab.
        viewPager.setCurrentItem(0);
    }


    private void initView() {
    }

    /**
     * Only the finish and search ids have cases below; a click on any other bound view does
     * nothing.
     */
    @OnClick({R.id.iv_finish, 2131297330, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_show_search:
                // Search opens with no category, the same shop and the same store flag, the same
                // arguments the all tab gets.
                Bundle bundle = new Bundle();
                bundle.putString("pfgTypeId", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore",isStore);
                ActivityUtils.startActivity(SearchSellActivity.class,bundle);
                break;
        }
    }
}
