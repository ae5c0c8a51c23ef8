/*
 * Shows a paged two-column grid of pool goods for the category, shop and store flag given in the
 * fragment arguments. init reads those arguments, sets up the grid and its adapter, and then
 * fetches page one. Pull-to-refresh resets nowPage to 1 and load-more increments it, and both then
 * send the same request. saveData handles each response: it replaces mData on page 1, appends to
 * it on later pages, and then notifies the adapter. The error paths and onFinish all call
 * finishLoading, and the error views retry after 300 ms. Tapping a card opens the detail screen
 * for that item's goodsId.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SellAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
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

public class SellFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SellAdapter mAdapter;
    /**
     * Overwritten from every response; the load-more handler compares mData.size() against it.
     */
    private int totalPage;
    private String searchKay;
    /**
     * The 1-based page to request. Page 1 makes saveData replace the list instead of extending it.
     */
    private int nowPage = 1;
    private String pfgTypeId;
    private String shopId;
    private boolean isStore;

    /**
     * The list handed to mAdapter. onItemClick indexes it by adapter position, so it must stay in
     * step with what the grid shows.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();


    public static SellFragment newInstance() {
        return new SellFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_selling;
    }

    @Override
    protected void init() {
        // With no arguments, the three fields stay null, null and false, so the request goes out
        // with no category or shop and isX set to 0.
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
            shopId = getArguments().getString("shopId");
            isStore = getArguments().getBoolean("isStore");
        }
        initView();
        loadData();

    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The decoration is added only when none is present, so the spacing does not double if
        // initView runs again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SellAdapter(mData);
        // The adapter shows this view whenever mData is empty.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More is requested only while this comparison holds. Otherwise the load-more
                // spinner is stopped and no more data is flagged.
                if (mData.size() < totalPage) {
                    // The page advances before the request, so for example page 1 becomes 2 and
                    // saveData appends the new items instead of clearing.
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear mData first. setNoMoreData(false)
                // re-enables load-more after an earlier end-of-data state.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    final void loadData() {
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // The store flag is sent as 1 when true and 0 when false.
        int isX = isStore ? 1 : 0;
        // Each request asks for the current nowPage with a fixed page size of 10 items.
        mApiHelper.getGoodsPoolList(0, 3, shopId, GlobalFun.getLng(), GlobalFun.getLat(), this.pfgTypeId, searchKay, nowPage, 10, isX)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean goodsPoolListBean) {
                        saveData(goodsPoolListBean);
                    }


                    @Override
                    public void onExceptions(ApiException e) {
                        // Both spinners are stopped before the error view covers the list.
                        finishLoading();
                        showLoadErrorView("该分类下暂时没有商品", v -> {
                            // The retry waits 300 ms and then calls loadData, which requests the
                            // current nowPage again without resetting it.
                            GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData();
                                }
                            }, 300);
                        });
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> {
                            GlobalFun.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadData();
                                }
                            }, 300);
                        });
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });


    }

    final void saveData(GoodsPoolListBean bean) {
        // totalPage is replaced on every response, so the load-more check always uses the latest
        // value.
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }

        // A null or empty goods list adds nothing, but the adapter is still notified, so a cleared
        // page 1 brings up the empty view.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * refresh may be null once the views are unbound, so the spinners are stopped only while it is
     * still set; stopLoading runs in every case.
     */
    final void finishLoading() {
        stopLoading();
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Only the tapped item's goodsId is passed to SellDetailActivity.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
    }
}
