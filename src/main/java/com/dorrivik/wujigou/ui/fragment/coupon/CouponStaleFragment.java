/*
 * Shows the user's coupons in a vertical pull-to-refresh list that pages through results from the
 * API. init builds the list and its listener, then loadData shows the loading indicator and asks
 * for the first page. Every reply goes through saveData, which replaces the list on page 1 and
 * appends on later pages, and initFinish stops whichever spinners are running. The refresh and
 * load-more handlers set nowPage before each request, while totalPage and mData hold the state the
 * paging test reads. This screen passes 2 to both the adapter and the request, where the unused
 * and used coupon fragments pass 0 and 1.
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

public class CouponStaleFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int nowPage = 1;
    private CouponAdapter mAdapter;
    private int totalPage;
    /**
     * saveData fills this list in place, and the adapter receives it once, in initView.
     */
    private List<MyCouponListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private List<GoodsId> mGoodsId = new ArrayList<>();

    public static CouponStaleFragment newInstance() {
        return new CouponStaleFragment();
    }

    @Override
    protected void init() {
        initView();
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_coupon_stale;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new CouponAdapter(mData,2);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter swaps in this placeholder view whenever mData is empty, including after an
        // empty first page.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request is made only while the list holds fewer entries than totalPage.
                // Otherwise the footer is marked as having no more data and its spinner is stopped
                // here, because no reply will come to stop it.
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
                // Resetting to page 1 makes saveData clear the list. The no-more-data flag is
                // lifted right away, before the reply arrives, so load-more works again
                // afterwards.
                nowPage = 1;
                getMyCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadData(){
        // stopLoading in initFinish ends this indicator on every outcome of the request.
        startLoading();
        getMyCouponList();
    }

    private void getMyCouponList() {
        // The work runs on an IO thread and the result arrives on the main thread, so saveData can
        // notify the adapter. bindToLifecycle ends the stream along with the fragment.
        mApiHelper.getMyCouponList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 2, 0, null, nowPage,null)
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
                        // Both error paths stop the spinners first, then offer a retry. The retry
                        // repeats the request with the current nowPage, so a failed load-more
                        // tries the same page again.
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
     * totalPage is overwritten from each reply. For example, page 1 with 10 items leaves 10
     * entries, and page 2 with 10 more leaves 20. A null or empty page adds nothing but still
     * notifies the adapter.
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
     * unbind nulls refresh, so the check keeps a late callback from failing on a torn-down view.
     */
    private void initFinish() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
