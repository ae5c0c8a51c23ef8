/*
 * Shows a two-column grid of recommended goods, fetched page by page with the device's longitude
 * and latitude. init reads the "flag" argument, builds the grid and adapter, then requests page 1.
 * getRecomGoodsList, setData and onLoadMoreRequested share nowPage, totalPage and isRefresh, which
 * decide whether a response replaces or extends mGoodsList. Paging comes from the adapter's
 * load-more or from an OnHomeRefreshEvent on EventBus, which restarts at page 1; there is no
 * pull-to-refresh layout here. Tapping an item opens a detail activity chosen by its shop type.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsFragment extends CacheFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; setData changes this same instance in place, so every
     * change needs an explicit notify call.
     */
    private List<RecomGoodsListBean.DataBeanX.GoodsListBean> mGoodsList;
    private HomeGoodsAdapter mGoodsAdapter;
    private int nowPage = 1, totalPage;//当前页、总页数
    private boolean isRefresh;//是否刷新 若是刷新 无法使用notifyItemInserted(position)
    /**
     * Read from the "flag" argument, stays 0 without arguments, and is passed to the adapter and
     * to each request.
     */
    private int flag;

    /**
     * Sets no arguments, so flag stays 0 unless the caller supplies arguments before init runs.
     */
    public static HomeGoodsFragment newInstance() {
        return new HomeGoodsFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_goods;
    }

    @Override
    protected void init() {
        // Needed for onHomeRefresh to receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        initView();
        // The first request uses nowPage's initial value of 1, so setData clears the list before
        // filling it.
        getRecomGoodsList();
    }

    public void setRecyclerViewScrolling(boolean isScroll) {
        // The null check covers calls made before binding or after the views are cleared.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setNestedScrollingEnabled(isScroll);
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);//创建span=2的布局管理器
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Added only when none exists, so spacing does not stack. The true flag here differs from
        // the false used by HomeClassifyGoodsFragment.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        mGoodsList = new ArrayList<>();
        mGoodsAdapter = new HomeGoodsAdapter(mGoodsList, flag);
        mGoodsAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mGoodsAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        mGoodsAdapter.setOnLoadMoreListener(this, recyclerView);
        mGoodsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mGoodsAdapter);
    }

    /**
     * 获取商品列表
     */
    private void getRecomGoodsList() {
        // Requests only nowPage; it runs on the IO scheduler, delivers on the main thread, and is
        // tied to the fragment's lifecycle.
        mApiHelper.getRecomGoodsList(flag, GlobalFun.getLng(), GlobalFun.getLat(), nowPage, null)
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
                        // Marks the footer as failed and shows a bad-network view whose tap
                        // retries the same nowPage after 300 ms with isRefresh cleared.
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
                        // Sets the footer to complete or ended with the same size-versus-totalPage
                        // test used by onLoadMoreRequested.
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
        // Overwritten by each response and read by onLoadMoreRequested and onFinish.
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list, and the clearing is notified to the adapter.
        if (nowPage <= 1) {
            mGoodsList.clear();
            mGoodsAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            // Taken before addAll. With 20 items shown and 10 received, start is 20 and positions
            // 20 through 29 are inserted.
            int start = mGoodsList.size();
            mGoodsList.addAll(bean.getData().getGoodsList());
            // True only after an OnHomeRefreshEvent; load-more and the retry reset it to false.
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
        // Only refresh events act; they force a full refresh notification and restart at page 1.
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
        Log.i(HomeGoodsFragment.class.getSimpleName(), "onLoadMoreRequested: ");
        // Advances only while the list size is below totalPage, clearing isRefresh so setData uses
        // a range insert.
        if (mGoodsList.size() < totalPage) {
            nowPage++;
            isRefresh = false;
            getRecomGoodsList();
        }
    }
}
