/*
 * Runs a keyword search for goods and shows the results as a paged, pull-to-refresh list that
 * opens a detail screen on tap. The extras read in init() fix the filter values, and a tap on the
 * search icon supplies the keyword. loadData() and the refresh callbacks both feed
 * getNearFlashSaleList(), which sends nowPage to the API. saveData() then either replaces or
 * extends mData, the list the adapter draws from. finishLoading() closes whichever spinner or
 * refresh animation is open, on success, error or an empty keyword.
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
import com.dorrivik.wujigou.adapter.LimitGoodsAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchLimitActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
     * Page sent with the next request; it is reset to 1 by refresh or a new search, and increased
     * by load-more.
     */
    private int nowPage = 1;
    /**
     * Copied from each response. onLoadMore compares it against mData.size() to decide whether to
     * request another page.
     */
    private int totalPage;
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private LimitGoodsAdapter mAdapter;

    /**
     * Stays null until the search icon is tapped, so the load that init() starts stops at the
     * empty-keyword check.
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
        return R.layout.activity_search_limit;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    private void init() {
        // Without extras, the filter fields stay null and isStore stays false; limit is later
        // replaced by "-1".
        if (getIntent().getExtras() != null) {
            pfgTypeId = getIntent().getExtras().getString("pfgTypeId");
            shopId = getIntent().getExtras().getString("shopId");
            limit = getIntent().getExtras().getString("limit");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        initView();
        // Runs before any keyword exists, so it only shows the loading state and then clears it
        // again.
        loadData();
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(5), false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new LimitGoodsAdapter(mData);
        // Drawn by the adapter whenever mData is empty, including before the first search.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is asked for only while fewer items are loaded than totalPage.
                // Otherwise the load-more animation is simply ended.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getNearFlashSaleList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear the old rows instead of appending to
                // them.
                nowPage = 1;
                getNearFlashSaleList();
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    /**
     * Shows the full-screen loading state, unlike pull-to-refresh and load-more, which call the
     * request method directly.
     */
    final void loadData() {
        startLoading();
        getNearFlashSaleList();
    }

    private void getNearFlashSaleList() {
        // Without a keyword, no request is made; the loading UI is still closed so the spinner
        // does not stay up.
        if (TextUtils.isEmpty(searchKay)) {
            finishLoading();
            return;
        }
        // limit must hold an integer string, because Integer.parseInt below throws on anything
        // else; an absent or empty extra becomes -1.
        if (TextUtils.isEmpty(limit)) {
            limit = "-1";
        }
        // The boolean extra is sent to the API as 1 or 0.
        int isStore = this.isStore ? 1 : 0;
        // bindToLifecycle ties the request to the activity lifecycle. The call runs on the IO
        // scheduler and its results arrive on the main thread, where the adapter may be touched.
        mApiHelper.getGoodsPoolList(Integer.parseInt(limit), 6, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, isStore)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean goodsPoolListBean) {
                        saveData(goodsPoolListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        // Tapping the error view retries through loadData after a 300 ms delay,
                        // with the current keyword and page.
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

    final void saveData(GoodsPoolListBean data) {
        // The totalPage value from the response is kept for onLoadMore. Page 1 replaces the list
        // and later pages append: after page 2 of a search, mData holds page 1's items followed by
        // page 2's.
        totalPage = data.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty or missing goods list leaves mData as it is, apart from the clearing done for
        // page 1.
        if (!ListUtil.isEmpty(data.getData().getGoodsList())) {
            mData.addAll(data.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        // The binding's unbind sets refresh to null, so this check keeps a late callback from
        // touching it.
        if (null != refresh) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mData, the same list handed to the adapter, so it matches the tapped
        // row.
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
                // The keyword is trimmed, so input made only of spaces counts as empty and sends
                // no request.
                searchKay = etSearch.getText().toString().trim();
                // Restarting at page 1 makes the new keyword's results replace the previous ones.
                nowPage = 1;
                loadData();
                break;
        }
    }
}
