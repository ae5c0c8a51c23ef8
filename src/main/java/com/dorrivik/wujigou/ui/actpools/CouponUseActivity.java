/*
 * Lists the coupons that can be applied at checkout and returns the chosen one to the caller as an
 * activity result. onCreate reads the checkout data from the extras: it maps each goods id to
 * price times quantity in goodsMap and joins the candidate coupon ids into the coupon string that
 * is sent to the server. Paging through usefulCouponList into mData works like the free-coupon
 * list. A button tap in state 0 claims coupons or browses goods and shops. In any other state it
 * checks the coupon's threshold against the order and finishes with useCoupon, the coupon id and
 * the amounts; the no_use_coupon view finishes with useCoupon false.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CouponUseListConfirmAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.UsePayCouponBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.event.CouponEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.BigDecimalUtil;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可使用的优惠券列表
 */
public class CouponUseActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Here totalPage holds the response's getTotal(), and load-more compares it against the number
     * of rows loaded.
     */
    private int nowPage = 1, totalPage;
    private CouponUseListConfirmAdapter mAdapter;
    private List<UsePayCouponBean.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * coupon is the comma-joined id list sent with each request. totalprice is the BalanceBean
     * order total as text. tPrice is the price compared when balanceType is not 1.
     */
    private String coupon, totalprice, tPrice,goodsId,shopId,goodsState;
    private BalanceBean bean;
    private GoodsDetailBean bean1;
    /**
     * state 0 means browse-and-claim, while any other value means select-and-return; state also
     * decides which coupon list from bean is sent. balanceType 1 chooses the per-goods threshold
     * check.
     */
    private int state,balanceType;

    /**
     * Maps a goods id to its subtotal string; if a goods id appears twice, the later subtotal
     * replaces the earlier one.
     */
    private Map<String, String> goodsMap = new HashMap<>();
    /**
     * Scratch list that is cleared and refilled each time a coupon's prorated face value is
     * computed.
     */
    private List<Double> priceList = new ArrayList<>();
    private String payCash;

    @BindView(R.id.no_use_coupon)
    TextView noUseCoupon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏浅色模式，背景设为白色
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        EventBus.getDefault().register(this);
        // When extras exist, "bean" must hold a BalanceBean, because its data is read with no null
        // check.
        if (getIntent().getExtras() != null) {
            state=getIntent().getExtras().getInt("state");
            bean = (BalanceBean) getIntent().getExtras().getSerializable("bean");
            totalprice=String.valueOf(bean.getData().getTotalprice());
            tPrice = getIntent().getExtras().getString("tPrice");
            balanceType=getIntent().getExtras().getInt("balanceType");
            // As in GeneralCouponUseActivity, the first goods line gives goodsId and goodsState.
            goodsId = bean.getData().getGoodsList().get(0).getGoodsId();
            goodsState = String.valueOf(bean.getData().getGoodsList().get(0).getWsType());
            for (int i = 0; i <bean.getData().getGoodsList().size() ; i++) {
                // Subtotal for one goods line; for example, price 12.5 and quantity 2 give 25.
                BigDecimal decimal= BigDecimalUtil.mul(bean.getData().getGoodsList().get(i).getGoodsCurPrice(),bean.getData().getGoodsList().get(i).getGoodsBuyNum());
                goodsMap.put(bean.getData().getGoodsList().get(i).getGoodsId(),decimal.toString());
            }
            // State 1 sends the ids from getCoupon(); every other state sends vouchersCoupon().
            // Either list is joined with ','.
            coupon = ListUtil.listToString(state == 1 ? bean.getData().getCoupon() : bean.getData().vouchersCoupon(), ',');
        }
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(8), true));
        mAdapter = new CouponUseListConfirmAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(
                R.drawable.ic_empty_goods)));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads more only while fewer rows are held than the reported total; otherwise
                // marks no more data and stops the indicator here.
                if (mData.size() < totalPage) {
                    nowPage++;
                    usefulCouponList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 replaces the rows and enables load-more again.
                nowPage = 1;
                usefulCouponList();
                refresh.setNoMoreData(false);
            }
        });
    }

    private void initData() {
        nowPage = 1;
        refresh.setNoMoreData(false);
        startLoading();
        usefulCouponList();
    }

    /**
     * 结算页可使用的优惠券列表
     */
    private void usefulCouponList() {
        // Sends the user id, the joined coupon ids, the page and a page size of 10; the result is
        // delivered on the main thread.
        mApiHelper.usePayCouponList(GlobalFun.getUserId(), coupon, nowPage,10)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UsePayCouponBean>() {

            @Override
            public void onSuccess(UsePayCouponBean bean) {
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
                // Clears the indicators and loading state, as both error callbacks also do.
                initFinish();
            }
        });

    }

    private void setCoupon(UsePayCouponBean bean) {
        totalPage = bean.getData().getTotal();
        // Page 1 replaces mData and later pages append to it.
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getData())) {
            mData.addAll(bean.getData().getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        // refresh is null once the bindings are cleared, so a late callback only stops the loading
        // state.
        if (refresh!= null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        stopLoading();
    }

    protected int getLayout() {
        return R.layout.activity_coupon_get;
    }

    protected CharSequence getTitleContent() {
        return "优惠券";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(CouponEvent messageWrap) {
        // Reloads whenever a CouponEvent is posted, for example after a claim in the free-coupon
        // list.
        initData();
    }
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // For type 1 coupons, goodsid is a comma-separated list of covered goods ids. stringList
        // is built only for them and stays null otherwise; every later use sits behind a type 1
        // check.
        List<String> stringList = null;
        if (mData.get(position).getType() == 1){
            String name = mData.get(position).getGoodsid();
            stringList = Arrays.asList(name.split(","));
        }
        switch (view.getId()) {
            case R.id.tv_button:
                // Browse mode: an unclaimed coupon (empty mcstate) is claimed, which needs a
                // login. A held coupon with mcstate "0" leads to a goods detail screen for type 1,
                // and to a store page otherwise.
                if (state==0){
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(mData.get(position).getMcstate())){//没领过
                        if (GlobalFun.isLogin()){
                            takeFreeCoupon(mData.get(position).getId());
                        }else {
                            ToastUtils.show("请登录");
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    }else if (mData.get(position).getMcstate().equals("0"))
                        if (mData.get(position).getType()==1) {
                                bundle.putString("goodsId", goodsId);
                            if (state==0){
                                switch (goodsState){
                                    case "0"://普通商品
                                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);break;
                                }
                            }else{
                                switch (goodsState){
                                    case "0"://普通商品
                                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);break;
                                    case "4"://满减
                                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);break;
                                    case "6"://直降
                                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);break;
                                }
                            }
                        }else {
                                // Non-type-1 coupons open the store page of the coupon's own shop,
                                // not a shop taken from the extras.
                                bundle.putString("shopId", mData.get(position).getShopId());
                                ActivityUtils.startActivity(StoreActivity.class, bundle);
                        }
                }else {
                    Bundle bundle = new Bundle();
                    // Select mode: an unclaimed coupon is claimed first, and success reloads the
                    // list. Only a coupon with mcstate "0" can be returned.
                    if (TextUtils.isEmpty(mData.get(position).getMcstate())) {
                        if (GlobalFun.isLogin()) {
                            takeFreeCoupon(mData.get(position).getId());
                        } else {
                            ToastUtils.show("请登录");
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                    } else if (mData.get(position).getMcstate().equals("0")) {
                        // balanceType 1 checks each goods subtotal against the coupon's fullprice;
                        // any other value compares tPrice as a whole.
                        if (balanceType==1){
                            // By default the returned face value is the coupon's freeprice.
                            String faceValue=mData.get(position).getFreeprice();
                            // A type 1 coupon covering more than one goods id has its freeprice
                            // spread over every subtotal in goodsMap in proportion to totalprice;
                            // the parts are summed and rounded up. Example: subtotals 30 and 70,
                            // totalprice 100, freeprice 10 give 3 + 7 = 10.0, and ceil keeps 10.0,
                            // so faceValue becomes "10.0".
                            if (mData.get(position).getType()==1&&stringList.size()>1){
                            priceList.clear();
                            for (Map.Entry<String,String> entry : goodsMap.entrySet()) {
                                BigDecimal decimal1 = BigDecimalUtil.div(entry.getValue(),totalprice);
                                BigDecimal decimal2 = BigDecimalUtil.mul(decimal1.toString(),mData.get(position).getFreeprice());
                                priceList.add(Double.parseDouble(decimal2.toString()));
                                }
                                Double sum = 0d;
                                for (int i =0; i<priceList.size();i++){
                                    sum += priceList.get(i);
                                }
                                faceValue=String.valueOf(Math.ceil(sum));
                            }

                            // a counts the goods whose own subtotal reaches fullprice. For type 1,
                            // only ids listed in goodsid and present in the order count; otherwise
                            // any goods counts. Example: fullprice 50 with subtotals 30 and 70
                            // gives a = 1, so the coupon is accepted; with 30 and 40 the toast is
                            // shown.
                            int a=0;
                            if (mData.get(position).getType()==1){
                                for (int i = 0; i <stringList.size() ; i++) {
                                    if (goodsMap.containsKey(stringList.get(i))){
                                    if (Double.parseDouble(goodsMap.get(stringList.get(i))) >= Double.parseDouble(mData.get(position).getFullprice())) {
                                        a++;
                                    }}
                                }
                            }else {
                                for (Map.Entry<String,String> entry : goodsMap.entrySet()){
                                    if (Double.parseDouble(entry.getValue()) >= Double.parseDouble(mData.get(position).getFullprice())) {
                                        a++;
                                    }
                                }
                            }
                            if (a>0) {
                                Intent intent = new Intent();
                                bundle.putBoolean("useCoupon", true);
                                // couponId carries getMcid(), not getId(), together with the
                                // threshold and the face value, possibly prorated, for the calling
                                // screen.
                                bundle.putString("couponId", mData.get(position).getMcid());
                                bundle.putString("fullSubPrice", mData.get(position).getFullprice());
                                bundle.putString("fullCouponPrice", faceValue);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.show("未达到优惠券使用条件");
                            }
                        }else {
                            // Without balanceType 1, the whole tPrice must reach fullprice, and
                            // freeprice is returned unchanged.
                            if (Double.parseDouble(tPrice) >= Double.parseDouble(mData.get(position).getFullprice())) {
                                Intent intent = new Intent();
                                bundle.putBoolean("useCoupon", true);
                                bundle.putString("couponId", mData.get(position).getMcid());
                                bundle.putString("fullSubPrice", mData.get(position).getFullprice());
                                bundle.putString("fullCouponPrice", mData.get(position).getFreeprice());
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.show("未达到优惠券使用条件");
                            }
                        }

                    }
                }
                break;
        }
    }

    @OnClick(R.id.no_use_coupon)
    public void onViewClicked() {
        // Finishing with RESULT_OK and useCoupon false lets the caller tell an explicit choice of
        // no coupon apart from a back press, which leaves RESULT_CANCELED.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("useCoupon", false);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 领取优惠券
     */
    private void takeFreeCoupon(String id) {
        // Claims the coupon for the current user. Success reloads this list directly through
        // initData, and failures are not reported.
        mApiHelper.takeFreeCoupon(GlobalFun.getUserId(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                initData();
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
}
