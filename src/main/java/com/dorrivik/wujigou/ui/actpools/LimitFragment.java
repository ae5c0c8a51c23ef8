/*
 * Shows one category's paged list of limited-offer goods and opens the detail screen when an item
 * is tapped. init reads the category, shop, limit and store flag from the arguments, builds the
 * list, then fetches page 1. Pull-to-refresh resets nowPage to 1 and load-more increments it; both
 * go through getNearFlashSaleList, whose success path hands the response to saveData. Every end of
 * a request, whether success, error or failure, runs finishLoading so the loading view and the
 * refresh or load-more spinners stop.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.LimitGoodsAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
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

public class LimitFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private LimitGoodsAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, so saveData mutates it in place and then only notifies
     * the adapter.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    /**
     * nowPage is 1-based and is sent as the page number; totalPage is overwritten from every
     * response.
     */
    private int nowPage = 1, totalPage;

    private String pfgTypeId, searchKay, shopId, limit;
    private boolean isStore;

    public static LimitFragment newInstance() {
        return new LimitFragment();
    }

    /**
     * Arguments must be read before loadData, because the request uses limit, shopId, pfgTypeId
     * and isStore.
     */
    @Override
    protected void init() {
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
            shopId = getArguments().getString("shopId");
            limit = getArguments().getString("limit");
            isStore = getArguments().getBoolean("isStore");
        }
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(5), false));
        // Nested scrolling is turned off so the RecyclerView does not compete with the
        // SmartRefreshLayout around it for scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new LimitGoodsAdapter(mData);
        // The adapter shows this empty view whenever mData holds no items.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip)
                , GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));

        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // While mData.size() is below totalPage, the next page is requested; otherwise the
                // load-more spinner is closed at once without a request.
                if (mData.size() < totalPage) {
                    nowPage += 1;
                    getNearFlashSaleList();
                } else {
                    layout.finishLoadMore();
                    layout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to page 1 makes saveData clear mData before adding, so a refresh
                // replaces the list instead of appending to it.
                nowPage = 1;
                getNearFlashSaleList();
                layout.setNoMoreData(false);
            }
        });

    }

    final void loadData() {
        startLoading();
        getNearFlashSaleList();
    }

    private void getNearFlashSaleList() {
        // The API takes the store flag as an int, so true is sent as 1 and false as 0.
        int isStore1 = isStore ? 1 : 0;
        // limit must be a decimal integer string, because Integer.parseInt throws on anything
        // else. Results are requested 10 per page; subscribing on io and observing on the main
        // thread lets saveData touch the adapter safely.
        mApiHelper.getGoodsPoolList(Integer.parseInt(limit), 6, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, isStore1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {

                    @Override
                    public void onSuccess(GoodsPoolListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // Tapping the error view calls loadData again after a 300 ms delay, which
                        // shows the loading view and repeats the same page request.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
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

    final void saveData(GoodsPoolListBean bean) {
        // A page-1 response replaces the list, and any later page appends to it. For example, with
        // 10 items shown and nowPage 2, a 10-item response leaves 20 items.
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
        // refresh is null once the view binding has been unbound, so the check stops a late
        // response from dereferencing a cleared view.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly, because mData is the list the adapter displays.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_limit;
    }
}
