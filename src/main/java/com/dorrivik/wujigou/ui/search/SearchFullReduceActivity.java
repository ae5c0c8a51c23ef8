/*
 * Searches goods inside one full-reduction promotion and shows them in a two-column paged grid
 * with pull-to-refresh and load-more. shopId and actId come from the launching intent's extras and
 * are sent with the keyword and nowPage on each request. The iv_search button sets the keyword and
 * restarts from page 1. Refresh and load-more adjust nowPage and reuse getFullGoodsList, and
 * setFullGoodsList either replaces or appends depending on the page. Until a keyword is entered,
 * no request is made.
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

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FullReduceMoreListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.FullGoodsListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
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

public class SearchFullReduceActivity extends BaseActivity {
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
     * shopId and actId stay null if the activity starts without extras; searchKey is null until
     * the first search tap.
     */
    private String shopId, actId, searchKey;
    /**
     * Shared with mAdapter by reference, so after initView it is only cleared or appended to,
     * never reassigned.
     */
    private List<FullGoodsListBean.DataBeanX.GoodsListBean> mList;
    private FullReduceMoreListAdapter mAdapter;


    /**
     * The 1-based page to request next; refresh and a new search reset it to 1.
     */
    private int nowPage = 1;
    /**
     * Set from each successful response and compared against mList.size() to decide whether
     * load-more stays enabled; 0 before any response.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        init();
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_full_reduce;
    }

    private void init() {
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            actId = getIntent().getExtras().getString("actId");
        }
        initView();
        loadData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Avoids adding a second spacing decoration if initView runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        mList = new ArrayList<>();
        mAdapter = new FullReduceMoreListAdapter(mList);
        // Shown by the adapter while mList is empty, including before the first search.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes mList directly, which matches the adapter's rows because both use
            // the same list.
            bundle.putString("goodsId", mList.get(position).getGoodsid());
            ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
        });
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances a page only while mList.size() is below totalPage; otherwise
                // no request is sent.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getFullGoodsList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so setFullGoodsList replaces the list instead of
                // appending.
                nowPage = 1;
                getFullGoodsList();
            }
        });
    }

    private void loadData() {
        startLoading();
        getFullGoodsList();
    }

    /**
     * 获取满减商品列表
     */
    private void getFullGoodsList() {
        // TextUtils.isEmpty treats null as empty, so the first loadData call from init only stops
        // the loading indicator and settles the refresh layout.
        if (TextUtils.isEmpty(searchKey)) {
            finishLoad();
            return;
        }
        mApiHelper.getFullGoodsList(actId, shopId, searchKey, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FullGoodsListBean>() {
                    @Override
                    public void onSuccess(FullGoodsListBean bean) {
                        setFullGoodsList(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // Retry reruns loadData after 300 ms with the current nowPage and keyword,
                        // so a failed load-more retries the same page.
                        showLoadErrorView("网络连接异常，请点击重新加载", view -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    /**
     * @param bean 满减商品列表数据
     */
    private void setFullGoodsList(FullGoodsListBean bean) {
        // totalPage is taken from every response, so the most recent page decides the load-more
        // state.
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the data and later pages append to it. An empty page leaves the list
        // unchanged but still notifies the adapter.
        if (nowPage <= 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mList.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void finishLoad() {
        stopLoading();
        // Example: totalPage 50 with 20 items keeps load-more enabled, while totalPage 0 before
        // any response, with 0 items, switches to the no-more-data state.
        if (mList.size() < totalPage) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_search_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                searchKey = etSearch.getText().toString().trim();
                nowPage = 1;
                // Clears the no-more-data state left by a previous keyword so load-more can work
                // for the new results.
                refresh.setNoMoreData(false);
                loadData();
                break;
            case R.id.iv_search_finish:
                finish();
                break;
        }
    }
}
