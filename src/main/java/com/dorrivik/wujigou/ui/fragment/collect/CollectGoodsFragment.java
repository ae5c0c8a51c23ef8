/*
 * Lists the goods the user has collected in a vertical list, fetched page by page from
 * getMyCollectList with 0 as the second argument. init builds the list, adapter and refresh
 * listener, then issues the first request. Refresh restarts at page 1, and load-more moves to the
 * next page while fewer items are held than the reported total. saveData replaces or extends
 * mData, and initFinish stops the loading indicators. Tapping an item opens a detail screen chosen
 * by its wssubtype and passes its goodsId.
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
import com.dorrivik.wujigou.adapter.CollectGoodsAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.MyCollectListBean;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品 Fragment
 */
public class CollectGoodsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CollectGoodsAdapter mAdapter;
    /**
     * Total item count from the last response. It is compared with mData.size() to decide whether
     * load-more fetches another page.
     */
    private int totalPage;
    /**
     * 1-based page requested next. Refresh sets it back to 1.
     */
    private int nowPage = 1;
    /**
     * Shared with the adapter and changed in place before each notify, so it must not be replaced
     * by a new list.
     */
    private List<MyCollectListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();

    public static CollectGoodsFragment newInstance() {
        return new CollectGoodsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void init() {
        // The views are set up before the first request, so the adapter exists before any response
        // arrives.
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(mContext));
        mAdapter = new CollectGoodsAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page only while fewer items are held than the total. Once all
                // are held, load-more is marked as finished and the footer is closed through
                // initFinish.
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
                // Restarting at page 1 makes saveData clear mData. It also re-enables load-more
                // after an earlier end of data.
                nowPage = 1;
                getMyCollectList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        // The full-screen loading state is shown only for the first load. Refresh, load-more and
        // retries call getMyCollectList directly.
        startLoading();
        getMyCollectList();
    }

    /**
     * 收藏商品列表
     */
    private void getMyCollectList() {
        // Passes 0 as the second argument, where CollectStoreFragment passes 1. The request runs
        // on the io scheduler and results arrive on the main thread.
        mApiHelper.getMyCollectList(GlobalFun.getUserId(), 0, nowPage).compose(bindToLifecycle())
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
                        // Retries request the current nowPage without the full-screen loading
                        // state. After a failed load-more, that is the page that failed.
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
        // Total items reported by the server, kept for the next load-more decision.
        totalPage = myCollectListBean.getData().getTotal();
        // Page 1 replaces the contents and later pages append. For example, 10 held plus 10 on
        // page 2 gives 20.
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
        // refresh is null-checked because this can run after the views are unbound.
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * 条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Every detail screen gets the same goodsId bundle; only the target activity differs.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // Any wssubtype not listed here, such as 1, 2 or 5, opens nothing.
        switch (mData.get(position).getWssubtype()) {
            case 0: // 一般表
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case 3: // 出售表
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case 4: //满减
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case 6: //限时抢购
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 7: // 拼团 大
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8: //拼团 小
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case 9: //新人拼团
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
        }
    }
}
