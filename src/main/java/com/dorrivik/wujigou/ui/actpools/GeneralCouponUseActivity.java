/*
 * Lists the coupons usable for one shop and goods item and lets the user claim or apply one, in
 * one of two modes chosen by the "state" extra. With state 0 the screen is filled from a goods
 * detail bean, and a tapped coupon opens the discount or store screen. Any other state fills it
 * from a balance bean, and a tapped coupon is handed back to the caller through setResult, as is
 * the no-coupon choice. Pages are fetched by usefulCouponList into mData, and refresh, load-more,
 * a successful claim and a CouponEvent all funnel back into this fetch.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponUseListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.bean.bean.UseFulCouponListBean;
import com.dorrivik.wujigou.event.CouponEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券领取
 */

public class GeneralCouponUseActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_use_coupon)
    TextView noUseCoupon;
    /**
     * 1-based page index sent with each request; reset to 1 before any full reload.
     */
    private int nowPage = 1;
    /**
     * Taken from the latest response; stays 0 until the first page arrives.
     */
    private int totalPage;
    private CouponUseListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter and changed in place, so the adapter picks up changes on
     * notifyDataSetChanged.
     */
    private List<UseFulCouponListBean.DataBeanX.CouponListBean> mData = new ArrayList<>();
    /**
     * Request parameters set once in onCreate from the "bean" extra; all stay null if the intent
     * has no extras.
     */
    private String shopId, payCash, goodsId, goodsState;
    private GoodsDetailBean goodsDetailBean;
    private BalanceBean balanceBean;
    /**
     * 0 reads the extra as a GoodsDetailBean; any other value reads it as a BalanceBean and makes
     * taps return a result.
     */
    private int state;


    @Override
    protected CharSequence getTitleContent() {
        return "优惠券";
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_get;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // Registered here and removed in onDestroy; onCoupon receives events only while
        // registered.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            state = getIntent().getExtras().getInt("state");
            // Goods-detail mode sends payCash as "0" and hides the no-coupon button.
            if (state == 0) {
                noUseCoupon.setVisibility(View.GONE);
                goodsDetailBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("bean");
                shopId = goodsDetailBean.getData().getShopId();
                payCash = "0";
                goodsId = goodsDetailBean.getData().getGoodsId();
                goodsState = goodsDetailBean.getData().getState();
            } else {
                noUseCoupon.setVisibility(View.VISIBLE);
                balanceBean = (BalanceBean) getIntent().getExtras().getSerializable("bean");
                shopId = balanceBean.getData().getShopId();
                payCash = balanceBean.getData().getPayCash();
                // Balance mode takes goodsId and goodsState from the first goods entry only, so
                // the goods list must hold at least one item or get(0) throws
                // IndexOutOfBoundsException.
                goodsId = balanceBean.getData().getGoodsList().get(0).getGoodsId();
                goodsState = String.valueOf(balanceBean.getData().getGoodsList().get(0).getWsType());
            }
        }
        // initView must run before initData, because the load callbacks use mAdapter and the
        // refresh layout set up there.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(8), true));
        mAdapter = new CouponUseListAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(this);
        // BaseQuickAdapter shows this view whenever the list is empty, for example when page 1
        // returns no coupons.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only while the number of loaded coupons is below
                // totalPage; otherwise it marks no more data and ends the load-more footer at
                // once.
                if (mData.size() < totalPage) {
                    nowPage++;
                    usefulCouponList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes setCoupon clear mData, and setNoMoreData(false) re-enables
                // load-more after an earlier end of list.
                nowPage = 1;
                usefulCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Reloads from the first page, so setCoupon clears the list before adding items.
     */
    private void initData() {
        nowPage = 1;
        refresh.setNoMoreData(false);
        startLoading();
        usefulCouponList();
    }

    private void usefulCouponList() {
        // bindToLifecycle ties the request to the activity lifecycle, and the result is delivered
        // on the main thread where the adapter is touched.
        mApiHelper.usefulCouponList(GlobalFun.getUserId(), shopId, payCash, nowPage, goodsId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UseFulCouponListBean>() {
                    @Override
                    public void onSuccess(UseFulCouponListBean bean) {
                        setCoupon(bean);
                    }

                    @Override
                    public void onExceptions(ApiException bean) {
                        initFinish();
                    }

                    @Override
                    public void onFailed(ApiException bean) {
                        initFinish();
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    private void setCoupon(UseFulCouponListBean bean) {
        // totalPage is refreshed from every response. With nowPage 1 the list is cleared and then
        // filled; with nowPage 2 the items are only appended. A null or empty coupon list adds
        // nothing but still notifies, so the empty view can appear.
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getCouponList())) {
            mData.addAll(bean.getData().getCouponList());
        }

        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        // refresh is set to null when the bindings are cleared, so a late callback skips the
        // layout calls; stopLoading still runs.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(CouponEvent event) {
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UseFulCouponListBean.DataBeanX.CouponListBean bean = mData.get(position);
        if (view.getId() == R.id.tv_button) {
            if (state == 0) {
                Bundle bundle = new Bundle();
                // An empty mcstate leads to a claim through takeFreeCoupon, after a login check
                // that sends a logged-out user to LoginActivity instead.
                if (TextUtils.isEmpty(bean.getMcstate())) {
                    if (!GlobalFun.isLogin()) {
                        ToastUtils.show("请登录");
                        ActivityUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    takeFreeCoupon(bean.getUserCouponId());
                } else {
                    // Only mcstate "0" acts, and any other non-empty value does nothing. Type 1
                    // opens DiscountActivity with the user coupon id; any other type opens
                    // StoreActivity for the coupon's shop.
                    if (bean.getMcstate().equals("0")) {
                        if (bean.getType() == 1) {
                            bundle.putString("couponId", bean.getUserCouponId());
                            ActivityUtils.startActivity(DiscountActivity.class, bundle);
                        } else {
                            bundle.putString("shopId", bean.getShopId());
                            ActivityUtils.startActivity(StoreActivity.class, bundle);
                        }
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(bean.getMcstate())) {
                    if (!GlobalFun.isLogin()) {
                        ToastUtils.show("请登录");
                        ActivityUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    takeFreeCoupon(bean.getUserCouponId());
                } else {
                    // Hands the chosen coupon back with useCoupon true. Here couponId carries
                    // mcid, not the user coupon id, and fullCouponPrice carries the free-coupon
                    // price.
                    if (bean.getMcstate().equals("0")) {
                        Intent intent = new Intent();
                        bundle.putBoolean("useCoupon", true);
                        bundle.putString("couponId", mData.get(position).getMcid());
                        bundle.putString("fullSubPrice", mData.get(position).getFullSubPrice());
                        bundle.putString("fullCouponPrice", mData.get(position).getFreeCouponPrice());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }


        }
    }

    @OnClick(R.id.no_use_coupon)
    public void onViewClicked() {
        // Returns RESULT_OK with useCoupon false and no coupon fields, the opposite of the apply
        // path in onItemChildClick.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("useCoupon", false);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void takeFreeCoupon(String userCouponId) {
        // On success initData reloads from page 1 so the claimed coupon's new state shows; the
        // failure and error callbacks do nothing and leave the list as it is.
        mApiHelper.takeFreeCoupon(GlobalFun.getUserId(), userCouponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        initData();
                    }

                    @Override
                    public void onExceptions(ApiException bean) {

                    }

                    @Override
                    public void onFailed(ApiException bean) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
