/*
 * Shows a paged list of a shop's free coupons, with the shop id taken from the "shopId" extra, and
 * lets the user claim or use each one. onCreate registers with EventBus, binds the list and
 * refresh layout, and then fetches page one. Pull-to-refresh and load-more both call
 * getFreeCouponList with a changed nowPage, and setCoupon replaces or extends mData, the list the
 * adapter draws. A button tap either claims a coupon, whose success posts a CouponEvent that makes
 * onCoupon reload, or opens a discount or store screen for a coupon already held.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.ShopCouponListBean;
import com.dorrivik.wujigou.event.CouponEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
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

public class CouponGetActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * nowPage is the 1-based page asked for next; totalPage is overwritten from each response and
     * is the bound load-more checks against.
     */
    private int nowPage = 1, totalPage;
    private CouponListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and shown after
     * notifyDataSetChanged.
     */
    private List<ShopCouponListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private String mShopId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so that a CouponEvent, such as the one posted after a
        // claim, reaches onCoupon; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            // mShopId stays null when there are no extras and is passed unchanged to the list
            // request.
            mShopId = getIntent().getExtras().getString("shopId");
        }
        initView();
        // initView must run first because the response handler calls
        // mAdapter.notifyDataSetChanged.
        initData();
    }

    private void initData() {
        // Paired with stopLoading in initFinish, which every observer callback of the request
        // reaches.
        startLoading();
        getFreeCouponList();
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new CouponListAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(5), true));
        mAdapter.setOnItemChildClickListener(this);
        // The adapter shows this view whenever mData is empty, for example when the shop offers no
        // free coupons.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(
                R.drawable.ic_empty_goods)));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only while mData.size() is below totalPage. Otherwise no
                // request is sent, so it marks no more data and ends the load-more animation here.
                if (mData.size() < totalPage) {
                    nowPage++;
                    getFreeCouponList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setCoupon clear the old rows, and load-more is
                // enabled again after an earlier end of data.
                nowPage = 1;
                getFreeCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * 商家免费领取优惠券
     */
    private void getFreeCouponList() {
        // Asks for 10 coupons per page and passes -1 through unchanged. bindToLifecycle ties the
        // call to this activity; the request runs on the io scheduler and results arrive on the
        // main thread, where views are touched.
        mApiHelper.getShopCouponList(mShopId, nowPage, 10, -1).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCouponListBean>() {

                    @Override
                    public void onSuccess(ShopCouponListBean bean) {
                        setCoupon(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        initFinish();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                    }

                    @Override
                    public void onFinish() {
                        // initFinish is called here as well as in both error callbacks, so the
                        // indicators and loading state are cleared whichever callback the observer
                        // gives.
                        initFinish();
                    }
                });
    }

    private void setCoupon(ShopCouponListBean bean) {
        totalPage = bean.getData().getTotalPage();
        // Page 1 replaces the list and later pages append. Example: 25 rows on screen, then a
        // refresh returning 10, leaves 10 rows.
        if (nowPage == 1) {
            mData.clear();
        }
        // A null or empty page list leaves mData as it was, but the adapter is still notified.
        if (!ListUtil.isEmpty(bean.getData().getFreeCouponList())) {
            mData.addAll(bean.getData().getFreeCouponList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        // refresh is null once the view binding has been unbound, so a callback that arrives late
        // only stops the loading state.
        if (refresh!= null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        stopLoading();
    }

    /**
     * 领取优惠券
     */
    private void takeFreeCoupon(String id) {
        // Claims coupon id for the current user. On success it posts CouponEvent(true), which
        // onCoupon here (and any other subscriber) receives to reload. Failures are not reported
        // to the user.
        mApiHelper.takeFreeCoupon(GlobalFun.getUserId(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EventBus.getDefault().post(new CouponEvent(true));
            }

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

    protected int getLayout() {
        return R.layout.activity_store_coupon;
    }

    protected CharSequence getTitleContent() {
        return "免费领券";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode makes initData run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(CouponEvent messageWrap) {
        nowPage = 1;
        refresh.setNoMoreData(false);
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_button:
                // An empty mcstate selects the claim path. Claiming needs a login; without one the
                // user gets a toast and the login screen.
                if (TextUtils.isEmpty(mData.get(position).getMcstate())) {
                    if (GlobalFun.isLogin()) {
                        takeFreeCoupon(mData.get(position).getId());
                    } else {
                        ToastUtils.show("请登录");
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                } else {
                    // For a coupon already held, type 1 opens DiscountActivity with the coupon id.
                    // Other types open this shop's store page only when mcstate is "0"; any other
                    // mcstate does nothing.
                    if (mData.get(position).getType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", mData.get(position).getId());
                        ActivityUtils.startActivity(DiscountActivity.class, bundle);
                    } else {
                        if (mData.get(position).getMcstate().equals("0")) {
                            //跳转到当前店铺页
                            Bundle bundle = new Bundle();
                            bundle.putString("shopId", mShopId);
                            ActivityUtils.startActivity(StoreActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }
}
