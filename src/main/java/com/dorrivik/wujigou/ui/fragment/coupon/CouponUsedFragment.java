/*
 * Presents the user's used coupons as a vertical pull-to-refresh list, loaded page by page from
 * the API. init creates the list and registers the gesture listener, then loadData raises the
 * loading indicator and requests page 1. Replies go through saveData, which resets the entries for
 * page 1 and extends them for later pages, and initFinish ends the indicator and both spinners.
 * nowPage is set by the refresh and load-more handlers before each request, and totalPage with
 * mData decides when paging stops. Both the adapter and the request receive 1, where the stale and
 * unused fragments use 2 and 0.
 */
package com.dorrivik.wujigou.ui.fragment.coupon;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.GoodsId;
import com.dorrivik.wujigou.bean.bean.MyCouponListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponUsedFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int nowPage = 1;
    private CouponAdapter mAdapter;
    private int totalPage;
    /**
     * Passed once to the adapter in initView and then only changed in place by saveData.
     */
    private List<MyCouponListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private List<GoodsId> mGoodsId = new ArrayList<>();

    public static CouponUsedFragment newInstance() {
        return new CouponUsedFragment();
    }

    @Override
    protected void init() {
        initView();
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_coupon_used;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new CouponAdapter(mData,1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter displays this view whenever mData holds no coupons.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is fetched only while the entry count is under totalPage. Otherwise
                // no request follows, so the footer is set to no-more-data and its spinner is
                // stopped here.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getMyCouponList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes saveData discard the old entries. The no-more-data flag is reset
                // immediately rather than in the reply, which lets load-more work again.
                nowPage = 1;
                getMyCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadData(){
        // initFinish ends this indicator on success and on either error path.
        startLoading();
        getMyCouponList();
    }

    private void getMyCouponList() {
        // The request is subscribed on an IO thread and observed on the main thread, so adapter
        // updates stay on the UI thread. bindToLifecycle tears the stream down with the fragment.
        mApiHelper.getMyCouponList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 1, 0, null, nowPage,null)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyCouponListBean>() {
                    @Override
                    public void onSuccess(MyCouponListBean myCouponListBean) {
                        saveData(myCouponListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Spinners are closed before the retry view is shown. Retrying reuses the
                        // current nowPage, so a failed load-more asks for the same page again.
                        initFinish();
                        showLoadErrorView("加载错误，点击重新加载", v -> {
                            getMyCouponList();
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                        showBadNetWorkView(v -> {
                            getMyCouponList();
                        });
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    /**
     * totalPage follows the newest reply. For example, page 1 returning 6 items yields 6 entries,
     * and page 2 returning 6 more yields 12. A null or empty page adds nothing but still triggers
     * a redraw.
     */
    private void saveData(MyCouponListBean bean) {
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getShopBeans())) {
            mData.addAll(bean.getData().getShopBeans());
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * unbind sets refresh to null, so the check guards against a reply that lands after teardown.
     */
    private void initFinish() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
