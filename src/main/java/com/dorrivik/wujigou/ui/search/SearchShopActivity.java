/*
 * Searches nearby shops by keyword and lists them in a two-column grid with pull-to-refresh and
 * load-more paging. The search button stores the trimmed keyword, resets to page one and calls
 * loadData, which shows the loading state and fetches through getNearShopList. saveData then
 * replaces mList or appends to it on the main thread. nowPage, totalPage, searchKey and mList are
 * shared by the button, the refresh listener and the click handler, and opening a shop requires
 * the user to be logged in.
 */
package com.dorrivik.wujigou.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.TabClassifyAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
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

public class SearchShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the shops shown in the grid; onItemClick reads the tapped entry by adapter position.
     */
    private List<ShopListBean1.DataBeanX.ShopListBean.DataBean> mList = new ArrayList<>();
    private TabClassifyAdapter mAdapter;
    /**
     * nowPage starts at 1 and is the next page to request; totalPage takes the response's total
     * field on every success.
     */
    private int nowPage = 1, totalPage;
    /**
     * Stays null until the first search, and nothing is fetched while it is empty.
     */
    private String searchKey;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_shop;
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

    /**
     * Only sets up the grid and listeners and sends no request, so the screen opens on the
     * adapter's empty view.
     */
    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The guard stops a second spacing decoration from being added if the grid is set up
        // again.
        if (recyclerView.getItemDecorationCount() == 0) {
            GridItemDecoration gridDecoration = new GridItemDecoration(
                    2, SizeUtils.dp2px(8), true);
            recyclerView.addItemDecoration(gridDecoration);

        }
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TabClassifyAdapter(mList);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Compares the number of shops loaded with totalPage: with a total of 25 and 20
                // shops loaded, 20 < 25, so nowPage goes from 2 to 3 and the next page is
                // appended; at 25 of 25 the load-more animation simply ends.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getNearShopList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes saveData clear mList before it adds the fresh results.
                nowPage = 1;
                getNearShopList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        startLoading();
        getNearShopList();
    }

    private void getNearShopList() {
        // An empty keyword ends any loader and sets the empty view again instead of calling the
        // API, leaving mList as it was.
        if (TextUtils.isEmpty(searchKey)) {
            finishLoad();
            mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
            return;
        }
        // Fetches page nowPage for searchKey near the current longitude and latitude; the first
        // argument is always an empty string here.
        mApiHelper.getShopList("", GlobalFun.getLng(), GlobalFun.getLat(), nowPage, searchKey)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopListBean1>() {
                    @Override
                    public void onSuccess(ShopListBean1 result) {
                        saveData(result);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // The retry action calls loadData again after a 300 ms delay, reusing the
                        // current nowPage and searchKey.
                        showLoadErrorView("该店铺分类下没有店铺", v -> GlobalFun.getHandler().postDelayed(SearchShopActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(SearchShopActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();

                    }
                });
    }

    private void saveData(ShopListBean1 result) {
        // Takes the shop list's total, which onLoadMore compares with mList.size().
        totalPage = result.getData().getShopList().getTotal();
        // Page 1 replaces the list and later pages append to it; a null or empty shop list adds
        // nothing.
        if (nowPage == 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(result.getData().getShopList().getData())) {
            mList.addAll(result.getData().getShopList().getData());
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Ends the base loading view and both the refresh and load-more animations, whichever one is
     * running.
     */
    private void finishLoad() {
        stopLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A logged-out user gets a toast and the login screen instead of the store, and the tap is
        // otherwise dropped, so the shop must be tapped again after logging in.
        if (!GlobalFun.isLogin()) {
            ToastUtils.show("请登录");
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Bundle mBundle = new Bundle();
        // The store screen receives only the shop id of the tapped cell.
        mBundle.putString("shopId", mList.get(position).getShopId());
        ActivityUtils.startActivity(StoreActivity.class, mBundle);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The keyword is trimmed, so input made only of spaces becomes empty and
                // getNearShopList sends no request.
                searchKey = etSearch.getText().toString().trim();
                nowPage = 1;
                loadData();
                break;
        }
    }
}
