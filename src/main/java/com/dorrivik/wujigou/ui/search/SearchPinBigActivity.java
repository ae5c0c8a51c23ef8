/*
 * Searches a goods pool by keyword and shows the matches in a two-column grid with pull-to-refresh
 * and load-more. Intent extras fix the shop, the type id and the store flag. The search icon
 * stores the trimmed keyword, resets nowPage to 1 and calls loadData, which shows the loader and
 * calls getNgGoodsList to send the request. saveData then replaces mData on page 1 or appends to
 * it on later pages, and redraws. Refresh and load-more call getNgGoodsList again with nowPage
 * reset or advanced, and finishLoading closes the loader and both refresh indicators.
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
import com.dorrivik.wujigou.adapter.PinBigAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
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

public class SearchPinBigActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    /*页码*/
    private int nowPage = 1;
    /*总页数*/
    private int totalPage;
    /**
     * Rows the adapter shows: cleared when a page-1 response arrives, extended by later pages, and
     * indexed directly by onItemClick.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private PinBigAdapter mAdapter;

    /**
     * Null until the search icon is tapped; while it is null or empty, getNgGoodsList sends no
     * request.
     */
    private String searchKay;//搜索关键字;

    /**
     * Read from the intent extras in init and passed unchanged into every request; null when the
     * extra is absent.
     */
    private String pfgTypeId;

    /**
     * Also taken from the extras and sent with each request; null if absent.
     */
    private String shopId;

    /**
     * Turned into the st request argument: 1 when true, 0 otherwise.
     */
    private boolean isStore = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_pin_big;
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
        // Extras are read before initView and loadData run; without extras, all three fields keep
        // their defaults.
        if (getIntent().getExtras() != null) {
            pfgTypeId = getIntent().getExtras().getString("pfgTypeId");
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        // searchKay is still null here, so this first load only shows and then stops the loading
        // indicator, with no network call.
        loadData();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is added only when none is present, so running initView again would not stack a
        // second decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new PinBigAdapter(mData);
        // Shown while mData is empty, including before any search.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while the count of loaded rows is below
                // totalPage; otherwise the footer closes without a request.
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
                // Restarting from page 1 makes saveData clear the old rows when the response
                // arrives.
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
        // With an empty keyword, loading ends here, so a refresh or load-more before any search
        // only closes the indicators.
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
        mApiHelper.getGoodsPoolList(1, 7, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, st)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean bean) {

                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // Tapping retry on the error view waits 300 ms on the shared handler and
                        // then calls loadData, which repeats the request with the current keyword
                        // and nowPage.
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
        // totalPage is overwritten by every response, whether page 1 or a later page.
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list. For example, a refresh that returns 4 goods leaves exactly
        // those 4 rows, whatever was loaded before.
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty or missing goods list adds nothing but still redraws, so an empty page-1 result
        // leaves the empty view on screen.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消加载
     */
    final void finishLoading() {
        stopLoading();
        // unbind sets refresh to null, so a response arriving after that skips the indicators
        // instead of failing.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly, so the adapter's rows must follow mData's order; the
        // goods id reaches the detail screen under the key goodsId.
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
    }

    @OnClick({R.id.iv_search, R.id.iv_search_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The keyword is trimmed, so whitespace-only input becomes empty, sends no
                // request, and leaves the current results on screen.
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
