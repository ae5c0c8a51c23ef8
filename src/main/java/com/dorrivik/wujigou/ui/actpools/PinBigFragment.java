/*
 * Shows a paged two-column grid of goods from the goods-pool API, filtered by the category id,
 * shop id and store flag read from the fragment arguments. init reads those arguments, sets up the
 * grid and the pull-to-refresh and load-more listeners, then loadData sends the first request.
 * Every successful response goes through saveData, which rewrites mData, the same list the adapter
 * renders, and finishLoading closes the loading and refresh indicators. Pull-to-refresh goes back
 * to page 1, load-more moves to the next page, and tapping a cell opens the detail screen for that
 * item's goods id.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.PinBigAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PinBigFragment extends CacheFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Category id from the arguments, passed unchanged to the API as a filter; it stays null when
     * no arguments were given.
     */
    private String pfgTypeId;
    private String searchKay;
    private String shopId;
    private boolean isStore;
    /**
     * One-based page number for the next request; the page size is fixed at 10 in getNgGoodsList.
     */
    private int nowPage = 1;
    /**
     * Set from each response in saveData and compared against in onLoadMore; it is 0 until the
     * first response arrives.
     */
    private int totalPage;
    private PinBigAdapter mAdapter;
    /**
     * The adapter gets this exact list, so saveData mutates it in place and onItemClick reads it
     * by adapter position.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static PinBigFragment newInstance() {
        return new PinBigFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pin_big;
    }

    @Override
    protected void init() {
        // Arguments are optional; without them the ids stay null and isStore stays false, but the
        // request is still sent.
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
            shopId = getArguments().getString("shopId");
            isStore = getArguments().getBoolean("isStore");
        }
        initView();
        loadData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Decorations stack, so the count check keeps the 8dp grid spacing from being added twice
        // if init runs again on a view that already has it.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            GridItemDecoration gridItemDecoration = new GridItemDecoration(2, SizeUtils.dp2px(8), true);
            this.recyclerView.addItemDecoration(gridItemDecoration);
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new PinBigAdapter(mData);
        // This empty view is shown by the adapter whenever mData is empty, including after a
        // page-1 response with no goods.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested only while mData.size() is below totalPage; otherwise
                // the footer is closed and marked as having no more data, so further pulls stop
                // asking.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes saveData clear the old items before adding new ones,
                // and clearing the no-more flag lets load-more work again after a refresh.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Shows the loading state before requesting; the error views also use this as their retry
     * action, and it keeps the current nowPage.
     */
    final void loadData() {
        startLoading();
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // The API takes the store flag as 1 or 0 rather than a boolean.
        int isStoreInt = this.isStore ? 1 : 0;
        // Sends the shop id, the current longitude and latitude, the category, the search key and
        // the current page, with 10 items per page.
        mApiHelper.getGoodsPoolList(0, 7, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, isStoreInt)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean bean) {
                        // Success only stores the data; the indicators are closed in onFinish.
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Indicators are stopped before the error view replaces the content, and
                        // its retry calls loadData 300 ms later through the shared handler.
                        finishLoading();
                        showLoadErrorView("该分类下暂时没有商品",
                                view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadData();
                                    }
                                }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        // A network failure gets the bad-network view, whose retry also reloads
                        // 300 ms later with the same page number.
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    /**
     * totalPage is overwritten by every response; page 1 replaces the list, and later pages append
     * to it. A null or empty goods list leaves mData as it was, but the adapter is still notified.
     */
    final void saveData(GoodsPoolListBean bean) {
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        // refresh becomes null once the view bindings are cleared, so a late callback after unbind
        // skips the layout calls.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position lines up with mData because the adapter was built on this same list.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
    }
}
