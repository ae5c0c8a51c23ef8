/*
 * Shows a shop's recommended goods in a two-column staggered grid, loaded page by page from the
 * API for the "shopId" extra of the launching intent. onCreate sets up the list and its
 * pull-to-refresh and load-more handlers, then asks for page 1. Every request reads the shared
 * nowPage, and saveData either replaces or extends the shared mData list that the adapter draws.
 * Tapping an item opens a detail screen chosen by the item's rtType and passes it the item's
 * goodsId.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.StoreRecommendListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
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
import com.dorrivik.wujigou.utils.BarUtils;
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

public class StoreRecommendListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Read from the intent's "shopId" extra; it stays null when the intent has no extras and is
     * then sent as null with every request.
     */
    private String shopId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private StoreRecommendListAdapter mAdapter;
    /**
     * nowPage is the page the next request asks for and starts at 1; totalPage is overwritten by
     * each successful response and stays 0 until the first one arrives.
     */
    private int nowPage = 1, totalPage;
    /**
     * The adapter is built over this list, so the grid updates by clearing or adding to it in
     * place and then calling notifyDataSetChanged.
     */
    private List<NearGoodsListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_store_recommend_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "更多推荐";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        if (this.getIntent().getExtras() != null) {
            shopId = this.getIntent().getExtras().getString("shopId");
        }

        // initView must run before initData, because the success path of the request uses
        // mAdapter, which initView creates.
        initView();
        initData();
    }

    private void initData() {
        // The loading state started here is cleared in initFinish, which both failure callbacks
        // and onFinish call.
        startLoading();
        getRecommendGoodsList(shopId);
    }

    private void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置GapStrategy为GAP_HANDLING_NONE
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setHasFixedSize(true);
        // With gap handling turned off, columns are not rebalanced on their own, so this listener
        // recomputes span assignments each time the scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态变化时重新分配span
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The count check keeps the 8-unit spacing from being added a second time if initView runs
        // again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(2, 8));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new StoreRecommendListAdapter(mData, 0);
        //空布局
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        // Clicks come back to onItemClick below, where the position indexes mData.
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mData.size() < totalPage) {
                    // Moving nowPage forward before the request makes the call fetch the next
                    // page, and saveData then appends it because nowPage is no longer 1.
                    nowPage++;
                    getRecommendGoodsList(shopId);
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear mData before adding the new results,
                // so a refresh replaces the list instead of adding to it.
                nowPage = 1;
                getRecommendGoodsList(shopId);
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void getRecommendGoodsList(String shopId) {
        // Asks for page nowPage for this shop and the current user, with null as the third
        // argument. The call is bound to the activity lifecycle and runs on an IO thread, and its
        // callbacks arrive on the main thread, where the views and mData are changed.
        mApiHelper.getRecommendGoodsList(shopId, GlobalFun.getUserId(),
                null, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                        // The retry asks for the same nowPage again, so a failed load-more retries
                        // that page instead of starting over.
                        showBadNetWorkView(v -> getRecommendGoodsList(shopId));
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        initFinish();
                        showLoadErrorView("商品加载错误,点击重新加载",
                                v -> getRecommendGoodsList(shopId));
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }


    private void saveData(NearGoodsListBean bean) {
        // totalPage is taken from every response, so the next load-more check always uses the
        // latest value.
        totalPage = bean.getData().getTotalPage();
        // Example: after a refresh nowPage is 1, so the old items are dropped; when page 2
        // arrives, its goods are added after the ones already shown.
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty or missing goods list adds nothing, but the adapter is still told to redraw, so
        // the empty view appears if mData is empty.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList()))
            mData.addAll(bean.getData().getGoodsList());
        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        stopLoading();
        // The null check covers calls that arrive after the view bindings have been cleared.
        if (refresh != null) {
            // Both are finished because the request does not record whether a refresh or a
            // load-more started it.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Every detail screen gets the item's id under the "goodsId" key.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // rtType values not listed below, such as "1", "2" or "5", match no case and open nothing.
        switch (mData.get(position).getRtType()) {
            //0：普通商品
            case "0":
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            //3：限时出售
            case "3":
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            //4: 满减
            case "4":
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            //6: 限时回购
            case "6":
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            //7: 拼大牌
            case "7":
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            //8: 拼本店
            case "8":
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            //9新人专享商品
            case "9":
                ActivityUtils.startActivity( NewPeopleDetailActivity.class, bundle);
                break;
        }

    }
}
