/*
 * Runs a keyword search over the one-yuan goods list and shows the results as a paged,
 * pull-to-refresh list that opens a detail screen on tap. A keyword typed and confirmed with the
 * search icon starts the flow at page 1. getData() then requests that page with the keyword, and
 * saveData() replaces or extends mData, the list the adapter shows. finishLoading() closes the
 * loading state and any refresh or load-more animation after every outcome.
 */
package com.dorrivik.wujigou.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.OneYuanClassifyAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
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

public class SearchOneYuanActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
     * The page number sent with each request. Refresh and a new search set it to 1, and load-more
     * increases it.
     */
    private int nowPage = 1;
    /**
     * Filled from the response's total and compared with mData.size() in onLoadMore.
     */
    private int totalPage;
    private List<OneYuanBean.DataBeanX.PageBean.DataBean> mData = new ArrayList<>();
    private OneYuanClassifyAdapter mAdapter;

    /**
     * Null until the search icon is tapped, which makes the load started from init() end without a
     * request.
     */
    private String searchKay;
    private String pfgTypeId;
    private String shopId;
    private String limit;
    private boolean isStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_one_yuan;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    private void init() {
        // Values are read only when the intent carries extras; otherwise the fields keep their
        // defaults.
        if (getIntent().getExtras() != null) {
            pfgTypeId = getIntent().getExtras().getString("pfgTypeId");
            shopId = getIntent().getExtras().getString("shopId");
            limit = getIntent().getExtras().getString("limit");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        // Since no keyword exists yet, this only shows and then clears the loading state.
        loadData();
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(5), false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new OneYuanClassifyAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages are requested only while fewer items are loaded than totalPage.
                // Otherwise the load-more animation is ended.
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
                // Page 1 makes saveData replace the current rows rather than append.
                nowPage = 1;
                getData();
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    /**
     * Shows the full-screen loading state before requesting; refresh, load-more and the error
     * retries call getData directly instead.
     */
    private void loadData() {
        startLoading();
        getData();
    }

    final void getData() {
        // An empty keyword sends no request but still closes any open loading UI.
        if(TextUtils.isEmpty(searchKay)){
            finishLoading();
            return;
        }

        // The keyword and nowPage are the only values here that change between calls. The response
        // is delivered on the main thread and bound to the activity lifecycle.
        mApiHelper.getOneYuanGoodsList(GlobalFun.getLng(), GlobalFun.getLat(), NumberUtils.getUpPrice("1"), searchKay, "", nowPage, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OneYuanBean>() {
                    @Override
                    public void onSuccess(OneYuanBean t) {
                        // A response without data clears the list on page 1 and adds nothing.
                        if (t.getData() == null) {
                            if (nowPage == 1) {
                                mData.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        saveData(t.getData().getPage());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // Tapping the error view calls getData after 300 ms, with the current
                        // keyword and page.
                        showLoadErrorView("该分类下暂时没有商品", view -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(view -> GlobalFun.getHandler().postDelayed(new Runnable() {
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

    final void saveData(OneYuanBean.DataBeanX.PageBean data) {
        // Page 1 clears mData first and later pages append. For example, after pages 1 and 2,
        // mData holds the items of both in order.
        totalPage = data.getTotal();
        if (nowPage == 1) {
            mData.clear();
        }
        // A null or empty result list adds nothing.
        if (!ListUtil.isEmpty(data.getData())) {
            mData.addAll(data.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        // unbind sets refresh to null, so a callback arriving after that skips the refresh layout.
        if (null != refresh) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData, the list the adapter was built with.
        bundle.putString("goodsId", mData.get(position).getGoodsId());

        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
    }

    @OnClick({R.id.iv_search_finish, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_finish:
                finish();
                break;
            case R.id.iv_search:
                // A trimmed keyword means input of only spaces makes getData return without a
                // request.
                searchKay = etSearch.getText().toString().trim();
                nowPage = 1;
                loadData();
                break;
        }
    }
}
