/*
 * Shows nearby goods in a two-column staggered grid with pull-to-refresh and load-more, and opens
 * a detail screen chosen by the item's rtType when one is tapped. Each request goes through
 * getNgGoodsList, which sends nowPage with the stored longitude and latitude and passes successful
 * responses to saveData. nowPage, totalPage and mData are shared: refresh sets the page to 1,
 * load-more advances it, a failed request moves it back, and saveData replaces mData on page 1 and
 * appends on later pages.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.StoreHotListAdapter;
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

public class FindGoodListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * totalPage comes from the latest successful response and stays 0 before the first one.
     */
    private int nowPage = 1, totalPage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private StoreHotListAdapter mAdapter;
    private List<NearGoodsListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_find_good_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "附近热推";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // initView runs before initData so the adapter exists when the first response reaches
        // saveData.
        initView();
        initData();
    }

    private void initData() {
        startLoading();
        getNgGoodsList();
    }

    private void initView() {
        // GAP_HANDLING_NONE, together with invalidateSpanAssignments on each scroll-state change,
        // stops items from shifting between columns; the resulting gap at the top is what the
        // invalidateSpanAssignments call in onScrollStateChanged addresses.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself on them.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments(); //防止第一行到顶部有空白区域
            }
        });
        recyclerView.setLayoutManager(manager);
        // The count check adds the spacing decoration only once, so running this setup again would
        // not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            //设置分割线,第一个参数是列数,第二个参数是分割线的间隔值
            recyclerView.addItemDecoration(new SpaceItemDecoration(2, 8));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new StoreHotListAdapter(mData, 1);
        // BaseQuickAdapter shows this view whenever mData is empty, so saveData has no separate
        // empty case.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends a request only while mData.size() is below totalPage; otherwise
                // the footer switches to its no-more-data state.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNgGoodsList();
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old items stay until saveData clears them on the page-1 response;
                // setNoMoreData(false) re-enables a footer left in the no-more state.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void getNgGoodsList() {
        // page keeps the number this request was sent with, since nowPage may change before the
        // response arrives.
        final int page = nowPage;
        mApiHelper.getNgGoodsList("0", null, GlobalFun.getLng(),
                GlobalFun.getLat(), null,null, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // On error nowPage goes back one so the next load-more asks for the same
                        // page again; page 1 stays 1. For example, a failed request for page 3
                        // leaves nowPage at 2, and the next load-more sends 3 again.
                        nowPage = page > 1 ? page - 1 : page;
                        initFinish();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        nowPage = page > 1 ? page - 1 : page;
                        initFinish();
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    private void saveData(NearGoodsListBean bean) {
        totalPage = bean.getData().getTotalPage();
        // An empty page adds nothing; on page 1 this leaves mData empty and the adapter's empty
        // view appears.
        if (nowPage == 1)
            mData.clear();
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        stopLoading();
        // refresh is checked because unbind sets this bound field to null.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every branch below opens its detail screen with this same bundle carrying the goods id
        // under "goodsId".
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // rtType values without a case here, such as "1", "2" or "5", open nothing.
        switch (mData.get(position).getRtType()) {
            case "0"://通用
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case "3"://秒杀
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case "4"://满减
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case "6"://限时抢购
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case "7"://拼大物
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case "8"://拼欧给
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case "9"://新人专享
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
        }
    }
}
