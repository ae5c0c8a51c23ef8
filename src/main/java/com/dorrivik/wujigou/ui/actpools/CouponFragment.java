/*
 * Shows a pull-to-refresh, load-more list of shops from getNearFreeCouponList, requested with the
 * user id, longitude, latitude, a page number and the value 3. It differs from CashFragment only
 * in that value and in the empty-list message. init builds the list and listener, then requests
 * page 1. Refresh resets nowPage to 1 and load-more raises it. Each response reaches saveData on
 * the main thread, which replaces or extends mData and redraws the adapter. nowPage, totalPage and
 * mData are shared by the listener, callbacks and saveData.
 */
package com.dorrivik.wujigou.ui.actpools;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponShopListAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.NearFreeCouponListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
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

public class CouponFragment extends BaseFragment {

    /**
     * Sets no arguments Bundle; page state starts from the field defaults.
     */
    public static CouponFragment newInstance() {
        CouponFragment couponFragment = new CouponFragment();

        return couponFragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Rows behind the adapter: page 1 clears it and later pages append to it. Its size is what
     * onLoadMore compares with totalPage.
     */
    private ArrayList<NearFreeCouponListBean.DataBeanX.ShopBeanListBean> mData = new ArrayList<>();
    private CouponShopListAdapter mAdapter;
    /**
     * Page sent with the next request: starts at 1, is reset by refresh, and is raised before each
     * load-more request.
     */
    private int nowPage = 1;
    /**
     * Set by saveData from each response. It stays 0 until the first one, so an early load-more
     * finds 0 < 0 false and marks no more data.
     */
    private int totalPage;

    @Override
    protected int getLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void init() {
        // initView must run before loadData, since saveData notifies the mAdapter that initView
        // creates.
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Puts a 9dp gap, converted to pixels, between rows.
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(9), false));

        // Built with the same value 3 that every request sends.
        mAdapter = new CouponShopListAdapter(mData, 3);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares rows held with totalPage. With totalPage 3 and 2 rows held, nowPage
                // goes from 1 to 2 and page 2 is requested; with 3 or more rows, load-more ends.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNearFreeCouponList();
                } else {
                    // No request follows, so the load-more animation is ended here. setNoMoreData
                    // then blocks load-more until a refresh clears it.
                    finishRefresh();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes saveData clear mData first, so a refresh replaces the list.
                // setNoMoreData(false) re-opens load-more after an earlier end of list.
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
        // and mData. bindToLifecycle ties the subscription to the fragment's lifecycle.
        mApiHelper.getNearFreeCouponList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), nowPage, 3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearFreeCouponListBean>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onSuccess(NearFreeCouponListBean response) {
                        stopLoading();
                        // saveData does not end the refresh or load-more animation; the error
                        // handlers and onFinish call finishRefresh.
                        saveData(response);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        finishRefresh();
                        // The retry reruns loadData with the current nowPage, so after a failed
                        // load-more it asks for that page again rather than page 1.
                        showLoadErrorView("您的附近的店铺,没有优惠券", v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        finishRefresh();
                        // The bad-network retry also keeps the current nowPage.
                        showBadNetWorkView(v -> {
                            loadData();
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                        // Ends both the refresh and the load-more indicator, whichever one started
                        // this request.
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
            // The empty view's retry calls loadData with nowPage still 1.
            showNoContentView("您附近暂时没有优惠券", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> loadData());
        }
        // Uses a full notify because the list may have been cleared and refilled in one step.
        mAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        // refresh is set to null when the view binding unbinds, so a late callback skips these
        // calls.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
