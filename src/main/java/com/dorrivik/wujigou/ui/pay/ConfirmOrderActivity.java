/*
 * Shows an order confirmation screen built from a BalanceBean passed in the intent extras, and
 * submits the order to one of several endpoints. The user picks self-pickup or delivery, a shop
 * coupon and a voucher, the pickup name and phone, and a message. tPrice holds the payable price
 * as a string. onActivityResult and the tab listener adjust it, and the flags noUseShopCoupon and
 * noUseFlatCoupon record whether each discount has been subtracted from it. onCreate reads the
 * extras and the saved pickup name and phone, then runs initView, initMap and initData in that
 * order. A Baidu map centred on the shop's coordinates sits alongside the form, and a successful
 * submit opens OrderPayActivity and finishes this screen.
 */
package com.dorrivik.wujigou.ui.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.ConfirmOrderGoodsAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.MyAddrListBean;
import com.dorrivik.wujigou.bean.bean.PayBean;
import com.dorrivik.wujigou.bean.usefulCouponGoodsList;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.AddressManageActivity;
import com.dorrivik.wujigou.ui.actpools.CouponUseActivity;
import com.dorrivik.wujigou.ui.common.NavigationActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.BigDecimalUtil;
import com.dorrivik.wujigou.utils.CurrencyUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OtherUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_user_address) ImageView ivUserAddress;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_sex) TextView tvSex;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_user_address) TextView tvUserAddress;
    @BindView(R.id.ll_user_address) RelativeLayout llUserAddress;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_coupon) DrawableTextView tvCoupon;
    @BindView(R.id.tv_shipping_address) TextView tvShippingAddress;
    @BindView(R.id.ll_order_content) LinearLayout llOrderContent;
    @BindView(R.id.tv_need_pay) TextView tvNeedPay;
    @BindView(R.id.bt_add_order) Button btAddOrder;
    @BindView(R.id.fl_coupon) FrameLayout flCoupon;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.tv_dis_desc) TextView tvDisDesc;
    @BindView(R.id.et_leave_word) EditText etLeaveWord;
    @BindView(R.id.tv_actfullRedu) TextView tvActfullRedu;
    @BindView(R.id.fl_actfullRedu) FrameLayout flActfullRedu;
    @BindView(R.id.tv_get_goods_name) EditText tvGetGoodsName;
    @BindView(R.id.tv_leave_word) TextView tvLeaveWord;
    @BindView(R.id.tv_user_location) TextView tvUserLocation;
    @BindView(R.id.ll_location) LinearLayout llLocation;
    @BindView(R.id.map) MapView mMapView;
    @BindView(R.id.ll_get_goods_name) LinearLayout llGetGoodsName;
    @BindView(R.id.ll_get_goods_phone) LinearLayout llGetGoodsPhone;
    @BindView(R.id.tv_get_goods_phone) EditText tvGetGoodsPhone;
    @BindView(R.id.view_get_goods_phone) View viewGetGoodsPhone;
    @BindView(R.id.tv_order_shop) DrawableTextView tvOrderShop;
    @BindView(R.id.tv_distributions) TextView tvDistributions;
    @BindView(R.id.tv_dis_state) TextView tvDisState;
    @BindView(R.id.fl_cash) FrameLayout flCash;
    @BindView(R.id.tv_store_remind) TextView tvStoreRemind;
    @BindView(R.id.tv_cash) TextView tvCash;

    /**
     * Used by isFastClick; the comparison there is >=, so a second tap exactly 1000 ms after the
     * first is accepted.
     */
    private static final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms
    /**
     * Static, so one timestamp is shared by every instance of this activity; it is updated on each
     * isFastClick call, including rejected taps, so steady tapping faster than once a second keeps
     * being rejected.
     */
    private static long lastClickTime;
    /**
     * Order kind code from the extras, with the meanings listed in initView; it decides which
     * coupon rows appear and which submit method onViewClicked calls when balanceType is not 1.
     */
    private int state;
    /**
     * When 1, onViewClicked sends every order to toShopPay whatever state holds.
     */
    private int balanceType;
    /**
     * Balance data from the extras; shop id, order token, goods, coupon counts, shop coordinates
     * and the starting price are all read from its getData().
     */
    private BalanceBean bean;
    /**
     * Goods rows shown by mAdapter; filled once in initView before the adapter is created.
     */
    private List<BalanceBean.DataBean.GoodsListBean> mDate = new ArrayList<>();
    /**
     * Goods and SKU selection sent by most submit methods; the shop coupon picker does not open
     * when ListUtil.isEmpty reports it empty.
     */
    private ArrayList<GoodsAndSkuList> goodsAndSkuList;
    private List<usefulCouponGoodsList> goodsList;
    /**
     * Payable price as a string, seeded from payCash. Coupon and voucher amounts are subtracted
     * from it in place on the pickup path, while delivery fees are added only to the displayed
     * label.
     */
    private String tPrice;
    private ConfirmOrderGoodsAdapter mAdapter;
    /**
     * Last address returned by the address picker under request code 200.
     */
    private MyAddrListBean.DataBeanX.AddrListBean mAddress;
    /**
     * 1 means self-pickup and 0 means delivery; it is sent to the submit endpoints, except
     * toCmentPay and newPmentPay, which send 1 directly.
     */
    private int disState;//是否是配送单（1为自取）
    /**
     * Delivery address id, taken from the first fetched address or from the address picker.
     */
    private String addrId;
    /**
     * Starts from the extras, is replaced by the phone of the fetched or picked address, and is
     * replaced again by the phone box on every click while disState is 1.
     */
    private String takePhoneNum;
    private String tourId;
    private String goodsId;
    private String skuId;
    private String goodsBuyNum;
    private String orderNo;
    /**
     * Passed to the goods adapter and to toTourPay; its value also decides whether toTourPay adds
     * the "TourPay" tag.
     */
    private int flag;//拼团类型
    /**
     * null means no shop coupon is applied; set and cleared by request code 100 in
     * onActivityResult.
     */
    private String couponId;//优惠券id
    private String leaveMsg;//留言
    /**
     * 1 hides the order content block; 0 turns on the voucher row rules in initView and the phone
     * check with saving in onViewClicked.
     */
    private int promote;
    private String takeName;//取货人姓名
    /**
     * null means no voucher is applied; set and cleared by request code 300 in onActivityResult.
     */
    private String cashId;//代金券id

    //地图相关
    private BaiduMap mBaiduMap;
    /**
     * Created in initMap and asked for a reverse geocode of the map centre each time the map stops
     * moving; destroyed in onDestroy.
     */
    private GeoCoder mSearch;

    //百度定位
    public LocationClient mLocationClient = null;
    /**
     * Built at field initialisation so that it already exists when initMap registers it.
     */
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * True only when delivery can be offered; addTab uses it to decide whether the pickup and
     * delivery tabs exist at all.
     */
    private boolean DISSTATE;//是否支持配送
    /**
     * Pickup name and phone saved under the keys "getPeople" and "getPeoplePhone"; read in
     * onCreate and written back in onViewClicked when promote is 0.
     */
    private String name;//取货人
    private String phone;//取货人电话号

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "确认订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below runs after the base class's onCreate, which is the first point at which
        // the bound views are used.
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.tran_black));
        BarUtils.setStatusBarLightMode(this, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Without extras every field keeps its Java default: state, flag, promote and balanceType
        // are 0, and bean and the strings are null.
        if (null != getIntent().getExtras()) {
            state = getIntent().getExtras().getInt("state");
            takePhoneNum = getIntent().getExtras().getString("takePhoneNum");
            bean = (BalanceBean) getIntent().getExtras().getSerializable("bean");

            // Unchecked cast of the serializable extra; a value of any other type throws
            // ClassCastException here.
            goodsAndSkuList = (ArrayList<GoodsAndSkuList>) getIntent().getExtras().getSerializable("goodsAndSkuList");

            // Bundle.getInt returns 0 for a missing key, so an absent flag, balanceType or promote
            // counts as 0, and getString returns null for a missing string.
            flag = getIntent().getExtras().getInt("flag");
            tourId = getIntent().getExtras().getString("tourId");
            goodsId = getIntent().getExtras().getString("goodsId");
            skuId = getIntent().getExtras().getString("skuId");
            goodsBuyNum = getIntent().getExtras().getString("goodsBuyNum");
            balanceType = getIntent().getExtras().getInt("balanceType");
            promote = getIntent().getExtras().getInt("promote");

            //价格
            tPrice = bean.getData().getPayCash();
        }
        // Read before initView because both initView and addTab prefill the pickup boxes from
        // these values.
        name = SPStaticUtils.getString("getPeople");
        phone = SPStaticUtils.getString("getPeoplePhone");
        // initMap creates mLocationClient, mBaiduMap and mSearch, which onDestroy, onResume and
        // onPause rely on; initData starts the address request last.
        initView();
        initMap();
        initData();
    }


    private void initData() {
        // Starts a loading indicator that the address observer stops in onExceptions, onFailed or
        // onFinish.
        startLoading();
        getMyAddrList();
    }

    private void initView() {
        //默认为到店自取
        disState = 1;
        //state为3或6时不支持配送
        if (state == 3 || state == 6) {
            // States 3 and 6 hide delivery; the matching submit methods toCmentPay and newPmentPay
            // send 1 as the delivery mode.
            DISSTATE = false;
        } else {
            // A disstate of 0 from the server means delivery is offered; any other value hides the
            // tabs.
            DISSTATE = bean.getData().getDisstate() == 0;
        }

        // INVISIBLE keeps the block's layout space, unlike GONE, which removes it from the layout.
        if (promote == 1) {
            llOrderContent.setVisibility(View.INVISIBLE);
        } else {
            llOrderContent.setVisibility(View.VISIBLE);
        }

        //代金券
        if (promote == 0) {
            // Collects each goods item's wsType. contains(9) boxes the literal to an Integer, and
            // equals then compares values, so any item with wsType 9 hides the voucher row.
            List<Integer> wsTypes = new ArrayList<>();
            for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {
                wsTypes.add(bean.getData().getGoodsList().get(i).getWsType());
            }
            //是否包含9,如果包含则隐藏代金券，不含则显示
            if (wsTypes.contains(9)) {
                flCash.setVisibility(View.GONE);
            } else {
                flCash.setVisibility(View.VISIBLE);
                // getIsrVouchersId is used as a count: 0 makes the row unclickable with the
                // no-coupon text, and for example 2 shows "可使用2". setClickable(false) blocks taps
                // only if it runs after the click listener is attached, because attaching a
                // listener makes a view clickable again.
                if (bean.getData().getIsrVouchersId() == 0) {
                    flCash.setClickable(false);
                    tvCash.setText(GlobalUtils.getString(R.string.no_coupon));
                } else {
                    flCash.setClickable(true);
                    tvCash.setText(String.format("可使用%s", bean.getData().getIsrVouchersId()));
                }
            }
        } else {
            // When promote is not 0 the row is shown, but its text and clickability are left as
            // the layout defines them.
            flCash.setVisibility(View.VISIBLE);
        }

        // mDate must be filled before initRecyclerView, which hands this list to the adapter.
        mDate.addAll(bean.getData().getGoodsList());
        // Builds or hides the pickup and delivery tabs; it must come after DISSTATE is set above.
        addTab(DISSTATE);
        initRecyclerView();

        // Fills the shop address and name shown on the pickup panel from the balance data.
        tvUserLocation.setText(String.format(GlobalUtils.getString(R.string.shop_address), bean.getData().getShopAddr()));
        tvOrderShop.setText(bean.getData().getShopName());
        // Prefill from the saved pickup details; the takePhoneNum check at the end of this method
        // can override the phone.
        if (!TextUtils.isEmpty(name)) {
            tvGetGoodsName.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            tvGetGoodsPhone.setText(phone);
        }

        // Falls back to a fixed message when the shop has no tips, so the reminder line is never
        // blank.
        if (!TextUtils.isEmpty(bean.getData().getShopTips())) {
            tvStoreRemind.setText(String.format(GlobalUtils.getString(R.string.store_remind), bean.getData().getShopTips()));
        } else {
            tvStoreRemind.setText(String.format(GlobalUtils.getString(R.string.store_remind), "暂无提醒！！！"));
        }
        // Initial display of tPrice with no coupon, voucher or delivery fee applied.
        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
        if (state == 0) {
            //0代表店内快选 1代表满减 2代表秒杀 3代表C端不带优惠的付款 4代表去付款 5代表拼团 6代表C端带优惠减款
            //支持使用优惠券
            flCoupon.setVisibility(View.VISIBLE);
            // getIsCoupon is shown as a count of usable coupons; 0 makes the coupon row
            // unclickable.
            if (bean.getData().getIsCoupon() == 0) {
                flCoupon.setClickable(false);
                tvCoupon.setText(GlobalUtils.getString(R.string.no_coupon));
            } else {
                flCoupon.setClickable(true);
                tvCoupon.setText(String.format("可使用%s", bean.getData().getIsCoupon()));
            }
            flActfullRedu.setVisibility(View.GONE);
        } else if (state == 1) {
            //不支持使用优惠券
            flCoupon.setVisibility(View.GONE);
            //有满减描述时才显示满减
            flActfullRedu.setVisibility(View.GONE);
            // The full-reduction row is hidden first and shown again only when an activity
            // description exists.
            if (!TextUtils.isEmpty(bean.getData().getActdesc())) {
                flActfullRedu.setVisibility(View.VISIBLE);
                tvActfullRedu.setText(bean.getData().getActdesc());
            }
        } else {
            // Every state other than 0 and 1 hides both the coupon row and the full-reduction row.
            flCoupon.setVisibility(View.GONE);
            flActfullRedu.setVisibility(View.GONE);
        }

        //传入了取货手机号时优先显示
        if (!TextUtils.isEmpty(takePhoneNum)) {
            // An explicit pickup phone from the extras replaces the saved one. Selecting the
            // pickup tab later writes the saved phone back into the box when one exists.
            tvGetGoodsPhone.setText(takePhoneNum);
        }
    }

    //增加tab
    private void addTab(boolean DISSTATE) {
        // Without delivery there are no tabs and no listener, so disState stays at 1 and only the
        // pickup form is shown.
        if (!DISSTATE) {
            tabLayout.setVisibility(View.GONE);
            llUserAddress.setVisibility(View.GONE);
            tvDistributions.setVisibility(View.GONE);
            tvDisState.setText(GlobalUtils.getString(R.string.store_undone));
            if (!TextUtils.isEmpty(name)) {
                tvGetGoodsName.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                tvGetGoodsPhone.setText(phone);
            }
            return;
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        //动态的添加Tab
        tabLayout.addTab(tabLayout.newTab().setText("到店自取"));
        // Both tabs are added before the listener is registered. TabLayout selects the first added
        // tab without calling this listener, so the first pickup view comes from disState being 1
        // and from the layout.
        tabLayout.addTab(tabLayout.newTab().setText("配送到家"));
        //监听Tab的切换
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the pickup tab and position 1 is delivery, matching the order in
                // which the tabs were added.
                if (tab.getPosition() == 0) {
                    disState = 1;
                    llUserAddress.setVisibility(View.GONE);
                    llLocation.setVisibility(View.VISIBLE);
                    viewGetGoodsPhone.setVisibility(View.VISIBLE);
                    llGetGoodsPhone.setVisibility(View.VISIBLE);
                    llGetGoodsName.setVisibility(View.VISIBLE);
                    tvDistributions.setText("支持自取");
                    tvDisState.setText(GlobalUtils.getString(R.string.store_undone));
                    // A coupon chosen while on delivery leaves its flag true and tPrice untouched,
                    // so it is subtracted here on return to pickup. Example: tPrice "100", coupon
                    // 10 picked on delivery, then pickup selected, gives "90" and the flag becomes
                    // false.
                    if (couponId != null && noUseShopCoupon) {
                        tPrice = BigDecimalUtil.sub(tPrice, shopFullCouponPrice).toString();
                        noUseShopCoupon = false;
                    }
                    // The same catch-up subtraction for a voucher picked while delivery was
                    // selected.
                    if (cashId != null && noUseFlatCoupon) {
                        tPrice = BigDecimalUtil.sub(tPrice, flatFullCouponPrice).toString();
                        noUseFlatCoupon = false;
                    }
                    // The pickup label shows tPrice as it stands, with no delivery fee.
                    tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
                    if (!TextUtils.isEmpty(name)) {
                        tvGetGoodsName.setText(name);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        tvGetGoodsPhone.setText(phone);
                    }
                } else {
                    // Delivery hides the pickup name and phone inputs, so takePhoneNum keeps the
                    // address phone, because onViewClicked reads the boxes only when disState is
                    // 1.
                    disState = 0;
                    llUserAddress.setVisibility(View.VISIBLE);
                    llLocation.setVisibility(View.GONE);
                    viewGetGoodsPhone.setVisibility(View.GONE);
                    llGetGoodsPhone.setVisibility(View.GONE);
                    llGetGoodsName.setVisibility(View.GONE);
                    tvDistributions.setText("支持配送");
                    // The fee is added only to the label; tPrice itself does not change here.
                    double doublePrice = Double.parseDouble(NumberUtils.stringToDoublePrice(tPrice));
                    //总价在0到5000以内配送费5元，否则10元
                    if (bean.getData().getTotalprice() > 0 && bean.getData().getTotalprice() <= 5000) {
                        // The sum goes through NumberUtils.replace before formatting, unlike the
                        // pickup path, which formats through stringToDoublePrice.
                        String price = NumberUtils.replace(String.valueOf(doublePrice + 5));
                        tvPrice.setText(GlobalUtils.getPrice(price));
                        tvDisState.setText(GlobalUtils.getString(R.string.have_deliv_price) + "5元");
                    } else {
                        String price = NumberUtils.replace(String.valueOf(doublePrice + 10));
                        tvPrice.setText(GlobalUtils.getPrice(price));
                        tvDisState.setText(GlobalUtils.getString(R.string.have_deliv_price) + "10元");
                    }
                }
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
     * 初始化 recyclerView
     */
    private void initRecyclerView() {
        // Vertical list inside the page. Nested scrolling is turned off, so the list does not take
        // part in nested scrolling with a parent.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ConfirmOrderGoodsAdapter(mDate);
        // The adapter gets flag before it is attached to the RecyclerView.
        mAdapter.setFlag(flag);
        recyclerView.setAdapter(mAdapter);
        // The count check stops a second call from stacking another 7dp spacing decoration onto
        // the list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7f), true));
        }
    }

    /**
     * 获取我的收货地址
     */
    private void getMyAddrList() {
        // Requests the user's address list with the stored coordinates and a literal 1. The
        // request is bound to the activity lifecycle, runs on the io scheduler, and delivers its
        // results on the main thread.
        mApiHelper.getMyAddrList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyAddrListBean>() {
                    @Override
                    public void onSuccess(MyAddrListBean bean) {
                        // With no data the address row keeps its layout defaults, and addrId stays
                        // null.
                        if (bean.getData() == null) {
                            return;
                        }
                        // onSuccess does not call stopLoading itself; the indicator is stopped
                        // only from onExceptions, onFailed or onFinish.
                        saveData(bean);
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
     * 保存地址列表
     *
     * @param bean 请求的结果
     */
    private void saveData(MyAddrListBean bean) {
        // The first address in the list becomes the default delivery address. Its phone overwrites
        // takePhoneNum, including any value passed in the extras.
        if (!ListUtil.isEmpty(bean.getData().getAddrList())) {
            addrId = bean.getData().getAddrList().get(0).getAddrId();
            tvUserAddress.setText(bean.getData().getAddrList().get(0).getTown() + bean.getData().getAddrList().get(0).getDetailedAddr());
            tvName.setText(bean.getData().getAddrList().get(0).getAddrName());
            tvPhone.setText(bean.getData().getAddrList().get(0).getAddrPhone());
            takePhoneNum = bean.getData().getAddrList().get(0).getAddrPhone();
        }
    }

    /**
     * 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
     *
     * @return boolean
     */
    public static boolean isFastClick() {
        // Starts as "too fast" and is cleared only when at least MIN_DELAY_TIME has passed.
        // Example: previous tap at 10000 and now 10400 gives 400 and returns true; a tap at 11000
        // returns false. The first call compares against 0 and passes.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @OnClick({R.id.bt_add_order, R.id.fl_coupon, R.id.tv_user_location, R.id.ll_user_address, R.id.fl_cash})
    public void onViewClicked(View view) {
        //到店自取时，取货人姓名和手机号取自输入框
        if (disState == 1) {
            // The pickup inputs are read before the fast-click check, so a rejected tap still
            // refreshes these fields.
            takePhoneNum = tvGetGoodsPhone.getText().toString().trim();
            takeName = tvGetGoodsName.getText().toString().trim();
        }
        // The message is captured for every clicked view, not only for the submit button.
        leaveMsg = etLeaveWord.getText().toString().trim();

        // Debounce applies to every bound view, so opening the coupon picker within a second of
        // another tap is ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_add_order:
                //promote为0时校验并保存取货人信息
                if (promote == 0) {
                    if (!OtherUtils.isMobileNO(takePhoneNum)) {
                        ToastUtils.show("请输入正确手机号");
                        return;
                    }
                    SPStaticUtils.put("getPeople", takeName);
                    SPStaticUtils.put("getPeoplePhone", takePhoneNum);
                }

                // balanceType 1 takes priority over state.
                if (balanceType == 1) {
                    toShopPay();
                } else {
                    switch (state) {
                        case 0:
                            // State 0 submits through toCsPay with the literal type "3".
                            toCsPay("3");
                            break;
                        case 1:
                            toFullReducePay();
                            break;
                        case 2:
                            toFlashSalePay();
                            break;
                        case 3:
                            toCmentPay();
                            break;
                        case 4:
                            toGoPay();
                            break;
                        case 5:
                            toTourPay();
                            break;
                        case 6:
                            newPmentPay();
                            break;
                        // Any state outside 0 to 6 submits nothing.
                        default:
                            break;
                    }
                }
                break;
            case R.id.fl_coupon:
                //满减优惠券
                if (ListUtil.isEmpty(goodsAndSkuList)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putInt("state", 1);
                bundle.putString("tPrice", tPrice);
                bundle.putInt("balanceType", balanceType);
                ActivityUtils.startActivityForResult(this, CouponUseActivity.class, 100, bundle);
                break;
            case R.id.fl_cash:
                //代金券
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("bean", bean);
                bundle1.putInt("state", 2);
                bundle1.putString("tPrice", tPrice);
                bundle1.putInt("balanceType", balanceType);
                ActivityUtils.startActivityForResult(this, CouponUseActivity.class, 300, bundle1);
                break;
            case R.id.ll_user_address:
                //选择收货地址
                Bundle bundle2 = new Bundle();
                // The address picker's result comes back as request code 200, carrying the chosen
                // address under "address".
                bundle2.putString("tag", "tag");
                ActivityUtils.startActivityForResult(this, AddressManageActivity.class, 200, bundle2);
                break;
            case R.id.tv_user_location:
                //查看地址
                if (TextUtils.isEmpty(bean.getData().getLat()) || TextUtils.isEmpty(bean.getData().getLng())) {
                    ToastUtils.show("获取经纬度失败");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("lat", bean.getData().getLat());
                bundle3.putString("lng", bean.getData().getLng());
                bundle3.putString("address", bean.getData().getShopAddr());
                ActivityUtils.startActivity(NavigationActivity.class, bundle3);
                break;
            default:
                break;
        }
    }

    //是否使用过/没使用
    private boolean noUseShopCoupon = true;
    private boolean noUseFlatCoupon = true;
    /**
     * Amounts from the last accepted coupon and voucher; they are added back to tPrice before a
     * new pick replaces them and when use is turned off.
     */
    private String shopFullCouponPrice;//满减金额
    private String flatFullCouponPrice;//全平台满减金额

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100: //满减优惠券
                if (null != data) {
                    //是否使用优惠券
                    boolean useCoupon = data.getExtras().getBoolean("useCoupon");
                    if (useCoupon) {
                        //需要满足的金额，优惠金额
                        String fullSubPrice = data.getExtras().getString("fullSubPrice");
                        String fullCouponPrice = data.getExtras().getString("fullCouponPrice");
                        //商品总价格不满就不能使用优惠券
                        if (CurrencyUtils.greaterThan(fullSubPrice, tPrice)) {
                            ToastUtils.show("不符合优惠券使用条件");
                            return;
                        }
                        // Undoes an earlier subtraction before the new amount is recorded, so two
                        // picks never stack.
                        if (!noUseShopCoupon) {
                            //先加回之前已扣减的优惠金额
                            tPrice = BigDecimalUtil.add(tPrice, shopFullCouponPrice).toString();
                            noUseShopCoupon = true;
                        }
                        // The new amount and id are recorded before any price is computed, because
                        // both branches below read shopFullCouponPrice.
                        shopFullCouponPrice = fullCouponPrice;
                        couponId = data.getExtras().getString("couponId");
                        // The row shows the coupon's spending threshold, not the discount amount.
                        tvCoupon.setText(String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(fullSubPrice)));
                        // Double.parseDouble is used directly on tPrice here, while the tab
                        // listener first passes tPrice through stringToDoublePrice.
                        double doublePrice = Double.parseDouble(tPrice);

                        if (disState == 0) {
                            //总价在0到5000以内配送费5元，否则10元
                            if (bean.getData().getTotalprice() > 0 && bean.getData().getTotalprice() <= 5000) {
                                // On the delivery path tPrice is not changed; only the label shows
                                // fee plus price minus coupon, all in fen. Example: tPrice 10000 gives
                                // 10000 + 500 - 1000 = 9500 on screen while tPrice stays "10000".
                                String price = NumberUtils.replace(String.valueOf(doublePrice + 500));
                                price = BigDecimalUtil.sub(price, shopFullCouponPrice).toString();
                                tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(price)));
                            } else {
                                // Totals outside the 0 to 5000 band add 1000 here instead of 500.
                                String price = NumberUtils.replace(String.valueOf(doublePrice + 1000));
                                price = BigDecimalUtil.sub(price, shopFullCouponPrice).toString();
                                tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(price)));
                            }
                        } else {
                            //仅在尚未扣减过时从总价中扣减优惠金额
                            if (noUseShopCoupon) {
                                // tPrice is mutated in place only on the self-pickup path, and
                                // noUseShopCoupon records that the amount was subtracted; an
                                // earlier amount is added back before a new pick. Example: tPrice
                                // "100.00" with coupon "10" becomes "90.00"; a second pick of
                                // "20" gives "80.00".
                                tPrice = BigDecimalUtil.sub(tPrice, shopFullCouponPrice).toString();
                            }
                            // The pickup label is refreshed from the updated tPrice, and the flag
                            // marks the amount as subtracted.
                            tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
                            noUseShopCoupon = false;
                        }
                    } else {
                        // Turning the coupon off clears couponId and restores the amount only if
                        // it had been subtracted; the isEmpty check avoids adding a missing
                        // amount.
                        couponId = null;
                        tvCoupon.setText(GlobalUtils.getString(R.string.no_use_coupon));
                        if (!TextUtils.isEmpty(shopFullCouponPrice) && !noUseShopCoupon) {
                            tPrice = BigDecimalUtil.add(tPrice, shopFullCouponPrice).toString();
                            noUseShopCoupon = true;
                        }
                        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
                    }
                }
                break;
            // A picked address replaces addrId, takePhoneNum and the address labels; tPrice and
            // the fee are not recalculated.
            case 200: //选择收货地址
                if (null != data) {
                    mAddress = (MyAddrListBean.DataBeanX.AddrListBean) data.getSerializableExtra("address");
                    addrId = mAddress.getAddrId();
                    takePhoneNum = mAddress.getAddrPhone();
                    tvUserAddress.setText(mAddress.getTown() + mAddress.getDetailedAddr());
                    tvName.setText(mAddress.getAddrName());
                    tvPhone.setText(mAddress.getAddrPhone());
                }
                break;
            case 300: //代金券

                // Mirrors request code 100 for vouchers, using cashId, flatFullCouponPrice,
                // noUseFlatCoupon and tvCash in place of the shop coupon fields.
                if (null != data) {
                    boolean useCoupon = data.getExtras().getBoolean("useCoupon");
                    if (useCoupon) {
                        String fullSubPrice = data.getExtras().getString("fullSubPrice");
                        String fullCouponPrice = data.getExtras().getString("fullCouponPrice");
                        // The threshold check again uses tPrice as it stands, so an applied shop
                        // coupon lowers the amount a voucher can reach.
                        if (CurrencyUtils.greaterThan(fullSubPrice, tPrice)) {
                            ToastUtils.show("不符合优惠券使用条件");
                            return;
                        }
                        if (!noUseFlatCoupon) {
                            tPrice = BigDecimalUtil.add(tPrice, flatFullCouponPrice).toString();
                            noUseFlatCoupon = true;
                        }
                        flatFullCouponPrice = fullCouponPrice;
                        cashId = data.getExtras().getString("couponId");
                        tvCash.setText(String.format(GlobalUtils.getString(R.string.full_sub_price), NumberUtils.stringToDoublePrice(fullSubPrice)));
                        double doublePrice = Double.parseDouble(tPrice);
                        // On delivery only the label includes the fee and the voucher deduction;
                        // tPrice stays unchanged until the pickup tab catches up.
                        if (disState == 0) {
                            //总价在0到5000以内配送费5元，否则10元
                            if (bean.getData().getTotalprice() > 0 && bean.getData().getTotalprice() <= 5000) {
                                String price = NumberUtils.replace(String.valueOf(doublePrice + 500));
                                price = BigDecimalUtil.sub(price, flatFullCouponPrice).toString();
                                tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(price)));
                            } else {
                                String price = NumberUtils.replace(String.valueOf(doublePrice + 1000));
                                price = BigDecimalUtil.sub(price, flatFullCouponPrice).toString();
                                tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(price)));
                            }
                        } else {
                            // Subtracts only when the flag shows the amount is not already
                            // deducted, then marks it as deducted.
                            if (noUseFlatCoupon) {
                                tPrice = BigDecimalUtil.sub(tPrice, flatFullCouponPrice).toString();
                            }
                            tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
                            noUseFlatCoupon = false;
                        }
                    } else {
                        // Clears the voucher and adds its amount back only if it had been
                        // subtracted.
                        cashId = null;
                        tvCash.setText(GlobalUtils.getString(R.string.no_use_coupon));
                        if (!TextUtils.isEmpty(flatFullCouponPrice) && !noUseFlatCoupon) {
                            tPrice = BigDecimalUtil.add(tPrice, flatFullCouponPrice).toString();
                            noUseFlatCoupon = true;
                        }
                        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(tPrice)));
                    }
                }
                break;
        }
    }

    /**
     * 店铺订单提交
     */
    private void toShopPay() {
        // Submits a shop order with the current delivery mode, address, pickup details, coupon,
        // voucher and the server's order token. This method shows no progress dialog, and its
        // failure callbacks are empty, so the user stays on this screen.
        mApiHelper.toShopPay(GlobalFun.getUserId(), bean.getData().getShopId(), disState,
                addrId, takePhoneNum, goodsAndSkuList, couponId, leaveMsg,
                bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean bean) {
                        // Inside these callbacks `bean` is the PayBean parameter, which shadows
                        // the BalanceBean field. The amount handed on is the server's payCash, not
                        // the local tPrice.
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        // Finishing removes this screen so that back from the payment screen does
                        // not return to it.
                        finish();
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

    /**
     * 满减订单提交
     */
    private void toFullReducePay() {
        // Full-reduction submit with the same arguments as toShopPay, plus a progress dialog.
        mApiHelper.toFullReducePay(GlobalFun.getUserId(), bean.getData().getShopId(), disState,
                addrId, takePhoneNum, goodsAndSkuList, couponId, leaveMsg
                , bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    // The dialog opened in onStart is closed in onSuccess, onExceptions, onFailed
                    // and onFinish alike.
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 店内快选订单提交
     */
    private void toCsPay(String type) {
        // Quick-pick submit; type is forwarded as given, and the only call site passes "3".
        mApiHelper.toCsPay(GlobalFun.getUserId(), bean.getData().getShopId(), disState,
                addrId, takePhoneNum, goodsAndSkuList, type, couponId, leaveMsg
                , bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 秒杀订单提交
     */
    private void toFlashSalePay() {
        // Flash-sale submit; it sends promote and the voucher, but no shop coupon id.
        mApiHelper.toFlashSalePay(GlobalFun.getUserId(), bean.getData().getShopId(), disState, addrId,
                takePhoneNum, goodsAndSkuList, leaveMsg, bean.getData().getOrderToken(), takeName, promote, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * C端不带优惠的订单提交
     */
    private void toCmentPay() {
        // Sends a literal 1 as the delivery mode instead of disState, matching the hidden tabs for
        // state 3. No shop coupon id is sent.
        mApiHelper.toCmentPay(GlobalFun.getUserId(), bean.getData().getShopId(), 1, addrId,
                takePhoneNum, goodsAndSkuList, leaveMsg, bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 去付款订单提交
     */
    private void toGoPay() {
        // Go-pay submit; it sends the voucher but no shop coupon id.
        mApiHelper.toGoPay(GlobalFun.getUserId(), bean.getData().getShopId(), disState, addrId,
                takePhoneNum, goodsAndSkuList, leaveMsg, bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 拼团订单提交
     */
    private void toTourPay() {
        // Group-buy submit; it sends the single goodsId, skuId and goodsBuyNum from the extras
        // instead of goodsAndSkuList, together with flag and tourId.
        mApiHelper.toTourPay(GlobalFun.getUserId(), bean.getData().getShopId(), flag,
                tourId, disState, addrId, takePhoneNum, goodsId, skuId, goodsBuyNum, leaveMsg, bean.getData().getOrderToken(), takeName, cashId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        // Any flag other than 2 adds the "TourPay" tag to the payment screen's
                        // extras.
                        if (flag != 2) {
                            bundle.putString("tag", "TourPay");
                        }
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * C端带优惠的订单提交
     */
    private void newPmentPay() {
        // Sends a literal 1 as the delivery mode and neither a coupon id nor a voucher id.
        mApiHelper.newPmentPay(GlobalFun.getUserId(), bean.getData().getShopId(), 1, addrId,
                takePhoneNum, goodsAndSkuList, leaveMsg, bean.getData().getOrderToken(), takeName)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交订单中...");
                    }

                    @Override
                    public void onSuccess(PayBean bean) {
                        closeProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("payCash", bean.getData().getPayCash());
                        bundle.putString("orderNo", bean.getData().getOrderNo());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 实现实时位置回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs for each location result. With a scan span of 0 set in initLocation, a single fix
         * is requested.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //定位数据
            if (location == null || mMapView == null) {
                return;
            }
            // The direction is the fixed value 100, not a heading read from the device.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Empty shop coordinates leave only the user's location dot on the map.
            if (TextUtils.isEmpty(bean.getData().getLat()) || TextUtils.isEmpty(bean.getData().getLng())) {
                return;
            }
            // The map is centred on the shop's coordinates, not on the device location. A
            // non-numeric lat or lng throws here.
            LatLng ll = new LatLng(Double.valueOf(bean.getData().getLat()),
                    Double.valueOf(bean.getData().getLng()));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);

            // Each callback adds a new marker overlay at the shop; none is removed here.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark);
            MarkerOptions option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);

        }
    }

    @Override
    protected void onDestroy() {
        // Tear-down runs before super.onDestroy: location updates stop, the location layer is
        // turned off, the geocoder is released, and then the map view itself is destroyed.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Baidu's MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        //获取地图控制器
        mBaiduMap = mMapView.getMap();
        //先关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        //地图类型：普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置地图缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // Initial zoom 18 is set before any location arrives; the listener later moves the centre
        // without changing the zoom.
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //配置定位图层显示方式
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, false, null
        );
        // FOLLOWING mode keeps the view tracking the location dot until the map is moved by hand,
        // when the start listener switches it to NORMAL.
        mBaiduMap.setMyLocationConfiguration(configuration);
        //创建定位客户端
        mLocationClient = new LocationClient(getApplicationContext());
        // The options must be set before the listener is registered and start() is called, so that
        // the first request uses them.
        initLocation();
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        // 开启定位
        mLocationClient.start();
        //逆地址解析
        mSearch = GeoCoder.newInstance();
        // 地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // Only the single-argument overload of onMapStatusChangeStart changes the location
            // mode; this overload does nothing.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                //地图开始移动时定位图层改为普通模式，不再跟随
                MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                        false, null);
                // Switching to NORMAL stops the map from following the location dot.
                mBaiduMap.setMyLocationConfiguration(configuration);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // When movement ends, the new map centre is sent for reverse geocoding with a
                // radius of 100.
                LatLng mapStatusLatLng = mapStatus.target;
                //对地图中心点做逆地址解析
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatusLatLng).radius(100));
            }
        });
    }

    //百度定位
    private void initLocation() {
        // Single high-accuracy request returning GCJ02 coordinates, with address, location
        // description and POI list turned on.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型
        option.setCoorType("GCJ02");

        //设置发起定位请求的间隔，0代表单次定位
        option.setScanSpan(0);

        //需要地址信息
        option.setIsNeedAddress(true);

        //使用gps
        option.setOpenGps(true);

        //GPS有效时回调GPS结果
        option.setLocationNotify(true);

        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);

        //需要周边POI信息
        option.setIsNeedLocationPoiList(true);

        //stop时是否杀死定位进程
        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        //WiFi缓存超时时间
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        //是否过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        // Applies the options to mLocationClient; initMap calls this before start().
        mLocationClient.setLocOption(option);
    }


}
