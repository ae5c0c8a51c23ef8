/*
 * Shows a store page of goods with a category tab strip over a pager and a three-column grid of
 * recommended goods below, inside a collapsing app bar. onCreate reads the optional shopId and
 * isStore extras, builds the grid and pull-to-refresh in initView, then initData fires two
 * independent requests. The category list becomes one "all" tab plus one OneYuanFragment per
 * category, and the first page of recommended goods replaces mList. Both requests share the
 * loading indicator, and each error path shows a retry view that reruns a request after 300 ms.
 * Pull-to-refresh reruns both requests; load-more is switched off.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.OneYuanAdapter;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.search.SearchOneYuanActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneYuanActivity extends BaseActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Tab titles in the same order as the pager's fragments: index 0 is the "all" tab and index
     * i+1 is category i. The list is rebuilt on each successful category load.
     */
    private List<String> tabList;

    private OneYuanAdapter oneYuanAdapter;
    /**
     * Backing list shared with oneYuanAdapter, so it is only cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one, and click positions would
     * point at the wrong items.
     */
    private List<OneYuanBean.DataBeanX.RecomGoodsListBean> mList = new ArrayList<>();
    /**
     * Page number sent with the goods request. Nothing here changes it, so it stays 1 and each
     * load replaces the grid rather than appending to it.
     */
    private int nowPage = 1;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Both values come from the launching intent and are only forwarded to the search page;
     * without extras they stay null and false.
     */
    private String shopId;
    private boolean isStore;

    @Override
    protected int getLayout() {
        return R.layout.activity_one_yuan;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light mode makes the status bar icons dark, so they stay visible on the white bar colour
        // set next.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        initData();
    }

    private void initView() {
        initAppBarStatus();
        // Three columns. The decoration below is given the same span count with 8 dp spacing, so
        // both numbers must change together.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Disabling nested scrolling stops the grid from dispatching nested scroll events to its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // This guard keeps a second decoration from stacking extra spacing if this setup runs
        // again on the same view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8.0F), true));
        }
        oneYuanAdapter = new OneYuanAdapter(mList);
        recyclerView.setAdapter(oneYuanAdapter);
        oneYuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList directly, which holds because the adapter was built on
                // that same list.
                bundle.putString("goodsId", mList.get(position).getGoodsId());
                // Open the detail page that matches the goods subtype
                switch (mList.get(position).getWssubtype()) {
                    case 0:
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case 3:
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                    case 4:
                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        break;
                    case 6:
                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        break;
                    case 7:
                        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        break;
                    case 8:
                        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        break;
                    case 9:
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        break;
                    // Subtypes without a case, such as 1, 2 or 5, ignore the click.
                    default:
                        break;
                }
            }
        });
        // Only pull-to-refresh is active, so onLoadMore is never triggered and stays empty.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * 初始化数据
     */
    final void initData() {
        // startLoading is called once for both requests, and each request's completion or error
        // path calls stopLoading itself.
        startLoading();
        getPfgTypeList();
        getData();
    }

    /**
     * Requests page nowPage with 10 items per page, using the stored location and the value
     * NumberUtils.getUpPrice derives from "1".
     */
    private void getData() {
        mApiHelper.getOneYuanGoodsList(GlobalFun.getLng(), GlobalFun.getLat(), NumberUtils.getUpPrice("1"), null, "", nowPage, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OneYuanBean>() {
                    @Override
                    public void onSuccess(OneYuanBean oneYuanBean) {
                        // A response without data leaves the current list as it is.
                        if (oneYuanBean.getData() == null) return;
                        setRecomGoodsList(oneYuanBean.getData().getRecomGoodsList());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // The retry waits 300 ms and then reloads everything through initData, not
                        // just the goods list.
                        showLoadErrorView("该分类下暂时没有商品", view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    /**
     * Acts only when nowPage is 1: it clears the list, adds the new items if there are any, and
     * redraws the grid. An empty or null list leaves the grid empty, and a response for any other
     * page is dropped.
     */
    final void setRecomGoodsList(List<OneYuanBean.DataBeanX.RecomGoodsListBean> list) {
        if (nowPage == 1) {
            mList.clear();
            if (!ListUtil.isEmpty(list)) {
                mList.addAll(list);
            }
            oneYuanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the categories with the fixed arguments shown. On error only this request is
     * retried, unlike the goods list, whose retry reruns initData.
     */
    final void getPfgTypeList() {
        mApiHelper.getPfgTypeList(String.valueOf(-1),null,
                GlobalFun.getLng(), GlobalFun.getLat(),null,0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean pfgTypeListBean) {
                        setTabViewPager(pfgTypeListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        showLoadErrorView("该分类下暂时没有商品", view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPfgTypeList();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPfgTypeList();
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
     * 设置Tab+ViewPager
     */
    final void setTabViewPager(PfgTypeListBean pfgTypeListBean) {
        // With no categories, the pager is left as it was and a no-content view is shown; clicking
        // it reloads both requests.
        if (ListUtil.isEmpty(pfgTypeListBean.getData())) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> {
                initData();
            });
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        tabList.add("全部");

        // The first fragment gets a null pfgTypeId, which is how the "all" tab is told apart from
        // a category tab.
        BaseFragment fragment = OneYuanFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pfgTypeId", null);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);

        // Titles and fragments are filled in two passes over the same data, so entry i of each
        // list stays aligned with the other.
        for (int i = 0; i < pfgTypeListBean.getData().size(); i++) {
            tabList.add(pfgTypeListBean.getData().get(i).getPfgTypeName1());
        }
        for (int i = 0; i < pfgTypeListBean.getData().size(); i++) {
            BaseFragment fragment1 = OneYuanFragment.newInstance();
            Bundle bundle1 = new Bundle();
            bundle1.putString("pfgTypeId", pfgTypeListBean.getData().get(i).getPfgTypeId1());
            fragment1.setArguments(bundle1);
            fragmentList.add(fragment1);
        }
        // Titles and fragments are both set before the adapter goes to the ViewPager. The tab
        // layout is attached only after that, so it reads the final page count and titles.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), 1);
        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Each successful load rebuilds all tabs and returns to the first one.
        viewPager.setCurrentItem(0);
    }

    /**
     * The binder routes clicks on these three views here; tv_title is wired up but does nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_title, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_title:
                break;
            // The search page receives a null pfgTypeId plus the shop extras read in onCreate.
            case R.id.iv_show_search:
                Bundle bundle = new Bundle();
                bundle.putString("pfgTypeId", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore", isStore);
                ActivityUtils.startActivity(SearchOneYuanActivity.class, bundle);
                break;
        }
    }

    /**
     * 设置AppBarLayout是否可拖动
     */
    private void initAppBarStatus() {
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)
                appBarLayout.getLayoutParams())
                .getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            // The casts above assume the app bar sits directly in a CoordinatorLayout with an
            // AppBarLayout.Behavior; any other parent or behaviour fails with an exception.
            // Returning true lets the user drag the app bar itself to expand or collapse it.
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;//false表示禁止
            }
        });
    }

    /**
     * 结束刷新状态
     */
    final void finishLoad() {
        stopLoading();
        // refresh is set to null when the bindings are cleared. A request that finishes after that
        // only stops the loader and skips the refresh call.
        if (refresh == null) return;
        refresh.finishRefresh();
    }
}
