/*
 * Shows a paged, pull-to-refresh list of goods for one category, loaded from the API ten items at
 * a time and cached in a local list that the adapter reads directly. Init reads the optional
 * category id, builds the list and its refresh listener, then fetches page one. Refresh and
 * load-more both change nowPage and call getData, whose success path goes through saveData to
 * either replace or extend mData. Tapping an item opens a detail screen chosen by the item's
 * subtype.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.OneYuanClassifyAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.OneYuanBean;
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
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneYuanFragment extends CacheFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OneYuanClassifyAdapter mAdapter;

    /**
     * One-based page index: refresh resets it to 1, load-more increments it, and saveData reads it
     * to decide between replacing and appending.
     */
    private int nowPage = 1;
    /**
     * Overwritten from the response's total on every successful page; onLoadMore compares the
     * loaded item count against it.
     */
    private int totalPage;
    /**
     * The same list instance is handed to the adapter, so changes here plus notifyDataSetChanged
     * update the screen; onItemClick indexes into it by adapter position.
     */
    private List<OneYuanBean.DataBeanX.PageBean.DataBean> mData = new ArrayList<>();


    private String pfgTypeId;
    private String searchKay;

    public static OneYuanFragment newInstance() {
        return new OneYuanFragment();
    }

    @Override
    protected void init() {
        // Arguments are optional; without them pfgTypeId stays null and is passed to the request
        // as null.
        if (getArguments() != null) {
            pfgTypeId = getArguments().getString("pfgTypeId");
        }
        // initView must run first because saveData uses mAdapter and the request callbacks touch
        // refresh.
        initView();
        loadData();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(2), false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OneYuanClassifyAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after two pages of 10, mData.size() is 20; with totalPage 35, nowPage
                // becomes 3 and another page is requested, while with totalPage 20 the footer is
                // switched to no more data instead.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getData();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear old items before adding the new ones;
                // setNoMoreData(false) re-enables load-more after an earlier end of list disabled
                // it.
                nowPage = 1;
                getData();
                refreshLayout.setNoMoreData(false);
            }
        });
    }


    private void loadData() {
        getData();
    }

    final void getData() {
        // Requests page nowPage with a page size of 10, filtered by pfgTypeId and the current
        // location; the subscription is tied to the fragment lifecycle, runs on the io scheduler
        // and delivers results on the main thread.
        mApiHelper.getOneYuanGoodsList(GlobalFun.getLng(), GlobalFun.getLat(), NumberUtils.getUpPrice("1"), null, pfgTypeId, nowPage, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OneYuanBean>() {
                    @Override
                    public void onSuccess(OneYuanBean model) {
                        // A response without data or page leaves mData and totalPage untouched;
                        // only onFinish then stops the spinners.
                        if (model.getData() != null && model.getData().getPage() != null) {
                            saveData(model.getData().getPage());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // The error view's click schedules getData after 300 ms, reusing the
                        // current nowPage.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData();
                            }
                        }, 300));

                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    final void saveData(OneYuanBean.DataBeanX.PageBean model) {
        // The total is stored before the list changes so the next onLoadMore sees the new value.
        totalPage = model.getTotal();
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty or null page adds nothing but still notifies, so an empty first page leaves the
        // list empty and the adapter shows the empty view set in initView.
        if (!ListUtil.isEmpty(model.getData()))
            mData.addAll(model.getData());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // The subtype selects the detail screen, each receiving the same goodsId bundle; values
        // not listed here, such as 1, 2 or 5, open nothing.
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

    final void finishLoading() {
        // refresh is null once the view bindings are cleared, so a callback arriving after that
        // does not crash.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_one_yuan;
    }
}
