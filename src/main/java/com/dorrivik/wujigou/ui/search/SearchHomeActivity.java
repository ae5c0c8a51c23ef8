/*
 * Shows search results for the keyword passed in the launching intent, as a two-column grid of
 * goods (searchType 0) or of shops (any other value), with only the matching RecyclerView visible.
 * onCreate reads the extras, builds both adapters over the lists mData and mList, wires
 * pull-to-refresh and load-more, then calls loadData for the first page. Each request picks its
 * endpoint from searchType (and homeCode for goods), subscribes on the IO scheduler, is bound to
 * the activity lifecycle and hands the response to saveGoodsData or saveShopData on the main
 * thread. nowPage is one page cursor shared by both kinds of search, and both lists are cleared
 * whenever it is 1. Tapping an item opens a shop page or a goods detail page chosen by the goods'
 * rtType.
 */
package com.dorrivik.wujigou.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.TabClassifyAdapter;
import com.dorrivik.wujigou.adapter.TabNearByAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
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

public class SearchHomeActivity extends BaseActivity {

    /**
     * 搜索的关键字
     */
    private String searchKey;

    /**
     * Goods grid, shown only when searchType is 0.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; // 商品
    /**
     * Serves both grids; its callbacks branch on searchType, and finishLoading always ends both
     * its refresh and load-more states.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh; // 刷新
    /**
     * Shop grid, shown for any searchType other than 0.
     */
    @BindView(R.id.shop)
    RecyclerView shop; // 店铺

    /**
     * 无极购(0)  or  附近商家(1)
     */
    private int searchType = 0;

    /*分页参数*/
    private int nowPage = 1;

    /*分页*/
    private int totalPage;

    /**
     * Taken from the shop response's total and compared with mList.size() before another shop page
     * is requested.
     */
    private int totalPageShop;

