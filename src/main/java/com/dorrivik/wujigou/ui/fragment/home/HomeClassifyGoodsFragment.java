/*
 * Shows a two-column grid of goods for one category, fetched page by page with the device's
 * longitude and latitude. init reads the "flag" and "typeId" arguments, builds the grid and
 * adapter, then requests page 1. getRecomGoodsList, setData and the paging callbacks share
 * nowPage, totalPage and isRefresh, which decide whether a response replaces or extends
 * mGoodsList. Paging is driven by the adapter's load-more, by the SmartRefreshLayout's pull
 * gestures, or by an OnHomeRefreshEvent on EventBus, which restarts at page 1. Tapping an item
 * opens a detail activity chosen by the item's shop type.
 */
package com.dorrivik.wujigou.ui.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.HomeGoodsAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.RecomGoodsListBean;
import com.dorrivik.wujigou.event.OnHomeRefreshEvent;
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
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeClassifyGoodsFragment extends CacheFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Backing list handed to the adapter in initView; setData changes this same instance in place,
     * so every change must be followed by an explicit notify call.
     */
    private List<RecomGoodsListBean.DataBeanX.GoodsListBean> mGoodsList;
    private HomeGoodsAdapter mGoodsAdapter;
    private int nowPage = 1, totalPage;//当前页、总页数
    private boolean isRefresh;//是否刷新 若是刷新 无法使用notifyItemInserted(position)
    /**
     * Read from the "flag" argument and passed both to the adapter and as the first parameter of
     * each list request; stays 0 when there are no arguments.
     */
    private int flag;
    /**
     * Category id from the "typeId" argument, sent as the last request parameter; null when there
     * are no arguments.
     */
    private String typeId;

    /**
     * Sets no arguments, so flag stays 0 and typeId null unless the caller supplies arguments
     * before init runs.
     */
    public static HomeClassifyGoodsFragment newInstance() {
        return new HomeClassifyGoodsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pin_shall;
    }

    @Override
    protected void init() {
        // Needed for onHomeRefresh to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
            typeId = getArguments().getString("typeId");
        }
        initView();
        // The first request uses nowPage's initial value of 1, so setData clears the list before
        // filling it.
        getRecomGoodsList();

    }

    /**
     * The null check covers calls made before the views are bound or after they are cleared.
     */
    public void setRecyclerViewScrolling(boolean isScroll) {
        if (recycler_view == null) {
            return;
        }
        recycler_view.setNestedScrollingEnabled(isScroll);
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);//创建span=2的布局管理器
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(manager);
        // The decoration is added only when none exists, so running initView again on the same
        // RecyclerView does not stack spacing.
        if (recycler_view.getItemDecorationCount() == 0) {
            recycler_view.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), false));
        }
        mGoodsList = new ArrayList<>();
        mGoodsAdapter = new HomeGoodsAdapter(mGoodsList, flag);
        mGoodsAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mGoodsAdapter.setEnableLoadMore(true);
        // The adapter's own load-more calls onLoadMoreRequested when the list scrolls to its end.
        mGoodsAdapter.setOnLoadMoreListener(this, recycler_view);
        mGoodsAdapter.setOnItemClickListener(this);
        recycler_view.setAdapter(mGoodsAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up load-more advances and requests only while the list size is below
                // totalPage; otherwise the footer is closed and marked as having no more data.
                // Unlike onLoadMoreRequested, this path leaves isRefresh unchanged.
                if (mGoodsList.size() < totalPage) {
                    nowPage++;
                    getRecomGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes setData clear the list first; the no-more-data flag
                // is reset so pull-up loading works again.
                nowPage = 1;
                getRecomGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getRecomGoodsList
    () {
        // Requests only nowPage: the request runs on the IO scheduler, results arrive on the main
        // thread, and bindToLifecycle ties the subscription to the fragment's lifecycle.
        mApiHelper.getHomeClassifyGoodsList(flag, GlobalFun.getLng(), GlobalFun.getLat(), nowPage, null, typeId)
                .compose(this.<RecomGoodsListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecomGoodsListBean>() {
                    @Override
                    public void onSuccess(RecomGoodsListBean bean) {
                        setData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        // Puts the adapter footer in its failed state and shows a bad-network
                        // view. Tapping it retries the same nowPage after 300 ms with isRefresh
                        // cleared, so the retry uses range notifications.
                        mGoodsAdapter.loadMoreFail();
                        showBadNetWorkView(v -> {
                            GlobalFun.getHandler().postDelayed(() -> {
                                startLoading();
                                isRefresh = false;
                                getRecomGoodsList();
                            }, 300);
                        });
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                        // Closes the refresh header. The adapter footer is then set to complete or
                        // ended using the same size-versus-totalPage test as the load-more paths.
                        refresh.finishRefresh();
                        if (mGoodsList.size() < totalPage) {
                            mGoodsAdapter.loadMoreComplete();
                        } else {
                            mGoodsAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    /**
     * 填充数据
     *
     * @param bean RecomGoodsListBean
     */
    private void setData(RecomGoodsListBean bean) {
        // Overwritten by each response and read by both load-more checks and by onFinish.
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the content and later pages append. The clearing is notified to the
        // adapter.
        if (nowPage <= 1) {
            mGoodsList.clear();
            mGoodsAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            // Captured before addAll. With 20 items shown and 10 received, start is 20 and the
            // insert covers positions 20 through 29.
            int start = mGoodsList.size();
            mGoodsList.addAll(bean.getData().getGoodsList());
            // True only after an OnHomeRefreshEvent; adapter load-more and the retry reset it to
            // false.
            if (isRefresh) {
                mGoodsAdapter.notifyDataSetChanged();
            } else {
                // The notified range starts at the first appended index and covers the new items.
                mGoodsAdapter.notifyItemRangeInserted(start, mGoodsList.size() - start);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeRefresh(OnHomeRefreshEvent event) {
        // Only events whose isRefresh() is true act. They mark the next setData as a full refresh
        // and restart at page 1.
        if (event.isRefresh()) {
            isRefresh = true;
            nowPage = 1;
            getRecomGoodsList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mGoodsList directly, because that list is the adapter's data.
        RecomGoodsListBean.DataBeanX.GoodsListBean bean = mGoodsList.get(position);
        Bundle bundle = new Bundle();
        // Every detail activity receives the goods id under the "goodsId" key.
        bundle.putString("goodsId", bean.getGoodsId());
        // open the detail page matching the goods' shop type
        switch (bean.getShopType()) {
            case 0:
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case 7:
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8:
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;//商品详情
            case 6:
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 9:
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
            case 3:
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            // Shop types without a case open nothing.
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Log.i(HomeClassifyGoodsFragment.class.getSimpleName(), "onLoadMoreRequested: ");
        // Advances only while the list size is below totalPage, and clears isRefresh so setData
        // uses a range insert; otherwise nothing is requested.
        if (mGoodsList.size() < totalPage) {
            nowPage++;
            isRefresh = false;
            getRecomGoodsList();
        }
    }
}
