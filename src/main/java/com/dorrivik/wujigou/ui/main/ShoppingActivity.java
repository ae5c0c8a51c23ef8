/*
 * Shows the signed-in user's shopping cart above a two-column grid of recommended goods, both
 * fetched through mApiHelper on create, on pull-to-refresh and after a login event. Each request
 * runs on the io scheduler and delivers its result on the main thread. There the result is copied
 * into the list or data field and the matching adapter is notified. The activity listens on the
 * default EventBus from onCreate until onDestroy: posted String events reload the cart and every
 * posted event refreshes the cart rows. Clicks on the bound views all go to onViewClicked, which
 * toggles the manage panel, pages through recommendations or closes the screen.
 */
package com.dorrivik.wujigou.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FavoGoodsAdapter;
import com.dorrivik.wujigou.adapter.ShoppingCartAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.bean.bean.GetShopCartListBean;
import com.dorrivik.wujigou.bean.removeShopCartList;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bound fields are assigned by ShoppingActivity_ViewBinding and set back to null by its
     * unbind, so they must not be touched after unbinding.
     */
    @BindView(R.id.tv_manage)
    DrawableTextView tvManage;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_delete)
    DrawableTextView tvDelete;
    @BindView(R.id.fl_manage_view)
    FrameLayout flManageView;
    @BindView(R.id.shop)
    RecyclerView shop;
    @BindView(R.id.tv_in_batch)
    DrawableTextView tvInBatch;
    @BindView(R.id.goods)
    RecyclerView goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    /**
     * True while fl_manage_view is visible; only tv_manage clicks flip it, and the panel
     * visibility is changed together with it.
     */
    private boolean isHasBack;
    private boolean isAll;

    private ShoppingCartAdapter adapter;
    private FavoGoodsAdapter dataAdapter;
    /**
     * Cart rows shown by adapter; saveShopCartList refills this same instance, and
     * onItemChildClick and setCalculationPrice index into it.
     */
    private List<GetShopCartListBean.ShopCartListBean> list = new ArrayList<>();
    /**
     * Recommended goods shown by dataAdapter; the item click handler reads entries by the clicked
     * position.
     */
    private List<FavoGoodsBean.DataBeanX.GoodsListBean> data = new ArrayList<>();


    /**
     * Page count from the latest recommendation response, 0 until the first response arrives.
     */
    private int totalPage;
    /**
     * One-based page sent by getFavoGoodsList and cycled by tv_in_batch clicks.
     */
    private int nowPage = 1;


    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Registered before the first load, so events posted during it reach the subscriber
        // methods below; onDestroy is the matching unregister.
        EventBus.getDefault().register(this);

        // Both adapters must exist before loadData runs, because the response handlers write into
        // them.
        initShopCart();
        initFavoGoods();

        initView();
        loadData();

    }


    private void initView() {
        // Load-more is off, so onLoadMore only closes the footer; paging of recommendations is
        // done by tv_in_batch instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // finishRefresh is called as soon as the requests are started, so the header
                // closes before data arrives; the cart callbacks call finishRefresh again when the
                // request ends.
                loadData();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * 初始化购物车列表信息
     */
    private void initShopCart() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shop.setLayoutManager(manager);
        shop.setNestedScrollingEnabled(false);
        // The count check stops a repeated call from stacking a second 7dp spacing decoration on
        // the same list.
        if (shop.getItemDecorationCount() == 0) {
            shop.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), false));
        }
        adapter = new ShoppingCartAdapter(this, list);
        // The empty view appears whenever list is empty, such as before the first cart response or
        // for an empty cart.
        adapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_shop_cart_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_shop_cart)));
        shop.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * 初始热销推荐
     */
    private void initFavoGoods() {
        // The span count of 2 must match the 2 columns given to GridItemDecoration, or the spacing
        // is computed for the wrong layout.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        goods.setHasFixedSize(true);
        goods.setLayoutManager(manager);
        if (goods.getItemDecorationCount() == 0) {
            goods.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        dataAdapter = new FavoGoodsAdapter(data);
        dataAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        goods.setAdapter(dataAdapter);
        goods.setNestedScrollingEnabled(false);
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id travels under the key "goodsId"; agtstate picks the screen, 0 for
                // GeneralDetailActivity and 1 for SellDetailActivity, and any other value opens
                // nothing.
                bundle.putString("goodsId", data.get(position).getGoodsId());
                switch (data.get(position).getAgtstate()) {
                    case 0:
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case 1:
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void loadData() {
        // Recommendations are requested whether or not the user is logged in; only the cart needs
        // a login. Without one the login screen opens, and a later LoginStateEvent with isLogin
        // true calls loadData again, repeating both requests.
        getFavoGoodsList();
        if (GlobalFun.isLogin()) {
            // The loading indicator started here is stopped by the cart callbacks below.
            startLoading();
            getShopCartList();
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }


    /**
     * 购物车列表
     */
    private void getShopCartList() {
        // Subscribing on io and observing on the main thread lets the callbacks touch views and
        // the refresh layout directly.
        mApiHelper.getShopCartList(GlobalFun.getUserId(), null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopCartListBean>() {
                    @Override
                    public void onSuccess(GetShopCartListBean bean) {
                        // Loading is stopped on success and on the error paths here; onFinish just
                        // ends the refresh and load-more states.
                        stopLoading();
                        saveShopCartList(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 保存购物车列表
     */
    private void saveShopCartList(GetShopCartListBean bean) {
        // Clearing first makes a reload replace the rows rather than append to them.
        list.clear();
        list.addAll(bean.getShopCartList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 热销列表
     */

    private void getFavoGoodsList() {
        // nowPage is the only varying argument, so each tv_in_batch click asks for a different
        // page.
        mApiHelper.getFavoGoodsList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 1, null, null, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavoGoodsBean>() {
                    @Override
                    public void onSuccess(FavoGoodsBean bean) {
                        saveFavoGoodsList(bean);
                    }

                    // Failures are ignored here, so the grid keeps whatever goods it showed
                    // before.
                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 保存热销列表
     */
    private void saveFavoGoodsList(FavoGoodsBean bean) {
        // totalPage is updated even for an empty page, but data is replaced only when the page has
        // goods, so an empty page leaves the previous grid on screen.
        totalPage = bean.getData().getTotalPage();
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            data.clear();
            data.addAll(bean.getData().getGoodsList());
            dataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 跳转结算页面
     */
    private void toCsBalance(String shopId, ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        // Loading starts in onStart before the request is sent; on success ConfirmOrderActivity
        // gets state 0, the balance bean, its takePhoneNum and the same goodsAndSkuList, while
        // onFinish and the error callbacks stop the loading indicator.
        mApiHelper.toCsBalance(GlobalFun.getUserId(), shopId, null, null,goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BalanceBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state",0);
                        bundle.putSerializable("bean",bean);
                        bundle.putSerializable("takePhoneNum",bean.getData().getTakePhoneNum());
                        bundle.putSerializable("goodsAndSkuList",goodsAndSkuList);
                        ActivityUtils.startActivity(ConfirmOrderActivity.class,bundle);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }


    /**
     * 移除购物车
     */
    private void removeShopCart(List<removeShopCartList> shopList) {
        // An empty or null selection shows a toast and returns before anything else is done.
        if (ListUtil.isEmpty(shopList)) {
            ToastUtils.show("请选择要删除的商品");
            return;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an activity that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        // Only a successful login triggers a reload; other login-state events are ignored.
        if (event.isLogin()) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void load(String msg) {
        getShopCartList();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyNumberChange(Object event) {
        setCalculationPrice();
    }

    @OnClick({R.id.tv_manage, R.id.iv_all_select, R.id.ll_all_select, R.id.tv_all_select, R.id.tv_delete, R.id.tv_in_batch, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                if (isHasBack) {
                    isHasBack = false;
                    flManageView.setVisibility(View.GONE);
                } else {
                    isHasBack = true;
                    flManageView.setVisibility(View.VISIBLE);
                }
                break;
            // The icon, the label and their row share one handler so the whole row acts as a
            // single control.
            case R.id.iv_all_select:
            case R.id.ll_all_select:
            case R.id.tv_all_select:
                setCalculationPrice();
                break;
            case R.id.tv_delete:
                List<removeShopCartList> selectAllDishes = new ArrayList<>();
                removeShopCart(selectAllDishes);
                break;
            case R.id.tv_in_batch:
                // Pages cycle and wrap: with totalPage 3, clicks move nowPage 1 to 2, 2 to 3, then
                // back to 1. Before the first response totalPage is 0, so the check fails and page
                // 1 is requested again.
                if (nowPage < totalPage) {
                    nowPage++;
                    getFavoGoodsList();
                } else {
                    nowPage = 1;
                    getFavoGoodsList();
                }
                break;
            case R.id.iv_finish:
                finish();
                break;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GetShopCartListBean.ShopCartListBean data = list.get(position);
        switch (view.getId()) {
            case R.id.tv_order_settlement:
                final ArrayList<GoodsAndSkuList> skuLists = new ArrayList<>();
                break;

        }
    }

    /**
     * 选择购物车并计算价格
     */
    private void setCalculationPrice() {

        for (int i = 0; i < list.size(); i++) {
            GetShopCartListBean.ShopCartListBean data = this.list.get(i);

        }
        // notifyDataSetChanged rebinds every cart row so the adapter redraws from the current list
        // contents.
        adapter.notifyDataSetChanged();
    }


}
