/*
 * Lists nearby shops from getNearFreeCouponList, requested with the user id, longitude, latitude,
 * a page number and the value -1, with pull-to-refresh and load-more paging. onCreate registers
 * with EventBus, styles the status bar, sets up the list and loads page 1. A CouponEvent also
 * reloads from page 1. Every response passes through saveData, which replaces mData on page 1 and
 * appends otherwise, then redraws the adapter. Unlike the fragments, loading shows a progress
 * dialog, and onDestroy unregisters from EventBus.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponShopListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.NearFreeCouponListBean;
import com.dorrivik.wujigou.event.CouponEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//免费领券
public class CouponActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Rows behind the adapter: page 1 clears it and later pages append to it.
     */
    private List<NearFreeCouponListBean.DataBeanX.ShopBeanListBean> mData = new ArrayList<>();
    private CouponShopListAdapter mAdapter;

    /**
     * Next page to request. It is reset to 1 by refresh and by onCoupon, and raised before each
     * load-more request.
     */
    private int nowPage = 1;
    /**
     * Total from the last response. It is 0 until one arrives, so an early load-more finds 0 < 0
     * false and marks no more data.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onCoupon only receives events
        // between the two.
        EventBus.getDefault().register(this);
        // Light status bar mode pairs with the white status bar color set on the next line.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // initView must run before loadData, since saveData notifies the adapter that initView
        // creates.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first, so unregister is only called on a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler updates the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(CouponEvent event) {
        // Page 1 makes saveData clear the list. setNoMoreData(false) re-opens load-more if an
        // earlier end of list closed it.
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(9), false));

        // Built with the same value -1 that each request sends.
        mAdapter = new CouponShopListAdapter(mData, -1);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares the rows held with totalPage. With totalPage 3 and 2 rows held, nowPage
                // rises and the next page is requested; with 3 or more rows, load-more ends.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNearFreeCouponList();
                } else {
                    // No request follows, so the animation is ended here. setNoMoreData then
                    // blocks further load-more until refresh or onCoupon clears it.
                    finishRefresh();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again at page 1 so that saveData replaces the list.
                nowPage = 1;
                getNearFreeCouponList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }


    private void loadData() {
        getNearFreeCouponList();
    }

    private void getNearFreeCouponList() {
        // The request runs on io and its callbacks run on the main thread, where they touch views
        // and mData. bindToLifecycle ties the subscription to the activity's lifecycle.
        mApiHelper.getNearFreeCouponList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), nowPage, -1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearFreeCouponListBean>() {
                    @Override
                    public void onStart() {
                        // Shows a progress dialog with an empty message, where the fragments call
                        // startLoading.
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(NearFreeCouponListBean response) {
                        closeProgressDialog();
                        // saveData leaves the refresh and load-more animations to finishRefresh,
                        // which the error handlers and onFinish call.
                        saveData(response);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                        finishRefresh();
                        // The retry keeps the current nowPage, so after a failed load-more it asks
                        // for that same page again.
                        showLoadErrorView("您的附近的店铺,没有优惠券", v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        finishRefresh();
                        // The bad-network retry likewise reuses the current nowPage.
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        finishRefresh();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty page 1 shows the empty view;
     * an empty later page keeps earlier rows.
     */
    private void saveData(NearFreeCouponListBean response) {
        // Kept for onLoadMore's next comparison.
        totalPage = response.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(response.getData().getShopBeanList())) {
            mData.addAll(response.getData().getShopBeanList());
        } else if (nowPage == 1) {
            // The empty view's retry reloads with nowPage still 1.
            showNoContentView("您附近暂时没有优惠券", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> loadData());
        }
        // Uses a full notify, since the list may have been cleared and refilled at once.
        mAdapter.notifyDataSetChanged();

    }

    private void finishRefresh() {
        // refresh becomes null once the view binding unbinds, so a late callback skips these
        // calls.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "免费领券";
    }
}
