/*
 * Searches a goods pool by keyword and shows the matches in a two-column grid with pull-to-refresh
 * and load-more paging. Intent extras set the shop id, type id and store flag once in init. The
 * search button stores the trimmed keyword, resets to page one and calls loadData, which shows the
 * loading state and runs getNgGoodsList. The request runs on the io scheduler, and saveData on the
 * main thread either replaces mData (page one) or appends to it, then notifies the adapter.
 * nowPage, totalPage and mData are shared paging state, read by the refresh listener and the item
 * click handler.
 */
package com.dorrivik.wujigou.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SellAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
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

public class SearchSellActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_search_finish)
    ImageView ivSearchFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * searchKay stays null until the search button is pressed, and every fetch before that does
     * nothing; shopId and pfgTypeId come only from the intent extras and are sent to the API as
     * they are.
     */
    private String shopId, searchKay, pfgTypeId;
    /**
     * nowPage is the page the next fetch asks for and starts at 1; totalPage is overwritten by
     * every successful response.
     */
    private int nowPage = 1, totalPage;
    private boolean isStore;
    /**
     * Holds the goods shown in the grid; onItemClick reads it by adapter position, so its order
     * must match what the adapter shows.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private SellAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_sell;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        init();
    }

    private void init() {
        // Without extras, all three fields keep their defaults: null ids and isStore false.
        if (getIntent().getExtras() != null) {
            pfgTypeId = getIntent().getExtras().getString("pfgTypeId");
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        // This first call finds searchKay still null, so it only ends the loading state and sends
        // no request.
        loadData();

    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The guard stops a second spacing decoration from being added if the grid is set up
        // again, which would double the 8dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            GridItemDecoration gridDecoration = new GridItemDecoration(
                    2, SizeUtils.dp2px(8), true);
            recyclerView.addItemDecoration(gridDecoration);

        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new SellAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches the next page while mData.size() is below totalPage; otherwise
                // it only ends the load-more animation and sends no request.
                if (mData.size() < totalPage) {
                    // nowPage is raised before the fetch so that saveData sees a page above 1 and
                    // appends instead of replacing: page 1 holds ten items, the pull makes nowPage
                    // 2, and the next ten are added after them.
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes saveData clear mData before it adds the fresh results.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    final void loadData() {
        startLoading();
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // A null or empty keyword ends any spinner (the initial loader, refresh or load-more) and
        // returns without calling the API, so the list keeps its current contents.
        if (TextUtils.isEmpty(searchKay)) {
            finishLoading();
            return;
        }
        // isX is sent as 1 when the screen was opened with isStore true, and as 0 otherwise.
        int isX = 0;
        if (isStore) {
            isX = 1;
        }
        // Asks for page nowPage with 10 items per page, using the current longitude and latitude
        // from GlobalFun; bindToLifecycle ties the subscription to this activity's lifecycle.
        mApiHelper.getGoodsPoolList(0, 3, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, isX)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean result) {
                        saveData(result);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // The retry action calls loadData again after a 300 ms delay on the shared
                        // handler, reusing the current nowPage and searchKay.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(SearchSellActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(SearchSellActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();

                    }
                });
    }

    /**
     * Stores totalPage first, then replaces the list on page 1 or appends on later pages; a null
     * or empty goods list adds nothing, so a first page with no results leaves mData empty and the
     * adapter shows its empty view.
     */
    final void saveData(GoodsPoolListBean resultBean) {
        if (resultBean.getData() == null) {
            return;
        }
        totalPage = resultBean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(resultBean.getData().getGoodsList())) {
            mData.addAll(resultBean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the base loading view and both refresh-layout animations; the binding's unbind sets
     * refresh to null, and this check skips the layout calls in that case.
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
        Bundle mBundle = new Bundle();
        // The detail screen receives only the goods id of the tapped cell.
        mBundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(SellDetailActivity.class, mBundle);
    }

    @OnClick({R.id.iv_search, R.id.iv_search_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The keyword is trimmed, so input made only of spaces becomes empty and
                // getNgGoodsList sends no request.
                searchKay = etSearch.getText().toString().trim();
                nowPage = 1;
                loadData();
                break;
            case R.id.iv_search_finish:
                finish();
                break;
        }
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }
}
