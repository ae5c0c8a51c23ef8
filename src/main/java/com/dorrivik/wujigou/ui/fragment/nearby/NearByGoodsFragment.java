/*
 * Shows nearby goods in a two-column grid and pages them from the API, with pull-to-refresh and
 * load-more. init reads the optional type filter and builds the list, then loadData starts the
 * first request. Every request goes through getNgGoodsList: its success path feeds saveData, and
 * its callbacks end in finishLoading. nowPage, totalPage and mData are state shared by the refresh
 * listener, the request and saveData, and onItemClick reads the same mData to choose which detail
 * screen to open.
 */
package com.dorrivik.wujigou.ui.fragment.nearby;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.TabNearByAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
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

/**
 * 附近好物
 */
public class NearByGoodsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Page number sent with the next request; it starts at 1, is reset to 1 on refresh and is
     * incremented before each load-more.
     */
    private int nowPage = 1;
    /**
     * Overwritten from each response in saveData and read only by the load-more check.
     */
    private int totalPage;
    private String pfgTypeId, searchKay;
    private TabNearByAdapter mAdapter;
    /**
     * Backing list owned by this fragment and handed to the adapter, so it is changed in place and
     * the adapter is notified rather than given a new list.
     */
    private List<NearGoodsListBean.DataBeanX.GoodsListBean> mData =new ArrayList<>();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static NearByGoodsFragment newInstance() {
        return new NearByGoodsFragment();
    }

    @Override
    protected void init() {
        // Arguments are optional because newInstance sets none; without them pfgTypeId stays null
        // and is sent in the request as null.
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
        }
        initView();
        loadData();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Prevents a second spacing decoration from stacking up if init runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TabNearByAdapter(mData);
        // The empty view appears whenever mData is empty after a notify, including after a first
        // page that returned no goods.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while the loaded item count is below totalPage;
                // otherwise the footer is closed at once and marked as having no more data, and no
                // request runs.
                if( mData.size()<totalPage) {
                    nowPage++;
                    getNgGoodsList();
                }else{
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that saveData clears the list, and clearing the
                // no-more-data flag lets load-more fire again after an earlier end of list.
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
        // Location and type filter go with every page; bindToLifecycle ties the request to the
        // fragment lifecycle, and results are observed on the main thread because the callbacks
        // touch views and mData.
        mApiHelper.getNgGoodsList("0", null, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {

                    @Override
                    public void onSuccess(NearGoodsListBean bean) {
                            saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // The retry action waits 300 ms on the shared handler, then reruns
                        // loadData, which shows the loading state again and requests the current
                        // nowPage.
                        showLoadErrorView("该分类下暂时没有商品",  (View v) ->
                                GlobalFun.getHandler().postDelayed(NearByGoodsFragment.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(NearByGoodsFragment.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    final void saveData(NearGoodsListBean bean) {
        // totalPage is replaced on every response, whether it is for page 1 or a later page.
        totalPage=bean.getData().getTotalPage();
        // Page 1 replaces the list and later pages append. For example, a refresh with 10 items
        // shown and a 6-item response leaves 6 items, while a load-more would leave 16.
        if (nowPage == 1){
            mData.clear();
        }
        // An empty or missing goods list adds nothing but still notifies the adapter, so an empty
        // first page shows the empty view.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())){
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }


    final void finishLoading() {
        stopLoading();
        // refresh is null once the view binding has been unbound, so late callbacks skip the
        // layout calls.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the goods id under "goodsId", and the rtType code picks which
        // screen opens; a code not listed opens nothing.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        switch (mData.get(position).getRtType()) {
            case "0":
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case "3":
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case "4":
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case "6":
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case "7":
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case "8":
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case "9":
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_near_by_goods;
    }

}
