/*
 * Searches goods by a typed keyword and shows the results in a two-column grid with
 * pull-to-refresh and paged loading. Tapping the search icon stores the trimmed text as searchKey,
 * resets to page 1 and calls loadData. loadData shows a loading state and fetches one page through
 * mApiHelper, sending the current longitude and latitude. Results arrive on the main thread in
 * saveData, which replaces the list on page 1 and appends on later pages, and every outcome ends
 * in finishLoading. Tapping a result opens a detail screen chosen by the item's rtType and passes
 * its goodsId.
 */
package com.dorrivik.wujigou.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.TabNearByAdapter;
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
 * 搜索的基本页面
 */
public class SearchGoodsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private TabNearByAdapter mAdapter;
    /**
     * The 1-based page requested next. A new search or pull-to-refresh resets it to 1, and it goes
     * up by one before each load-more request.
     */
    private int nowPage = 1;
    /**
     * Set from each response; onLoadMore compares it with the number of items held to decide
     * whether to request another page.
     */
    private int totalPage;
    /**
     * The same list instance is given to mAdapter, so saveData changes it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private List<NearGoodsListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    /**
     * Null until the search icon is first tapped; while it is empty, getNgGoodsList sends no
     * request.
     */
    private String searchKey;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        init();
    }

    private void init() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Adds the 8 dp two-column spacing only when none is present, so a second call to init
        // does not stack duplicate gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TabNearByAdapter(mData);
        // The adapter shows this view whenever mData is empty, including before any search.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while the held item count is below totalPage;
                // otherwise it just closes the load-more footer.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from page 1, so saveData clears the list before adding the new
                // results.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Shared entry point for a new search and for the retry buttons; finishLoading ends the
     * loading state it starts in every response path.
     */
    final void loadData() {
        startLoading();
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // With no keyword there is nothing to query, so the loading and refresh indicators close
        // at once and the current list is kept.
        if (TextUtils.isEmpty(searchKey)) {
            finishLoading();
            return;
        } else {
            // compose(bindToLifecycle()) ties the request to this screen's lifecycle. Network work
            // runs on the io scheduler and the callbacks run on the main thread, where views and
            // mData may be touched.
            mApiHelper.getNgGoodsList("0", null, GlobalFun.getLng(), GlobalFun.getLat(), null, searchKey, nowPage)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<NearGoodsListBean>() {
                        @Override
                        public void onSuccess(NearGoodsListBean data) {
                            saveData(data);
                        }

                        @Override
                        public void onExceptions(ApiException e) {
                            finishLoading();
                            // Replaces the content with an error view. Its retry tap waits 300 ms
                            // on the shared handler before calling loadData again, keeping the
                            // same searchKey and nowPage.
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
                            // Same retry pattern as above, but with the no-network view.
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
    }

    final void saveData(NearGoodsListBean nearByListData) {
        // Each response overwrites totalPage, including responses for later pages.
        totalPage = nearByListData.getData().getTotalPage();
        // Only page 1 clears, so a refresh or new search replaces the results while load-more
        // appends. An empty goods list leaves the existing items in place.
        if (nowPage == 1) mData.clear();

        if (!ListUtil.isEmpty(nearByListData.getData().getGoodsList())) {
            mData.addAll(nearByListData.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the full-screen loading state and both the refresh and load-more indicators,
     * whichever one started the request.
     */
    final void finishLoading() {
        stopLoading();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle args = new Bundle();
        // position indexes mData directly, which works because the adapter shows that same list.
        args.putString("goodsId", mData.get(position).getGoodsId());
        // Only the listed rtType codes open a screen; any other code makes the tap do nothing.
        switch (mData.get(position).getRtType()) {
            case "0"://普通活动
                ActivityUtils.startActivity(GeneralDetailActivity.class, args);
                break;
            case "3":
                ActivityUtils.startActivity(SellDetailActivity.class, args);
                break;
            case "4"://满减
                ActivityUtils.startActivity(FullReduceDetailActivity.class, args);
                break;
            case "6"://限时
                ActivityUtils.startActivity(LimitDetailActivity.class, args);
                break;
            case "7"://拼大团
                ActivityUtils.startActivity(PinBigDetailActivity.class, args);
                break;
            case "8"://拼小团
                ActivityUtils.startActivity(PinShallDetailActivity.class, args);
                break;
            case "9"://新人专属
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, args);
                break;
        }
    }

    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Trimmed so that a keyword of only spaces counts as empty and sends no request.
                searchKey = etSearch.getText().toString().trim();
                // A new keyword starts from the first page, so saveData clears the previous
                // results.
                nowPage = 1;
                loadData();
                break;
        }
    }

}
