/*
 * Shows a two-column grid of goods fetched page by page from getGoodsPoolList and opens a detail
 * screen when an item is tapped. init reads the arguments, builds the list and starts the first
 * load. Pull-to-refresh resets nowPage to 1, and load-more raises it before the same request runs
 * again. saveData then replaces or extends mData, the list the adapter also displays.
 * finishLoading ends the spinners on success, error or finish.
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
import com.dorrivik.wujigou.adapter.PinShallAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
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

public class PinShallFragment extends CacheFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PinShallAdapter mAdapter;
    private boolean isStore;

    /**
     * Shared with mAdapter, which was built with this same list, so changes here followed by
     * notifyDataSetChanged are what the grid shows.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private String pfgTypeId;
    /**
     * Page number sent with each request; 1 means the list is reloaded from the start.
     */
    private int nowPage = 1;
    /**
     * Value reported by the last response and read by onLoadMore to decide whether to request
     * another page.
     */
    private int totalPage;

    private String searchKay;
    private String shopId;

    public static PinShallFragment newInstance() {
        return new PinShallFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pin_shall;
    }

    @Override
    protected void init() {
        // Arguments are optional; without them shopId and pfgTypeId stay null and isStore stays
        // false.
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
            shopId = getArguments().getString("shopId");
            isStore =getArguments().getBoolean("isStore");
        }
        initView();
        loadData();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The spacing decoration is added only when none exists, so running initView again does
        // not stack extra 8dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8.0F), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new PinShallAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Requests the next page only while the loaded item count is below totalPage;
                // otherwise it stops the footer and marks that no more data exists.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                nowPage = 1;
                getNgGoodsList();
                // Clears the no-more-data flag set by onLoadMore so that paging works again after
                // a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    final void loadData() {
        startLoading();
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // The request takes the store flag as an int, so true becomes 1 and false becomes 0.
        int isStore=0;
        if(this.isStore){
            isStore=1;
        }
        // Requests page nowPage with 10 items per page, tied to the fragment lifecycle, run on the
        // io scheduler and delivered on the main thread.
        mApiHelper.getGoodsPoolList(0,8, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay,  nowPage, 10,isStore)
                .compose(bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GoodsPoolListBean>() {
            @Override
            public void onSuccess(final GoodsPoolListBean bean) {
                saveData(bean);
            }

            @Override
            public void onExceptions(ApiException e) {
                finishLoading();
                // The retry button waits 300 ms on the global handler before calling loadData
                // again, which shows the loading state and repeats the same page request.
                showLoadErrorView("该分类下暂时没有商品", v -> {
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
        totalPage = bean.getData().getTotalPage();
        // On page 1 the old items are dropped, so a refresh replaces the list. For a later page
        // the items are appended, for example 10 shown plus 10 new makes 20.
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty or missing goods list adds nothing, though totalPage is still updated.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        // refresh may already be null once the view binding is cleared, so the spinners are
        // finished only while it is still bound.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Bundle bundle = new Bundle();
        // The position indexes mData directly, which holds because the adapter displays that same
        // list.
        bundle.putString("goodsId", mData.get(i).getGoodsId());
        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
    }
}
