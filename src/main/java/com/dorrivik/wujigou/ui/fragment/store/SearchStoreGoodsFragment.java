/*
 * Lets the user search one supplier's goods and shows the results in a two-column staggered grid
 * with pull-to-refresh and paging. init reads the shop id and builds the list but sends no
 * request. The first request comes either from the search button, which stores the trimmed keyword
 * and calls loadData, or from a pull-to-refresh. Every request runs through searchGoodsList, whose
 * success path fills mData via saveData, and finishLoading closes the loading and refresh states.
 * Closing or pressing back hides the fragment instead of removing it, so the keyword, page and
 * results remain when it is shown again.
 */
package com.dorrivik.wujigou.ui.fragment.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SearchStoreGoodsAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.view.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商搜索商品
 */
public class SearchStoreGoodsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    /**
     * shopId comes from the arguments set by newInstance; searchKey is null until the first search
     * and then holds the trimmed search text.
     */
    private String shopId, searchKey;

    /**
     * Next page to request, counted from 1; it is reset on refresh and on each new search.
     */
    private int nowPage = 1;
    /**
     * Taken from each response and compared only in the load-more check.
     */
    private int totalPage;
    private SearchStoreGoodsAdapter mAdapter;

    /**
     * Owned here and shared with the adapter, so it is edited in place and followed by a notify.
     */
    private List<StoreGoodsListBean.DataBeanX.GoodsList> mData = new ArrayList<>();

    /**
     * @param shopId 供应商 id
     */
    public static SearchStoreGoodsFragment newInstance(String shopId) {
        SearchStoreGoodsFragment fragment = new SearchStoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_store_goods;
    }

    @Override
    protected void init() {
        // Without arguments, shopId stays null and is sent in the request as null.
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is turned off, so the scroll listener below invalidates span assignments
        // whenever the scroll state changes, letting the staggered layout recompute which column
        // each item sits in.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Only one spacing decoration is added, even if init runs again on the same view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(2, 8));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SearchStoreGoodsAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();
            }
        });

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A further page is requested only while the loaded item count is below totalPage;
                // otherwise the footer closes and is marked as having no more data, and no request
                // runs.
                if (mData.size() < totalPage) {
                    nowPage++;
                    searchGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 so that saveData replaces rather than appends, and
                // resetting the no-more-data flag re-enables load-more; the current searchKey is
                // reused.
                nowPage = 1;
                searchGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    final void loadData() {
        startLoading();
        searchGoodsList();
    }

    /**
     * 获取供应商商品列表
     */
    private void searchGoodsList() {
        // The request carries the shop id, the current page and the keyword; bindToLifecycle ties
        // it to the fragment lifecycle, and results arrive on the main thread because the
        // callbacks touch views and mData.
        mApiHelper.getGoodsList("0", shopId, null, nowPage, searchKey).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StoreGoodsListBean>() {

                    @Override
                    public void onSuccess(StoreGoodsListBean bean) {
                        // A response without data shows the error view instead of reaching
                        // saveData, which reads getData() without a check, and the current list is
                        // left unchanged.
                        if (bean.getData() == null) {
                            showLoadErrorView("该分类下暂时没有商品", (View v) ->
                                    GlobalFun.getHandler().postDelayed(SearchStoreGoodsFragment.this::loadData, 300));
                        } else {
                            saveData(bean);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // The retry action waits 300 ms on the shared handler, then loadData shows
                        // loading again and repeats the request with the current nowPage and
                        // searchKey.
                        showLoadErrorView("该分类下暂时没有商品", (View v) ->
                                GlobalFun.getHandler().postDelayed(SearchStoreGoodsFragment.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(SearchStoreGoodsFragment.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    final void saveData(StoreGoodsListBean bean) {
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list and later pages append. For example, with 10 results shown, a
        // new search returning 4 leaves 4, while a load-more returning 4 leaves 14.
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty goods list adds nothing but still notifies the adapter, so a search with no
        // results shows the empty view.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }


    @Override
    public boolean onBackPressed() {
        // The fragment is hidden rather than removed, and returning true reports the back press as
        // handled.
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
        return true;
    }

    @OnClick({R.id.iv_finish, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.iv_search:
                // The trimmed text becomes the keyword for this page and for all later pages and
                // refreshes; an empty box sends an empty string.
                searchKey = etSearch.getText().toString().trim();
                // Resetting the page before loadData makes saveData replace the old results
                // instead of appending to them.
                nowPage = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // goodsId is passed under "goodsId", and the integer wssubtype picks the detail screen;
        // any value not listed opens nothing.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        switch (mData.get(position).getWssubtype()) {
            case 0:
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case 3:
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case 6:
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 7:
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8:
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case 9:
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
        }
    }
}
