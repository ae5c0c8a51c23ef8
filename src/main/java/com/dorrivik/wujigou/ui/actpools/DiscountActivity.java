/*
 * The goods a coupon can be used on. Started from the coupon lists (coupon center, a shop's
 * coupons, my coupons, the coupons of a goods) with the coupon's id in the "couponId" extra. The
 * category tabs (全部 first) come from getCouponPfgTypeList, the goods of the chosen tab and search
 * key from couponToUseGoodsList, in a two-column grid with pull-to-refresh and load-more paging. A
 * tapped goods opens the detail screen of its kind.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.DiscountAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.bean.couponToUseGoodsListBean;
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//优惠券适用商品
public class DiscountActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String couponId;
    /**
     * The category of the selected tab; null for 全部. searchKey is the trimmed text of the last
     * search, null or empty for none.
     */
    private String pfgTypeId, searchKey;
    /**
     * The category ids in tab order, null first for 全部.
     */
    private final List<String> tabIds = new ArrayList<>();
    private int nowPage = 1, totalPage;
    /**
     * Shared by reference with mAdapter, so it is changed in place and never reassigned.
     */
    private final List<couponToUseGoodsListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private DiscountAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_discount;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "可用商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        if (getIntent().getExtras() != null) {
            couponId = getIntent().getExtras().getString("couponId");
        }
        initView();
        loadData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        mAdapter = new DiscountAdapter(mData);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // totalPage carries the number of goods, so there is more while fewer are shown.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getGoodsList();
                } else {
                    finishLoading();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                getGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab (also the first one, when the tabs are rebuilt) reloads page 1
                // of that category.
                pfgTypeId = tabIds.get(tab.getPosition());
                nowPage = 1;
                startLoading();
                getGoodsList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Fetches the categories for the current search key; building the tabs selects 全部, which
     * loads the goods.
     */
    final void loadData() {
        startLoading();
        mApiHelper.getCouponPfgTypeList(couponId, searchKey)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean bean) {
                        setTabs(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        showLoadErrorView(e.getMessage(), v -> GlobalFun.getHandler().postDelayed(DiscountActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(DiscountActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    final void setTabs(List<PfgTypeListBean.DataBean> list) {
        tabIds.clear();
        tabLayout.removeAllTabs();
        tabIds.add(null);
        if (!ListUtil.isEmpty(list)) {
            for (PfgTypeListBean.DataBean dataBean : list) {
                tabIds.add(dataBean.getPfgTypeId1());
            }
        }
        // The ids are in place before the first addTab, which selects its tab and so reads them.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        if (!ListUtil.isEmpty(list)) {
            for (PfgTypeListBean.DataBean dataBean : list) {
                tabLayout.addTab(tabLayout.newTab().setText(dataBean.getPfgTypeName1()));
            }
        }
    }

    private void getGoodsList() {
        mApiHelper.couponToUseGoodsList(couponId, pfgTypeId, searchKey, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<couponToUseGoodsListBean>() {
                    @Override
                    public void onSuccess(couponToUseGoodsListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoading();
                        showLoadErrorView(e.getMessage(), v -> GlobalFun.getHandler().postDelayed(DiscountActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(DiscountActivity.this::loadData, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoading();
                    }
                });
    }

    /**
     * Page 1 replaces the grid, later pages append to it; with no goods the adapter's empty view
     * shows.
     */
    final void saveData(couponToUseGoodsListBean bean) {
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    final void finishLoading() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // The detail screen is chosen by the goods kind, as in the zone lists.
        switch (mData.get(position).getWssubtype()) {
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
            default:
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        // A new key changes which categories have goods, so the tabs are fetched again.
        searchKey = etSearch.getText().toString().trim();
        hideSoftKeyboard();
        loadData();
    }
}
