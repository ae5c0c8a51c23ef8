/*
 * Shows one order's details. It reads orderNo, orderId and an optional message id from the
 * launching extras, fetches the order, and fills the goods list, the delivery or pickup address,
 * the price rows, the payment channel and a status line with two action buttons. Each successful
 * fetch goes through saveData, which stores the response in bean, rebuilds the map and location
 * client, and hands state-specific button setup to setState. Click handlers then read bean, so
 * they depend on a load having completed. Actions that change the order post an OrderStateEvent
 * that this activity receives itself, which triggers a fresh fetch.
 */
package com.dorrivik.wujigou.ui.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.OrderDetailBean;
import com.dorrivik.wujigou.bean.bean.OrderGoodsBean;
import com.dorrivik.wujigou.event.OrderStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.ApplyRefundActivity;
import com.dorrivik.wujigou.ui.activity.CommentGoodsActivity;
import com.dorrivik.wujigou.ui.activity.ErCodeActivity;
import com.dorrivik.wujigou.ui.common.NavigationActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.pay.OrderPayActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * The map view's lifecycle is forwarded in onResume, onPause and onDestroy, and the location
     * listener checks it for null before using it.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_dis_desc)
    TextView tvDisDesc;
    /**
     * Shown only in states 3 and 14; tapping it opens the code screen with the order number and
     * verno.
     */
    @BindView(R.id.tv_verno)
    DrawableTextView tvVerno;
    @BindView(R.id.tv_user_location)
    TextView tvUserLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_shop)
    DrawableTextView tvOrderShop;
    @BindView(R.id.tv_g_price)
    TextView tvGPrice;
    @BindView(R.id.tv_giveDesc)
    TextView tvGiveDesc;
    @BindView(R.id.tv_couponstate)
    TextView tvCouponstate;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_freePrice)
    TextView tvFreePrice;
    @BindView(R.id.tv_deliv_price)
    TextView tvDelivPrice;
    @BindView(R.id.tv_orderSum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_genTime)
    TextView tvGenTime;
    @BindView(R.id.tv_leaveMsg)
    TextView tvLeaveMsg;
    @BindView(R.id.tv_payChannel)
    TextView tvPayChannel;
    @BindView(R.id.tv_receName)
    TextView tvReceName;
    @BindView(R.id.tv_recePhone)
    TextView tvRecePhone;
    @BindView(R.id.tv_receAddr)
    TextView tvReceAddr;
    /**
     * Delivery address block, visible only for delivery orders; llLocation is its pickup
     * counterpart, and saveData shows exactly one of the two.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.bt_copy)
    Button btCopy;
    /**
     * Label and action both depend on order state: setState sets the label, and onViewClicked
     * picks the action by re-reading the same state, so the two switches must change together.
     */
    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.base_view)
    FrameLayout baseView;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Passed to startActivityForResult for the refund screen; onActivityResult does not compare
     * it.
     */
    private final int REQUEST_CODE_COMMON = 2; //申请退款请求码
    /**
     * 订单id
     */
    private String orderId;
    /**
     * Either orderNo or orderId may be missing from the extras; both are sent to getOrderDetail as
     * they came, possibly null.
     */
    private String orderNo;
    /**
     * Last successful detail response, set in saveData; the location listener, click handlers,
     * item clicks and share all read it.
     */
    OrderDetailBean bean;
    private OrderGoodsDetailAdapter mAdapter;//子订单adapter
    /**
     * Backing list of mAdapter; saveData clears and refills it in place so the adapter keeps the
     * same list instance.
     */
    private List<OrderGoodsBean> mDate = new ArrayList<>();
    private boolean notice;//是否为消息栏进来
    /**
     * Only used when notice is true, to update that message's state once in onCreate.
     */
    private String msgId;

    private BaiduMap mBaiduMap;

    /**
     * Created anew in each initMap; a previous client is stopped before it is replaced, and the
     * last one is stopped in onDestroy.
     */
    public LocationClient mLocationClient = null;

    /**
     * 配送方式  true  外卖 false  自提
     */
    private boolean DELIVTYPE;
    //创建检索对象
    private GeoCoder mSearch;

    /**
     * One listener instance is registered on every client that initMap creates.
     */
    public BDLocationListener myListener = new MyLocationListener();


    /**
     * Receives fixes from mLocationClient. Each fix updates the map's own-location layer; then, if
     * the order has shop coordinates, it pans to them and adds the mark icon there.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix that arrives with no data, or after the map view is gone, is dropped.
            if (location == null || mMapView == null) {
                return;
            }
            // The fix radius becomes the accuracy circle; the heading is fixed at 100 rather than
            // taken from the fix.
            MyLocationData locData = new MyLocationData.Builder()//
                    .accuracy(location.getRadius())//
                    .direction(100)//
                    .latitude(location.getLatitude())//
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);//设置定位数据
            // Lat and lng arrive as strings and must both be non-empty before Double.valueOf
            // parses them; text that is not a number makes it throw.
            if (!TextUtils.isEmpty(bean.getData().getLat()) && !TextUtils.isEmpty(bean.getData().getLng())) {
                LatLng ll = new LatLng(Double.valueOf(bean.getData().getLat()), Double.valueOf(bean.getData().getLng()));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                // Pans the camera to the order point; for example, lat "30.5" and lng "114.3"
                // become LatLng(30.5, 114.3).
                mBaiduMap.animateMapStatus(u);
                //定义Maker坐标点
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions option = new MarkerOptions()
                        .position(ll)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered for OrderStateEvent before any request starts; onDestroy unregisters only if
        // still registered.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
        // Without extras every id stays null and notice stays false, so no message is updated and
        // the detail request goes out with null ids.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
            orderId = getIntent().getExtras().getString("orderId");
            msgId = getIntent().getExtras().getString("msgId");
            notice = getIntent().getExtras().getBoolean("notice");
        }
        // The adapter must exist before initData, because saveData notifies it when the response
        // arrives.
        initView();
        if (notice) {
            // Fire-and-forget: every callback of this request is empty, so a failure neither
            // blocks the page nor shows anything.
            upMsgState(msgId);
        }
        initData();

    }

    private void upMsgState(String msgId) {
        // The second argument 0 is sent as given, and the response is ignored.
        mApiHelper.upMsgState(msgId, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果回调放在主线程执行
                .subscribe(new BaseObserver<BaseBean>() {
                    /**
                     * 成功回调
                     *
                     * @param bean
                     */
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    /**
                     * 异常回调
                     *
                     * @param e
                     */
                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    /**
                     * 失败回调
                     *
                     * @param e
                     */
                    @Override
                    public void onFailed(ApiException e) {

                    }

                    /**
                     * 结束回调
                     */
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected CharSequence getTitleContent() {
        return "订单详情";
    }

    private void initView() {
        // Vertical list of the order's goods; item clicks route to onItemClick.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not take part in nested scroll dispatch
        // with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        //实例化adapter
        mAdapter = new OrderGoodsDetailAdapter(mDate);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The count guard means a second call would not stack another 7 dp decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        }

    }

    private void initData() {
        // The loading indicator started here is stopped by loadData's finish, failure and
        // exception callbacks; onSuccess itself does not stop it.
        startLoading();
        loadData();
    }

    /**
     * Resets the map and restarts location on every successful load: zoom 18, follow mode, a fresh
     * location client and a fresh geocoder.
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //显示地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        // 定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Only zoom is given to the builder; the centre comes from the follow mode and from the
        // listener's pan.
        builder.zoom(18.0f); //地图的级别
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mapstatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapstatusUpdate);
        // 跟随模式
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, null);
        // FOLLOWING keeps the view on the device's location until a camera move starts;
        // onMapStatusChangeStart then switches to NORMAL.
        mBaiduMap.setMyLocationConfiguration(config);
        //定位服务
        // A reload runs initMap again, so the client and geocoder of the last run are let go first.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The application context keeps the client from holding a reference to this activity.
        mLocationClient = new LocationClient(getApplicationContext());
        //初始化定位参数
        initLocation();
        // 注册定位监听
        mLocationClient.registerLocationListener(myListener); //注册监听函数
        // initLocation has to run before start, so the options are in place for the first request.
        mLocationClient.start();

        // 初始化搜索模块
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = GeoCoder.newInstance();

        // 地图事件监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // As soon as a camera move starts, the mode switches to NORMAL so later fixes stop
            // pulling the view back.
            public void onMapStatusChangeStart(MapStatus status) {
                // 切换为普通模式，不再跟随
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
                mBaiduMap.setMyLocationConfiguration(config);
            }


            public void onMapStatusChange(MapStatus status) {
            }

            // After each move settles, the new centre is reverse geocoded within 100 m; initMap
            // creates mSearch before this listener is set.
            public void onMapStatusChangeFinish(MapStatus status) {
                // 经纬度
                LatLng target = status.target;
                // 对地图中心进行反地理编码
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(target).radius(100));
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

    }

    /**
     * 加载订单详情数据
     */
    private void loadData() {
        // Both ids go to the server as received, with the user id from GlobalFun; the lifecycle
        // binding ties the request to this activity's lifecycle.
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果回调放在主线程执行
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    /**
                     * 成功回调
                     *
                     * @param bean
                     */
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // All view updates happen in saveData on the main thread, because
                        // observeOn moves the callback there.
                        saveData(bean);
                    }

                    /**
                     * 异常回调
                     *
                     * @param e
                     */
                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 失败回调
                     *
                     * @param e
                     */
                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 结束回调
                     */
                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });

    }


    private void saveData(OrderDetailBean bean) {
        // Stored before initMap, because the location listener reads bean when the first fix
        // arrives.
        this.bean = bean;
        // Any non-zero delivType counts as delivery; only 0 means pickup.
        DELIVTYPE = bean.getData().getDelivType() == 0 ? false : true;
        //定位当前地址
        initMap();
        // An empty or null goods list leaves the rows from a previous load on screen.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mDate.clear();
            mDate.addAll(bean.getData().getGoodsList());
            mAdapter.notifyDataSetChanged();

        }
        //配送方式
        if (DELIVTYPE) {
            // Delivery: the address block is shown, the shop location is hidden, and the fee comes
            // from delivCost.
            rlAddress.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            tvReceName.setText(String.format(GlobalUtils.getString(R.string.get_goods_man), bean.getData().getReceName()));
            tvRecePhone.setText(bean.getData().getRecePhone());
            tvReceAddr.setText(String.format(GlobalUtils.getString(R.string.get_goods_address), bean.getData().getReceAddr()));
            // Amounts arrive as strings; NumberUtils.stringToDoublePrice normalises them before
            // GlobalUtils.getPrice formats them for display.
            tvDelivPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getDelivCost())));
        } else {
            // Pickup: the shop address replaces the receiver block, and the delivery fee row
            // always shows getPrice of "0".
            rlAddress.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            tvUserLocation.setText(String.format(GlobalUtils.getString(R.string.shop_address),
                    bean.getData().getDetailAddr()));
            tvDelivPrice.setText(GlobalUtils.getPrice("0"));
        }

        //店铺提示
        if (!TextUtils.isEmpty(bean.getData().getShopTips())) {
            tvDisDesc.setVisibility(View.VISIBLE);
            tvDisDesc.setText(bean.getData().getShopTips());
        } else {
            tvDisDesc.setVisibility(View.GONE);
        }
        //店铺名称
        tvOrderShop.setText(bean.getData().getShopName());
        //商品总金额
        tvGPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getGprice())));
        //满减优惠
        if (!TextUtils.isEmpty(bean.getData().getActdesc())) {
            tvGiveDesc.setText(bean.getData().getActdesc());
        } else {
            tvGiveDesc.setText(GlobalUtils.getString(R.string.no));
        }

        //优惠券优惠
        if (!TextUtils.isEmpty(bean.getData().getMemcoupondesc())) {

            tvCouponstate.setText(bean.getData().getMemcoupondesc());
        } else {
            tvCouponstate.setText(GlobalUtils.getString(R.string.no));
        }
        //代金券优惠
        if (!TextUtils.isEmpty(bean.getData().getMemvouchersdesc())) {

            tvCash.setText(bean.getData().getMemvouchersdesc());
        } else {
            tvCash.setText(GlobalUtils.getString(R.string.no));
        }
        //免配送费金额
        tvFreePrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getFreePrice())));
        //合计
        tvOrderSum.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getPayCash())));
        tvOrderNo.setText(String.format(GlobalUtils.getString(R.string.order_no), bean.getData().getOrderNo()));
        String genTime = bean.getData().getGenTime();
        tvGenTime.setText(String.format(GlobalUtils.getString(R.string.gen_time), genTime));
        // The leave_msg template is always filled, with the "no" string when the buyer left no
        // message.
        if (!TextUtils.isEmpty(bean.getData().getLeaveMsg())) {
            tvLeaveMsg.setText(String.format(GlobalUtils.getString(R.string.leave_msg), bean.getData().getLeaveMsg()));
        } else {
            tvLeaveMsg.setText(String.format(GlobalUtils.getString(R.string.leave_msg), GlobalUtils.getString(R.string.no)));
        }
        //支付方式
        switch (bean.getData().getChtype()) {
            case 2:
            case 5:
                tvPayChannel.setText(String.format(GlobalUtils.getString(R.string.pay_type), "微信支付"));
                break;
            case 3:
                tvPayChannel.setText(String.format(GlobalUtils.getString(R.string.pay_type), "支付宝支付"));

                break;
            case 4:
                tvPayChannel.setText(String.format(GlobalUtils.getString(R.string.pay_type), "现金支付"));
                break;
            case 6:
                tvPayChannel.setText("线下扫码支付");
                break;
            case 7:
                tvPayChannel.setText("店铺余额支付");
                break;

        }


        // A pending refund (rfdState "0") outranks the order state: buttons and code are hidden
        // and setState is skipped. For example, state 0 with rfdState "0" shows the refund text
        // and no pay button.
        if (!TextUtils.isEmpty(bean.getData().getRfdState()) && bean.getData().getRfdState().equals("0")) {
            tvOrderState.setText("订单状态：申请退款中");
            btLeft.setVisibility(View.GONE);
            btRight.setVisibility(View.GONE);
            tvVerno.setVisibility(View.GONE);
            return;
        }
        // Reached only when no refund is pending: rfdState null, empty, or any value other than
        // "0".
        setState();
    }

    /**
     * Maps bean's state to the status line, to the visibility of both buttons and tvVerno, and to
     * the labels and styles of the visible buttons; no listeners are attached here.
     */
    private void setState() {

        // Codes with no case here leave every view as the previous load or the layout left it.
        switch (bean.getData().getState()) {
            case 0:  //待付款
                tvOrderState.setText("订单状态：待付款");
                btLeft.setVisibility(View.VISIBLE);
                btRight.setVisibility(View.VISIBLE);
                tvVerno.setVisibility(View.GONE);
                btLeft.setText("取消订单");
                btLeft.setTextColor(GlobalUtils.getColor(R.color.color_font_normal));
                btLeft.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_666_16));
                btRight.setText("去支付");
                btRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                btRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));

                break;
            case 1: //拼团中
                tvOrderState.setText("订单状态：拼团中");
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                tvVerno.setVisibility(View.GONE);
                btRight.setText("邀请好友");
                btRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                btRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));

                break;
            // The left button opens the refund screen through the non-zero branch of bt_left.
            case 2: //待配送 此处基本为退款
                tvOrderState.setText("订单状态：待配送");
                btLeft.setVisibility(View.VISIBLE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.GONE);
                btLeft.setText("申请退款");
                btLeft.setTextColor(GlobalUtils.getColor(R.color.color_font_normal));
                btLeft.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_666_16));

                break;
            // Only the code is offered; bt_right's state 3 branch does nothing.
            case 3: //待收货
                tvOrderState.setText("订单状态：待收货");
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.VISIBLE);
                break;

            case 4: //待评价
                tvOrderState.setText("订单状态：待评价");
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                tvVerno.setVisibility(View.GONE);
                btRight.setText("去评价");
                btRight.setTextColor(GlobalUtils.getColor(R.color.color_e3));
                btRight.setBackground(GlobalUtils.getDrawable(R.drawable.bg_btn_red));

                break;
            case 5: //已完成
                tvOrderState.setText("订单状态：已完成");
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.GONE);
                break;

            case 6: //已取消
                tvOrderState.setText("订单状态：已取消");
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.GONE);
                break;
            // Only the label changes; button and code visibility keep whatever the previous state
            // or the layout set.
            case 9: //待审核
                tvOrderState.setText("订单状态：待审核");
                break;

            case 10://退款
                // String.valueOf turns a null rfdState into "null", which matches no case, so the
                // label stays unchanged while the views below are still hidden.
                switch (String.valueOf(bean.getData().getRfdState())) {
                    case "0":
                        tvOrderState.setText("申请退款中");
                        break;
                    case "1":
                        tvOrderState.setText("已退款");
                        break;
                    case "2":
                        tvOrderState.setText("拒绝退款");
                        break;
                }
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.GONE);
                break;

            // Pickup-ready: both the refund button and the code are offered.
            case 14: {//待取货
                tvOrderState.setText("订单状态：待取货");
                btLeft.setVisibility(View.VISIBLE);
                btRight.setVisibility(View.GONE);
                tvVerno.setVisibility(View.VISIBLE);
                btLeft.setText("申请退款");
                btLeft.setTextColor(GlobalUtils.getColor(R.color.color_font_normal));
                btLeft.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_666_16));
                break;
            }

        }
    }

    /**
     * 点击商品跳转
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // goodsId comes from mDate and wsType from bean's goods list at the same position; after a
        // non-empty load the two hold the same items.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mDate.get(position).getGoodsId());
        // wsType picks the detail screen: 0 general, 3 flash sale, 6 limited time, 7 and 8 the two
        // group-buy kinds, 9 new user; other values open nothing.
        switch (bean.getData().getGoodsList().get(position).getWsType()) {
            case 0://普通
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case 3://抢购类
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case 6://限时购
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 7://大众拼团
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8://小众拼团
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case 9://新人专享
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;


        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_user_location, R.id.tv_verno, R.id.bt_copy, R.id.bt_left, R.id.bt_right})
    public void onViewClicked(View view) {
        // Every branch except iv_finish reads bean, so these taps rely on a completed load.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_user_location:
                // The toast appears when either lat or lng is empty, and navigation does not start.
                if (TextUtils.isEmpty(bean.getData().getLat()) || TextUtils.isEmpty(bean.getData().getLng())) {
                    ToastUtils.show("获取经纬度失败");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("lat", bean.getData().getLat());
                bundle.putString("lng", bean.getData().getLng());
                bundle.putString("address", bean.getData().getShopAddr());
                ActivityUtils.startActivity(NavigationActivity.class, bundle);

                break;
            case R.id.tv_verno:
                Bundle code = new Bundle();
                // The code screen gets the order number and verno joined by a comma; for example,
                // "A100" and "5821" give "A100,5821".
                code.putString("code", bean.getData().getOrderNo() + "," + bean.getData().getVerno());
                ActivityUtils.startActivity(ErCodeActivity.class, code);
                break;

            case R.id.bt_copy:
                // Copies the order number the server returned, so it is there when the page was
                // opened by orderId only.
                copyText(bean.getData().getOrderNo());
                break;
            case R.id.bt_left:  //取消订单、申请退款
                // The left button cancels in state 0 and requests a refund otherwise, matching the
                // labels setState gave it.
                if (bean.getData().getState() == 0) {  //取消订单
                    // Cancellation runs only from the dialog's positive button; the negative
                    // listener is null.
                    DialogUtils.createDialog(this, "您确定要取消订单吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder(bean.getData().getOrderNo());
                        }
                    }, null).show();
                    break;
                } else {
                    // Any non-empty rfdState means a refund already exists, so the tap does
                    // nothing and gives no feedback.
                    if (!TextUtils.isEmpty(bean.getData().getRfdState())) {
                        return;
                    }
                    //申请退款
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("shopName", bean.getData().getShopName());
                    // The refund screen receives the order number under the key orderId, together
                    // with the whole goods list as a Serializable.
                    bundle1.putString("orderId", bean.getData().getOrderNo());
                    bundle1.putSerializable("goodsList", (Serializable) bean.getData().getGoodsList());
                    // Started for a result; a RESULT_OK return triggers a reload through
                    // onActivityResult.
                    ActivityUtils.startActivityForResult(this, ApplyRefundActivity.class, REQUEST_CODE_COMMON, bundle1);
                    break;

                }
            case R.id.bt_right: //拼团为邀请好友 支付 去评价
                // In states 0 and 1, any item whose goodsState is "1" stops the action with a
                // toast; each goodsState must be non-null, because equals is called on it.
                if (bean.getData().getState() == 0) {//付款
                    for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {

                        if (bean.getData().getGoodsList().get(i).getGoodsState().equals("1")) {
                            ToastUtils.show("该订单商品已下架,请重新选购");
                            return;
                        }
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orderNo", bean.getData().getOrderNo());
                    bundle1.putString("payCash", bean.getData().getPayCash());
                    // This screen closes once the payment screen starts, so returning from payment
                    // does not land here.
                    ActivityUtils.startActivity(OrderPayActivity.class, bundle1);
                    finish();
                    break;
                } else if (bean.getData().getState() == 1) {//邀请好友
                    for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {

                        if (bean.getData().getGoodsList().get(i).getGoodsState().equals("1")) {
                            ToastUtils.show("该订单商品已下架,请重新选购");
                            return;
                        }
                    }
                    // Opens the share sheet for the group-buy order.
                    share();
                    break;
                } else if (bean.getData().getState() == 3) {//待收货
                    break;
                } else if (bean.getData().getState() == 4) {//评价
                    Bundle bundle1 = new Bundle();
                    // The comment screen gets both orderId and orderNo from the response, not from
                    // the extras.
                    bundle1.putString("orderId", bean.getData().getOrderId());
                    bundle1.putString("orderNo", bean.getData().getOrderNo());
                    ActivityUtils.startActivity(CommentGoodsActivity.class, bundle1);
                    break;
                }
                // States other than 0, 1, 3 and 4 do nothing here.
                break;
        }
    }

    /**
     * 复制内容
     *
     * @param text 复制的内容
     */
    private void copyText(String text) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("ExampleShopText", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The toast shows right after the clipboard write, with no check of its outcome.
        ToastUtils.show("复制成功");
    }

    /**
     * 收货
     *
     * @param orderNo
     */
    private void confirmOrder(String orderNo) {
        // Sends the receipt confirmation; on success it posts OrderStateEvent(true), which this
        // activity receives and turns into a reload.
        mApiHelper.confirmOrder(GlobalFun.getUserId(), orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果回调放在主线程执行
                .subscribe(new BaseObserver<BaseBean>() {
                    /**
                     * 成功回调
                     *
                     * @param bean
                     */
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("收货成功");
                        EventBus.getDefault().post(new OrderStateEvent(true));
                    }

                    /**
                     * 异常回调
                     *
                     * @param e
                     */
                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 失败回调
                     *
                     * @param e
                     */
                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 结束回调
                     */
                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderNo
     */
    private void cancelOrder(String orderNo) {
        // Same flow as confirmOrder: on success a toast and an OrderStateEvent that reloads this
        // page; the failure paths only stop the loading indicator.
        mApiHelper.cancelOrder(GlobalFun.getUserId(), orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//结果回调放在主线程执行
                .subscribe(new BaseObserver<BaseBean>() {
                    /**
                     * 成功回调
                     *
                     * @param bean
                     */
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("订单取消成功");
                        EventBus.getDefault().post(new OrderStateEvent(true));
                    }

                    /**
                     * 异常回调
                     *
                     * @param e
                     */
                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 失败回调
                     *
                     * @param e
                     */
                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    /**
                     * 结束回调
                     */
                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * 微信分享
     */
    private void share() {
        // Builds a bottom sheet whose share row downloads the first item's image, merges it with
        // text and hands it to ShareUtils.WXshare; the cancel row only dismisses.
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView shareView = view.findViewById(R.id.tv_share);

        TextView cancelTv = view.findViewById(R.id.tv_finish_share);
        cancelTv.setOnClickListener(v -> dialog.dismiss());
        shareView.setOnClickListener(v -> {
            // Only the first item is used, so an empty list ends here with a toast.
            if (ListUtil.isEmpty(bean.getData().getGoodsList())) {
                ToastUtils.show("获取商品信息失败");
                return;
            }
            // The price string is normalised, then parsed; for example, if the helper returns
            // "12.50", pirce is 12.5 and the merged text reads "12.5/" plus the unit.
            double pirce = Double.parseDouble(NumberUtils.stringToDoublePrice(bean.getData().getGoodsList().get(0).getGoodsprice()));

            // downloadOnly fetches the image as a file, and preload starts the request without a
            // view target, so the result arrives only through this listener.
            Glide.with(this).downloadOnly().load(bean.getData().getGoodsList().get(0).getGoodsImg()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {


                    // Returning false lets Glide continue its default failure handling; nothing is
                    // shown to the user.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        // The downloaded image is scaled to 200×200 before merging. The full-size
                        // bitmap is recycled unless the scale returned it; do not use it past this
                        // line.
                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        if (newBitmap != bitmap) bitmap.recycle();
                        // Type 7 maps to 5 and the large-group label, every other type to 1 and
                        // the small-group label; the same 5-or-1 value goes to WXshare below.
                        final Bitmap mergedBitmap = ImageUtils.mergeBitmap(newBitmap, bean.getData().getType() == 7 ? 5 : 1, bean.getData().getGoodsList().get(0).getGoodsName(), pirce + "/" + bean.getData().getGoodsList().get(0).getGoodsUnit(), bean.getData().getType() == 7 ? "大众拼团" : "小众拼团");
                        // The share call is posted to Store's handler rather than made directly
                        // inside Glide's callback.
                        Store.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtils.WXshare(OrderDetailActivity.this, bean.getData().getShopName(), bean.getData().getGoodsList().get(0).getGoodsId(), bean.getData().getType() == 7 ? 5 : 1, mergedBitmap);

                            }
                        });

                    } catch (Exception e) {
                        // Any decode, scale or merge error is only printed, and no share happens.
                        e.printStackTrace();

                    }
                    // Returning false keeps Glide's normal handling of the ready resource.
                    return false;
                }
            }).preload();


        });
    }


    /**
     * Teardown runs before super: location stops, the location layer is turned off, and the
     * geocoder and map view are destroyed; EventBus is unregistered last.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        //解除事件注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        // The map view's lifecycle is forwarded before super in both onResume and onPause.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 定位初始化
     */
    private void initLocation() {
        // The options apply to the client that initMap creates just before this call, so that
        // client must already exist.
        LocationClientOption option = new LocationClientOption();
        /*optional，设置定位模式，默认高精度
         *LocationMode.Hight_Accuracy：高精度；
         *LocationMode. Battery_Saving：低功耗；
         *LocationMode. Device_Sensors：仅使用设备；
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /*optional，设置返回经纬度坐标类型，默认gcj02
         *gcj02：国测局坐标；
         *bd09ll：百度经纬度坐标；
         *bd09：百度墨卡托坐标；
         *海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
         */
        option.setCoorType("GCJ02");

        /*optional，设置发起定位请求的间隔，int类型，单位ms
         *如果设置为0或大于等于1000，则代表单次定位，即仅定位一次，默认为0
         *如果设置非0，需设置1000ms以上才有效
         */
        option.setScanSpan(0);

        /*optional，设置是否使用gps，默认false
         *使用高精度和仅用设备两种定位模式的，参数必须设置为true
         */
        option.setOpenGps(true);

        //optional，设置是否当gps有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        /*optional，定位SDK内部是一个service，并放到了独立进程。
         *设置是否在stop的时候杀死这个进程
         */
        option.setIgnoreKillProcess(false);

        /*optional，设置是否收集Crash信息，默认收集，即参数为false
         */
        option.SetIgnoreCacheException(false);

        //optional，WiFi缓存有效期
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        /*optional，设置是否需要过滤gps仿真结果，默认需要，即参数为false
         */
        option.setEnableSimulateGps(false);
        // Address, description and POI results are requested, but onReceiveLocation reads only
        // radius, latitude and longitude.
        option.setIsNeedAddress(true);
        //optional，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //optional，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        // Must run before start in initMap, so the first request uses these settings.
        mLocationClient.setLocOption(option);
    }

    /**
     * 订单状态改变
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateEvent(OrderStateEvent event) {
        // Only events with isUpData true reload; the reload starts the loading indicator again and
        // rebuilds the map and location through saveData.
        if (event.isUpData()) {//更新刷新
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, posts the refresh event, which comes back to
        // onOrderStateEvent and reloads.
        if (resultCode == Activity.RESULT_OK) {
            //申请退款界面成功返回
            EventBus.getDefault().post(new OrderStateEvent(true));
        }
    }
}
