/*
 * Lists the user's unused coupons in a vertical pull-to-refresh list, paging through API results
 * as the user scrolls. init sets up the list and the refresh listener, then loadData shows the
 * loading indicator and fetches the first page. Each reply is merged by saveData, which replaces
 * the entries on page 1 and appends them on later pages, and initFinish closes the loading
 * indicator and both refresh spinners. nowPage is shared by the two gesture handlers and the
 * request, while totalPage and mData decide whether load-more fetches. The value 0 goes to both
 * the adapter and the request, where the stale and used fragments pass 2 and 1.
 */
package com.dorrivik.wujigou.ui.fragment.coupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class CouponUnusedFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int nowPage = 1;
    private CouponAdapter mAdapter;
    private int totalPage;
    /**
     * The list is mutated in place by saveData and handed to the adapter only once, in initView.
     */
    private List<MyCouponListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private List<GoodsId> mGoodsId = new ArrayList<>();

    public static CouponUnusedFragment newInstance() {
        return new CouponUnusedFragment();
    }

    @Override
    protected void init() {
        initView();
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_coupon_unused;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new CouponAdapter(mData, 0);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // When mData has no entries, the adapter shows this placeholder instead of rows.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested only while mData.size() is below totalPage. In the
                // other branch no request follows, so the footer is flagged as exhausted and its
                // spinner is closed directly.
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
                // Page 1 tells saveData to replace the list. The no-more-data flag is cleared
                // straight after the asynchronous request is sent, so later load-more gestures are
                // not blocked.
                nowPage = 1;
                getMyCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        // This indicator ends in initFinish, which every reply path reaches.
        startLoading();
        getMyCouponList();
    }

    private void getMyCouponList() {
        // The request runs on an IO thread and its result is observed on the main thread, where
        // the adapter is updated. bindToLifecycle disposes the stream as the fragment's lifecycle
        // ends.
        mApiHelper.getMyCouponList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 0, 0, null, nowPage, null)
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
                        // The spinners stop before the error view appears. Its retry reissues the
                        // request for the current nowPage, so a load-more that failed retries the
                        // same page rather than the next one.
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
     * totalPage takes the latest reply's value. For example, page 1 with 8 items gives 8 entries,
     * and page 2 with 5 items gives 13. A null or empty page adds nothing, yet the adapter is
     * still notified, so a cleared list shows the empty view.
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
     * refresh becomes null after unbind, and the guard stops a reply that arrives later from
     * touching it.
     */
    private void initFinish() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
