/*
 * Searches a goods pool by keyword and lists the matches in a two-column grid with pull-to-refresh
 * and load-more; the shop, type id and store flag come from intent extras. The search icon stores
 * the trimmed keyword, resets nowPage to 1 and calls loadData, and getNgGoodsList sends the
 * request only for a non-empty keyword. A response with no data, or with an empty goods list,
 * switches the adapter's empty view to the no-goods message. Otherwise saveData replaces mData on
 * page 1 or appends to it. Refresh repeats the request from page 1 and load-more advances nowPage,
 * while finishLoading closes every indicator.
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
import com.dorrivik.wujigou.adapter.PinShallAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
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

public class SearchPinShallActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_search_finish)
    ImageView ivSearchFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Read from the intent extras in init and sent unchanged with every request; null when the
     * extra is absent.
     */
    private String pfgTypeId;

    /**
     * Page requested next: 1 at start, after a refresh and after each new search, raised by one on
     * load-more.
     */
    private int nowPage = 1;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * Rows shown by the adapter and indexed directly by onItemClick; cleared on a page-1 response
     * or a page-1 reply without data.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    /**
     * Created once in initView; after an empty search its empty view switches to the no-goods
     * message and never switches back.
     */
    PinShallAdapter mAdapter;

    /**
     * Null until the search icon is tapped; while it is null or empty, no request is sent.
     */
    private String searchKay;

    /**
     * Taken from the extras and passed into each request; null if absent.
     */
    private String shopId;

    /**
     * Sent as st: 1 when true, 0 otherwise.
     */
    private boolean isStore = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_pin_shall;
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
        // Extras are read before the first load; without them all three fields keep their
        // defaults.
        if (getIntent().getExtras() != null) {
            pfgTypeId = getIntent().getExtras().getString("pfgTypeId");
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();

        // searchKay is still null here, so this call only shows and then stops the loader.
        loadData();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is added only when none exists, so the decoration is never stacked.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new PinShallAdapter(mData);
        // Initial empty view; after an empty search it is replaced by the no-goods message.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while the loaded row count is below totalPage;
                // otherwise the footer closes without a request.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNgGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the next response replace, not extend, the rows.
                nowPage = 1;
                getNgGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * 加载数据
     */
    final void loadData() {
        startLoading();
        getNgGoodsList();
    }

    private void getNgGoodsList() {
        // An empty keyword ends loading without a request, so refreshing before any search only
        // closes the indicators.
        if (TextUtils.isEmpty(searchKay)) {
            finishLoading();
            return;
        }
        int st = 0;
        if (isStore) {
            st = 1;
        }
        // The request runs on the io scheduler, its result is delivered on the main thread, and
        // bindToLifecycle ties it to the activity's lifecycle.
        mApiHelper.getGoodsPoolList(0, 8, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10,st)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean bean) {

                        // A response without data switches to the no-goods empty view and clears
                        // mData on page 1, so results from an earlier search are not shown.
                        if (bean.getData() == null) {
                            if (nowPage == 1) {
                                mData.clear();
                            }
                            mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_goods_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
                            mAdapter.notifyDataSetChanged();
                            // Returning here skips saveData, so totalPage keeps the value from the
                            // previous response.
                            return;
                        }

                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // Retry waits 300 ms on the shared handler, then calls loadData again with
                        // the current keyword and nowPage.
                        showLoadErrorView("该分类下暂时没有商品", view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        // Same delayed retry, offered from the bad-network view.
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    /**
     * 数据处理
     */
    final void saveData(GoodsPoolListBean bean) {
        // Every response with data overwrites totalPage.
        totalPage = bean.getData().getTotalPage();
        // On page 1 the old rows go first. For example, a new search returning 3 goods leaves
        // exactly 3 rows.
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        } else {
            // This also runs for an empty later page. For example, an empty page 3 swaps the empty
            // view while the rows from pages 1 and 2 stay in mData.
            mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_goods_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消加载
     */
    final void finishLoading() {
        stopLoading();
        // unbind nulls refresh, so a late response skips the indicators instead of failing.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly; the goods id reaches the detail screen under the key
        // goodsId.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
    }

    @OnClick({R.id.iv_search, R.id.iv_search_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Trimming turns whitespace-only input into an empty keyword, which sends no
                // request and leaves the current rows on screen.
                searchKay = etSearch.getText().toString().trim();
                nowPage = 1;
                loadData();
                break;
            case R.id.iv_search_finish:
                finish();
                break;
        }
    }
}