    /**
     * Shop rows handed to mAdapter at creation; afterwards the list is only cleared and refilled
     * in place, never reassigned, and notifyDataSetChanged publishes each change.
     */
    private List<ShopListBean1.DataBeanX.ShopListBean.DataBean> mList = new ArrayList<>();
    /**
     * Goods rows handed to mGoodsAdapter at creation and, like mList, only mutated in place.
     */
    private List<NearGoodsListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private TabClassifyAdapter mAdapter;
    private TabNearByAdapter mGoodsAdapter;
    /**
     * When true, goods searches go through getCodeGoodsList with a page size of 10 instead of
     * getNgGoodsList; shop search ignores it.
     */
    private boolean homeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons so they stay visible on the white status bar set next.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // Without extras the defaults stand: goods search, no keyword and homeCode false, so
        // loadData ends the loading state without sending any request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchType = extras.getInt("searchType");
            searchKey = extras.getString("searchKey");
            homeCode = extras.getBoolean("homeCode");
        }
        if (searchType == 0) {
            shop.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            shop.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Both grids are always set up whatever searchType is, and toItemClickListener must run
        // after them because it uses both adapters.
        init();
        initShop();
        toItemClickListener();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares the number of loaded rows with totalPage for goods or totalPageShop for
                // shops; while smaller, nowPage is advanced and the next page requested, otherwise
                // the load-more animation is ended with no more data shown.
                if (searchType == 0) {
                    if (mData.size() < totalPage) {
                        nowPage++;
                        getNgGoodsList();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (mList.size() < totalPageShop) {
                        nowPage++;
                        getNearShopList();
                    } else {
                        refreshLayout.finishLoadMore();
                        refreshLayout.setNoMoreData(true);
                    }
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the cursor and empties both lists before asking for page 1 again, so the
                // save method treats the reply as a first page.
                nowPage = 1;
                mList.clear();
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mGoodsAdapter.notifyDataSetChanged();
                if (searchType == 0) {
                    getNgGoodsList();
                } else {
                    getNearShopList();
                }
                refreshLayout.setNoMoreData(false);

            }
        });
        // Only this first load shows the loading indicator; refresh and load-more call the fetch
        // methods directly and rely on the refresh layout's own animation.
        loadData();
    }

    private void initShop() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        shop.setHasFixedSize(true);
        shop.setLayoutManager(gridLayoutManager);
        // The decoration is added only when none exists, so running setup again does not stack the
        // 8 dp spacing.
        if (shop.getItemDecorationCount() == 0) {
            shop.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        shop.setNestedScrollingEnabled(false);

        // The adapter is built over mList itself, which is why the save methods change the list
        // and then call notifyDataSetChanged.
        mAdapter = new TabClassifyAdapter(mList);
        shop.setAdapter(mAdapter);
    }

    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        recyclerView.setNestedScrollingEnabled(false);

        mGoodsAdapter = new TabNearByAdapter(mData);
        recyclerView.setAdapter(mGoodsAdapter);
    }

    /**
     * Also the target of every retry button below, so a retry restarts at whatever nowPage
     * currently holds and shows the loading indicator again.
     */
    final void loadData() {
        startLoading();
        if (searchType == 0) {
            getNgGoodsList();
        } else {
            getNearShopList();
        }

    }

    private void getNgGoodsList() {
        // A null or empty keyword ends loading and sends nothing, leaving the goods grid empty.
        if (TextUtils.isEmpty(searchKey)) {
            finishLoading();
            return;
        }
        if (homeCode) {
            // Fixed page size of 10; the same success, error and finish handling as the other
            // goods branch follows.
            mApiHelper.getCodeGoodsList("0", GlobalFun.getLng(), GlobalFun.getLat(), searchKey, nowPage, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NearGoodsListBean>() {
                @Override
                public void onSuccess(NearGoodsListBean nearGoodsListBean) {
                    saveGoodsData(nearGoodsListBean);
                }

                @Override
                public void onExceptions(ApiException e) {
                    finishLoading();
                    // Retry waits 300 ms on the shared handler before calling loadData again.
                    showLoadErrorView("暂无此商品", view -> {
                        GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                    });
                }

                @Override
                public void onFailed(ApiException e) {
                    finishLoading();
                    showBadNetWorkView(view -> {
                        GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                    });

                }

                @Override
                public void onFinish() {
                    finishLoading();
                }
            });
        } else {
            // Two arguments are passed as null and no page size is given, unlike the homeCode
            // branch.
            mApiHelper.getNgGoodsList("0", null, GlobalFun.getLng(), GlobalFun.getLat(), null, searchKey, nowPage).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NearGoodsListBean>() {
                @Override
                public void onSuccess(NearGoodsListBean goodsListBean) {
                    saveGoodsData(goodsListBean);
                }

                @Override
                public void onExceptions(ApiException e) {
                    finishLoading();
                    showLoadErrorView("该分类下暂时没有商品", view -> {
                        GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                    });
                }

                @Override
                public void onFailed(ApiException e) {
                    finishLoading();
                    showBadNetWorkView(view -> {
                        GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                    });

                }

                @Override
                public void onFinish() {
                    finishLoading();
                }
            });
        }


    }

    private void getNearShopList() {
        // Unlike goods search, no empty-keyword check is made here; the first argument is an empty
        // string.
        mApiHelper.getShopList("", GlobalFun.getLng(), GlobalFun.getLat(), nowPage, searchKey).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ShopListBean1>() {
            @Override
            public void onSuccess(ShopListBean1 shopListBean) {
                saveShopData(shopListBean);
            }

            @Override
            public void onExceptions(ApiException e) {
                finishLoading();
                showLoadErrorView("该店铺分类下没有店铺", view -> {
                    GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                });
            }

            @Override
            public void onFailed(ApiException e) {
                finishLoading();
                showBadNetWorkView(view -> {
                    GlobalFun.getHandler().postDelayed(() -> loadData(), 300);
                });

            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    final void saveGoodsData(NearGoodsListBean goodsListBean) {
        // Read before the list update so the next load-more check sees the new total.
        totalPage = goodsListBean.getData().getTotalPage();

        // A first page replaces rather than appends, and both lists are cleared whichever kind of
        // search ran.
        if (nowPage == 1) {
            mData.clear();
            mList.clear();
        }

        if (!ListUtil.isEmpty(goodsListBean.getData().getGoodsList())) {
            mData.addAll(goodsListBean.getData().getGoodsList());
        } else {
            // Any empty page, a later one included, shows the toast and the no-content view even
            // if earlier rows are still loaded.
            ToastUtils.show("没有找到您想要的商品");
            showNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_goods));
        }
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void saveShopData(ShopListBean1 shopListBean) {
        // The shop total comes from getTotal of the nested shop list rather than from a page count
        // field.
        totalPageShop = shopListBean.getData().getShopList().getTotal();
        if (nowPage == 1) {
            mData.clear();
            mList.clear();
        }

        if (!ListUtil.isEmpty(shopListBean.getData().getShopList().getData())) {
            mList.addAll(shopListBean.getData().getShopList().getData());
        } else {
            ToastUtils.show("没有找到您想要的店铺");
            showNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_goods));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the activity's loading indicator and both refresh-layout animations; safe to call when
     * none is running, since every error path calls it and onFinish may call it again.
     */
    final void finishLoading() {
        stopLoading();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    private void toItemClickListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position indexes mList directly, as the adapter shows that same list in order.
                bundle.putString("shopId", mList.get(position).getShopId());
                ActivityUtils.startActivity(StoreActivity.class, bundle);
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mData.get(position).getGoodsId());
                // The goods' rtType code picks the detail screen; any code without a case here
                // opens nothing.
                switch (mData.get(position).getRtType()) {
                    case "0"://普通无极购
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case "3"://特价 抢购无极购
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                    case "4"://满减无极购
                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        break;
                    case "6"://限时购
                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        break;
                    case "7"://大拼团无极购
                        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        break;
                    case "8"://掌上拼
                        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        break;
                    case "9": //新人专享无极购
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_home;
    }

    @Override
    protected CharSequence getTitleContent() {
        // Title shown by the base activity for this screen.
        return "搜索结果";
    }

}
