/*
 * Lists the shops the user has collected, fetched page by page from getMyCollectList with 1 as the
 * second argument. init sets up the list and refresh listener, then requests page 1. Refresh
 * restarts at page 1, and load-more advances while fewer items are held than the reported total.
 * saveData replaces or extends mData, and initFinish stops the loading indicators. Tapping an item
 * opens StoreActivity with that item's shopId, with no login check.
 */
package com.dorrivik.wujigou.ui.fragment.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CollectStoreAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.MyCollectListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏店铺 Fragment
 */
public class CollectStoreFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CollectStoreAdapter mAdapter;
    private int totalPage;
    private int nowPage = 1;
    /**
     * Uses the same item bean as the goods list; only its shopId is read here.
     */
    private List<MyCollectListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();

    public static CollectStoreFragment newInstance() {
        return new CollectStoreFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect_store;
    }

    @Override
    protected void init() {
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(mContext));
        mAdapter = new CollectStoreAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page only while fewer shops are held than the reported total.
                // Otherwise load-more is turned off and the footer is closed.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getMyCollectList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes saveData clear mData, and load-more is re-enabled for a new round.
                nowPage = 1;
                getMyCollectList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        startLoading();
        getMyCollectList();
    }

    /**
     * 收藏店铺列表
     */
    private void getMyCollectList() {
        // Same endpoint and response bean as the goods list, but with 1 as the second argument.
        mApiHelper.getMyCollectList(GlobalFun.getUserId(), 1, nowPage).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyCollectListBean>() {
                    @Override
                    public void onSuccess(MyCollectListBean myCollectListBean) {
                        saveData(myCollectListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        initFinish();
                        // Retries call getMyCollectList for the current nowPage without showing
                        // the full-screen loading state.
                        showLoadErrorView("加载错误，点击重新加载", v -> getMyCollectList());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                        showBadNetWorkView(v -> getMyCollectList());
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    private void saveData(MyCollectListBean myCollectListBean) {
        // Page 1 replaces mData and later pages append. The total is kept for the next load-more
        // check.
        totalPage = myCollectListBean.getData().getTotal();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(myCollectListBean.getData().getData())) {
            mData.addAll(myCollectListBean.getData().getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化完成
     */
    private void initFinish() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData, the list the adapter was built with.
        bundle.putString("shopId", mData.get(position).getShopId());
        ActivityUtils.startActivity(StoreActivity.class, bundle);
    }
}
