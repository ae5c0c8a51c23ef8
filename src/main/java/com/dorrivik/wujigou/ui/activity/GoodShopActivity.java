/*
 * Shows a paged, vertically scrolling list of recommended nearby shops and opens a shop's page
 * when one is tapped. onCreate builds the list and requests page 1. Pull-to-refresh resets nowPage
 * to 1 and load-more raises it, and both then call getNearShopList, which fetches on an IO thread
 * and delivers on the main thread. Successful replies go to saveData, which updates the mData list
 * that the adapter reads, and every outcome ends in finishRefresh so the refresh and load-more
 * indicators stop.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.GoodsShopAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.ShopListBean2;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodShopActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoodsShopAdapter mAdapter;
    /**
     * The adapter receives this same list by reference, so items added or cleared here appear
     * after notifyDataSetChanged.
     */
    private List<ShopListBean2.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Taken from the total reported in each successful reply; it stays 0 until the first reply
     * arrives.
     */
    private int totalPage;
    /**
     * Page number sent with the next request; page 1 means saveData replaces the list rather than
     * extending it.
     */
    private int nowPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_good_shop;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "推荐好店";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        initView();
        initData();
    }

    private void initView() {
        //recyclerView：
        // 1、设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 2、添加ItemDecoration，设置分割线
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 3.0F), false));
        // 3、创建Adapter，并指定数据集
        mAdapter = new GoodsShopAdapter(mData);
        // 4、设置Adapter
        recyclerView.setAdapter(mAdapter);

        // Opening a shop needs a logged-in user; otherwise a toast is shown and the login screen
        // opens instead, and the tapped shop is not opened afterwards.
        mAdapter.setOnShopItemClickLisener(new GoodsShopAdapter.OnShopItemClickLisener() {
            @Override
            public void onShopClick(String shopId) {
                if (GlobalFun.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                } else {
                    ToastUtils.show("请登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares the number of items already held with the reported total: with a total
                // of 25 and 10 items held, nowPage goes from 1 to 2 and the next page is
                // requested; once 25 are held, the footer stops and no-more-data is set.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNearShopList();
                } else {
                    finishRefresh();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear the old items when the reply arrives,
                // and lifting no-more-data lets load-more work again after the list had been
                // exhausted.
                nowPage = 1;
                getNearShopList();
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    private void initData() {
        getNearShopList();
    }

    private void getNearShopList() {
        // bindToLifecycle ties the request to the activity's lifecycle, so a reply that comes
        // after the activity ends is not delivered.
        mApiHelper.getNearShopList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), "", nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopListBean2>() {
                    @Override
                    public void onSuccess(ShopListBean2 bean) {
                        // A reply without a data block shows the empty view, whose retry calls
                        // initData and so reloads whatever page nowPage currently holds.
                        if (bean.getData() == null) {
                            showNoContentView("您附近暂时没有推荐好店", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> initData());
                            return;
                        }
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // The error view and the no-network view also retry through initData with
                        // the current nowPage.
                        finishRefresh();
                        showLoadErrorView("数据加载异常，请重新刷新数据", view -> initData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishRefresh();
                        showBadNetWorkView(view -> initData());
                    }

                    @Override
                    public void onFinish() {
                        finishRefresh();
                    }
                });
    }

    private void saveData(ShopListBean2 bean) {
        // The total is read from every reply, so each load-more decision uses the latest count.
        totalPage = bean.getData().getTotal();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getShopList())) {
            mData.addAll(bean.getData().getShopList());
        } else {
            // An empty shop list on any page shows the empty view, while items from earlier pages
            // stay in mData.
            showNoContentView("您附近暂时没有推荐好店", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> initData());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        // refresh becomes null once the view binding is released, so a reply that arrives late
        // skips the indicator calls.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
