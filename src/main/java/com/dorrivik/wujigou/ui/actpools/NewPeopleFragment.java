/*
 * Shows a two-column grid of goods from a paged goods-pool request, filtered by pfgTypeId and
 * shopId read from the fragment arguments. init sets up the grid, adapter and refresh listener,
 * then loadData issues the first request. getNewPment fetches page nowPage on an IO thread and
 * delivers the result on the main thread. saveData replaces the list for page 1 and appends for
 * later pages, updating the mData list the adapter also holds. Tapping an item or one of its child
 * views opens the detail screen for that item's goodsId.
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
import com.dorrivik.wujigou.adapter.NewPeopleAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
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

public class NewPeopleFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private NewPeopleAdapter mAdapter;
    private String pfgTypeId;  //商品分类
    /**
     * One-based page sent with each request; refresh resets it to 1 and load-more increments it.
     */
    private int nowPage = 1;
    private String shopId;
    /**
     * Overwritten from every response and read by the load-more check.
     */
    private int totalPage;
    private String searchKay;// 模糊查询
    /**
     * The same list instance is handed to the adapter, so changes here followed by
     * notifyDataSetChanged redraw the grid; it must not be reassigned.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();


    /**
     * No arguments are set here, so both filters stay null unless the caller adds arguments before
     * init runs.
     */
    public static NewPeopleFragment newInstance() {
        return new NewPeopleFragment();
    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_new_people;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
            shopId = getArguments().getString("shopId");
        }
        initView();
        loadData();
    }

    private void initView() {

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The guard keeps a second spacing decoration from stacking up if initView runs again on
        // the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {

            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new NewPeopleAdapter(mData);
        // The adapter shows this view whenever mData is empty, including after an empty first
        // page.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more proceeds only while mData.size() is below totalPage; otherwise the
                // footer is closed and marked as out of data.
                if (mData.size()<totalPage){
                    // Incremented before the request so the next page is fetched; because nowPage
                    // is then not 1, saveData appends instead of clearing.
                    nowPage++;
                    getNewPment();
                }else {
                    refreshLayout.finishLoadMore();
                    // Sets the no-more-data flag, so the footer stops offering load-more
                    // attempts.
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes saveData clear the old items before adding the fresh first
                // page.
                nowPage=1;
                getNewPment();
                // Cleared right after the request is issued, so load-more works again.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    final void loadData() {
        // Shows the base class's loading state, which finishLoading hides again in every callback.
        startLoading();
        getNewPment();
    }

    private void getNewPment() {
        // Asks for page nowPage with 10 items per page, sending the current longitude and
        // latitude. bindToLifecycle ties the subscription to the fragment's lifecycle, and
        // observeOn ensures the adapter is only touched on the main thread.
        mApiHelper.getGoodsPoolList(0, 9, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, 0)
                .compose(this.bindToLifecycle())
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
                        // The retry click reruns loadData 300 ms later through GlobalFun's
                        // handler, restarting the loading state.
                        showLoadErrorView("该分类下暂时没有商品", view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        // Shows the network-failure view with the same delayed retry as the error
                        // case.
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

    final void saveData(GoodsPoolListBean bean) {
        totalPage = bean.getData().getTotalPage();

        // Example: after a refresh nowPage is 1, so previous items are dropped; a later page-2
        // response of 10 items grows mData from 10 to 20.
        if (nowPage == 1)
            mData.clear();
        // An empty or null goods list adds nothing, but the adapter is still notified so an empty
        // first page shows the empty view.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList()))
            mData.addAll(bean.getData().getGoodsList());
        mAdapter.notifyDataSetChanged();

    }


    final void finishLoading() {
        stopLoading();
        // The view binding nulls refresh in unbind, so this check covers a callback that arrives
        // after that.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData, which is the adapter's own list, so it matches the tapped cell;
        // the id is passed under the key goodsId.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child-view tap does the same as tapping the whole item.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);

    }
}
