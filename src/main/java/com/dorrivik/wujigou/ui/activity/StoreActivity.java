/*
 * Shows one shop's storefront. On create it reads the "shopId" extra, builds the hidden
 * activity-entry grid and requests the shop detail. The response fills the header (logo, rating,
 * collect state, hours, delivery text), the banner and the vertical category tabs, each tab a
 * TabStoreFragment keyed by typeId. Header and bottom-bar clicks go through onViewClicked, which
 * first refuses everything while the shop is stopped and debounces taps, then dispatches to share,
 * collect, chat, navigation, search, barcode scan or cart. A scanned code comes back through
 * onActivityResult to uploadCode, whose matches open CodeSkuPopupWindow for adding to the cart.
 * ShoppingSkuPopupWindow keeps its own running count and total, and a StoreStateChangeEvent
 * refetches the detail.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CodeSkuAdapter;
import com.dorrivik.wujigou.adapter.StoreActListAdapter;
import com.dorrivik.wujigou.adapter.StoreShoppingSkuAdapter;
import com.dorrivik.wujigou.adapter.viewpager.VerticalPagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.GetShopCartListBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.ImgBean;
import com.dorrivik.wujigou.bean.StoreActListBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsCodeBean;
import com.dorrivik.wujigou.bean.bean.SelectGoodsSku;
import com.dorrivik.wujigou.bean.bean.ShopDetailBean;
import com.dorrivik.wujigou.bean.removeShopCartList;
import com.dorrivik.wujigou.event.StoreStateChangeEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.actpools.CouponGetActivity;
import com.dorrivik.wujigou.ui.actpools.FullReduceMoreActivity;
import com.dorrivik.wujigou.ui.actpools.LimitActivity;
import com.dorrivik.wujigou.ui.actpools.PinBigActivity;
import com.dorrivik.wujigou.ui.actpools.PinShallActivity;
import com.dorrivik.wujigou.ui.actpools.SellActivity;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.ui.common.NavigationActivity;
import com.dorrivik.wujigou.ui.fragment.store.SearchStoreGoodsFragment;
import com.dorrivik.wujigou.ui.fragment.store.TabStoreFragment;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.CurrencyUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.view.NoScrollViewPager;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 店铺首页
 */
public class StoreActivity extends BaseActivity
{

    /**
     * Shop key taken from the launching intent's "shopId" extra; it is sent with every shop
     * request and passed to every screen opened from here. It stays null when the intent carries
     * no extras.
     */
    String mShopId;
    /**
     * Filled by saveData; later read by the share, full-reduce and introduction screens, so those
     * actions carry null until the detail has arrived.
     */
    String mShopName;
    @BindView(R.id.tv_share)
    DrawableTextView tvShare;
    /**
     * Hosts one TabStoreFragment per tab and is paired with tabLayout in setTabViewPager, so the
     * pager and the tab titles always have the same count.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.base_view)
    RelativeLayout baseView;
    @BindView(R.id.tv_search)
    DrawableTextView tvSearch;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_shopScore)
    TextView tvShopScore;
    @BindView(R.id.tv_collect_store)
    TextView tvCollectStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_busiTime)
    TextView tvBusiTime;
    @BindView(R.id.tv_busiRemark)
    TextView tvBusiRemark;
    @BindView(R.id.tv_kefu)
    DrawableTextView tvKefu;
    @BindView(R.id.tv_phone)
    DrawableTextView tvPhone;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Visible exactly when isGoodsStopWarning is true; saveData sets the two together.
     */
    @BindView(R.id.fl_shop_stop_warning)
    FrameLayout flShopStopWarning;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Only used as the anchor view when the scan-result popup is shown centred.
     */
    @BindView(R.id.button)
    RelativeLayout button;
    @BindView(R.id.tv_car_cur_price)
    TextView tvCarCurPrice;
    @BindView(R.id.tv_dis_state_desc)
    TextView tvDisStateDesc;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_bottom_purchase_order)
    DrawableTextView tvBottomPurchaseOrder;
    @BindView(R.id.tv_store_introduction)
    DrawableTextView tvStoreIntroduction;
    @BindView(R.id.tv_toTop)
    ImageView tvToTop;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.ll_store_toolbar)
    LinearLayout llStoreToolbar;
    /**
     * Bound to tv_bottom_share despite the field name; onViewClicked sends that id to share(), not
     * to a phone call.
     */
    @BindView(R.id.tv_bottom_share)
    DrawableTextView tvBottomPhone;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.badNetworkView)
    ViewStub badNetworkView;
    @BindView(R.id.loadErrorView)
    ViewStub loadErrorView;
    @BindView(R.id.logoutView)
    ViewStub logoutView;
    @BindView(R.id.noContentView)
    ViewStub noContentView;

    /**
     * Loaded into ivLogo, sent to the full-reduce screens and downloaded by share() as the shared
     * thumbnail.
     */
    private String mShopLogo;
    /**
     * Passed to call() when tv_phone is tapped; null until the detail has loaded.
     */
    private String mShopPnone;
    /**
     * Set from the response (any non-zero isCollect means collected) and flipped only after a
     * collect request succeeds. It decides both the button style and which way the next toggle
     * asks the server to go.
     */
    private boolean isCollectedShop;//是否已经收藏
    /**
     * True while the shop state is the string "1". onViewClicked then rejects every click with a
     * toast before any other check.
     */
    private boolean isGoodsStopWarning;//商铺已停业
    /**
     * Tab titles: a fixed recommend entry at index 0, then each category name in response order,
     * so tab i+1 belongs to category i.
     */
    private List<String> tabList;//分类
    /**
     * Holds the response's shopId and is used as the C2C conversation id when chat is opened; chat
     * clicks are ignored while it is still null.
     */
    private String mShopRcToken;//商家id(聊天用)

    private String mShopAddr;//商铺地址
    private String mBusiTime;//营业时间

    /**
     * Computed as getDisstate() != 1, so 1 gives false and every other value gives true. It picks
     * the bottom-bar delivery text and is forwarded to every tab fragment.
     */
    private boolean disstate;//是否配送  true:商家自配  false:平台配送
    /**
     * Self-delivery fee string; an empty value is shown as "0" in the delivery text.
     */
    private String disfee;//自配送费
    /**
     * Activity description from the response, forwarded to FullReduceMoreActivity from both the
     * grid and the banner.
     */
    private String actDesc;

    /**
     * Each of these flags is true for any non-zero response value and false for 0.
     */
    private boolean couFlag;//是否显示优惠券标志
    private boolean groBuyGoodsFlag;//是否显示团购标志
    private boolean fullRedGoodsFlag;//是否显示限时满减标志
    private boolean timeLimGoodsFlag;//是否显示限时购标志
    private boolean clusterGoodsFlag;//是否显示拼大团标志
    private boolean agtGoodsFlag;//是否显示代购标志

    private int distributions;

    /**
     * Shop coordinates kept as the strings the response gives and handed to NavigationActivity
     * together with mShopAddr.
     */
    private String lat;
    private String lng;

    /**
     * Compared with >=, so a tap exactly 600 ms after the previous check is allowed and one at 599
     * ms is rejected.
     */
    private static final int MIN_DELAY_TIME = 600;  // 两次点击间隔不能少于600ms
    /**
     * Static, so the debounce window is shared by every instance of this activity. isFastClick
     * overwrites it on every check, rejected ones included.
     */
    private static long lastClickTime;

    private StoreActListAdapter mAdapter;
    /**
     * Backing list of the activity grid. It is created in onCreate before initActRecyclerView
     * hands it to the adapter, and saveData clears and refills the same instance, so replacing the
     * list object would cut it off from the adapter.
     */
    private List<StoreActListBean> storeActList;
    @BindView(R.id.actListRecyclerView)
    RecyclerView actListRecyclerView;

    /**
     * Introduction images from the detail response, passed on as a Serializable to
     * StoreDescActivity.
     */
    private List<ImgBean> mShopBriefImg;//商铺简介图片
    /**
     * True once the app bar has fully collapsed and the back-to-top button is shown; tv_toTop
     * resets it so the next full collapse runs the animation again.
     */
    private boolean unfold = false;// 是否展开(默认收起)

    /**
     * Replaced on every scan that finds goods; any popup still showing is dismissed before the new
     * one is created.
     */
    private CodeSkuPopupWindow mCodeSkuPopupWindow;

    private ShoppingSkuPopupWindow mShoppingSkuPopupWindow;
    /**
     * Request code given to the barcode scanner and matched again in onActivityResult.
     */
    final int code = 1001;

    private String shopCartNum;
    private String shopCartSum;

    @Override
    protected int getLayout() {
        return R.layout.activity_store;
    }

    /**
     * Returns null because the shop name is written into title by saveData once the detail
     * arrives.
     */
    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar is switched to light mode on a white background, so its icons stay readable
        // above the white header.
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Registered here and unregistered in onDestroy; onStoreChangeEvent only receives events
        // between the two calls.
        EventBus.getDefault().register(this);
        // Must exist before initActRecyclerView runs, because the adapter keeps this exact list.
        storeActList = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            // Without extras mShopId stays null and is still sent to getShopDetail.
            mShopId = getIntent().getExtras().getString("shopId");
        }
        // The grid is set up hidden here; saveData makes it visible once the detail has arrived.
        initActRecyclerView();
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Watches the app bar offset. An offset of 0 means expanded, and an offset whose absolute
     * value reaches getTotalScrollRange() means fully collapsed. On the first full collapse it
     * hides the store toolbar, slides in the back-to-top button and keeps the bar collapsed; the
     * unfold flag stops this from repeating on later offset callbacks.
     */
    private void initView() {
        /*
         * 监听 AppBarLayout 的滚动, 判断是收起还是展开
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                /*
                 * i == 0 展开状态
                 *
                 * abs(i) >= getTotalScrollRange() 折叠状态
                 */
                if (0 != i && Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (!unfold) {
                        unfold = true;
                        llStoreToolbar.setVisibility(View.GONE);
                        Animation animation = AnimationUtils.loadAnimation(StoreActivity.this
                                , R.anim.translate_left);
                        animation.setFillAfter(true);
                        tvToTop.startAnimation(animation);
                        tvToTop.setVisibility(View.VISIBLE);
                        appBarLayout.setExpanded(false);
                    }
                }
            }
        });
    }


    /**
     * Shows the loading state, then requests the detail. It is also the retry action behind the
     * empty view built in setTabViewPager.
     */
    private void loadData() {
        startLoading();
        getShopDetail();
    }

    /**
     * 获取商铺的详细信息
     */
    private void getShopDetail() {
        // Sends the user id, the shop id and the user's own coordinates. bindToLifecycle drops the
        // result once the activity is gone. On success saveData runs before setTabViewPager
        // because the tab fragments receive the disstate value it sets. Every outcome ends the
        // loading state.
        mApiHelper.getShopDetail(GlobalFun.getUserId(), mShopId, GlobalFun.getLng(), GlobalFun.getLat())
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<ShopDetailBean>() {
                @Override
                public void onSuccess(ShopDetailBean shopDetailBean) {
                    saveData(shopDetailBean);
                    setTabViewPager(shopDetailBean.getData().getGoodsTypeList());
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
     * 收藏商铺
     *
     * @param isStore //是否已经收藏
     */
    private void collect(boolean isStore) {
        // Sends the inverse of the given state, so passing true asks the server to un-collect and
        // false asks it to collect.
        mApiHelper.collect(GlobalFun.getUserId(), "1", mShopId, !isStore)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void onStart() {
                    // Progress dialog covers the request; every later callback closes it.
                    showProgeressDialog("");
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    closeProgressDialog();
                    // Local state changes only after the server confirms, so a failed request
                    // leaves the button as it was.
                    isCollectedShop = !isStore;
                    // Only collecting shows a toast; un-collecting just restores the plain button.
                    if (isCollectedShop)
                        ToastUtils.show("已收藏");
                    // Same two button styles as in saveData; change both places together.
                    if (isCollectedShop) {
                        tvCollectStore.setText(GlobalUtils.getString(R.string.is_collect_store));
                        tvCollectStore.setTextColor(GlobalUtils.getColor(R.color.gray));
                        tvCollectStore.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_gray_15));
                    } else {
                        tvCollectStore.setText(GlobalUtils.getString(R.string.collect_store));
                        tvCollectStore.setTextColor(GlobalUtils.getColor(R.color.color_fe31));
                        tvCollectStore.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_fe31_15));
                    }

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
     * 保存商铺信息
     *
     * @param shopDetailBean
     */
    private void saveData(ShopDetailBean shopDetailBean) {
        // Copies the response into the fields later clicks depend on, then fills the header views.
        // It runs again on every StoreStateChangeEvent, so each step overwrites earlier values
        // instead of adding to them.
        ShopDetailBean.ShopDetailBeans data = shopDetailBean.getData();

        //商家LOGO
        mShopLogo = data.getShopLogo();
        //商家名字
        mShopName = data.getShopName();
        //活动
        actDesc = data.getActdesc();
        //商家电话
        mShopPnone = data.getShopPhone();
        //商家id
        mShopRcToken = data.getShopId();
        //商家地址
        mShopAddr = data.getShopAddr();
        //营业时间
        mBusiTime = data.getBusiTime();
        //商铺首页图片
        mShopBriefImg = data.getShopBriefImgs();

        //是否收藏 0未收藏
        isCollectedShop = data.getIsCollect() != 0;

        //是否配送  1:平台配送  其他:商家自配
        disstate = data.getDisstate() != 1;

        //自配送费
        disfee = data.getDisfee();

        // Each flag becomes true for any non-zero value, e.g. 2 gives true and 0 gives false.
        couFlag = data.getCouFlag() != 0;
        groBuyGoodsFlag = data.getGroBuyGoodsFlag() != 0;
        fullRedGoodsFlag = data.getFullRedGoodsFlag() != 0;
        timeLimGoodsFlag = data.getTimeLimGoodsFlag() != 0;
        clusterGoodsFlag = data.getClusterGoodsFlag() != 0;
        agtGoodsFlag = data.getAgtGoodsFlag() != 0;

        // Raw distributions value from the response.
        distributions = data.getDistributions();

        lat = data.getShopLat();
        lng = data.getShopLng();

        // title is not declared in this class, so it comes from BaseActivity; it shows the shop
        // name.
        title.setText(data.getShopName());
        // Only the exact string "1" marks the shop as stopped. Null, empty or any other value
        // keeps it open: "1" shows the warning and blocks clicks, "0" hides it.
        if (TextUtils.isEmpty(data.getShopState()) || !data.getShopState().equals("1")) {
            isGoodsStopWarning = false;
            flShopStopWarning.setVisibility(View.GONE);
        } else {
            isGoodsStopWarning = true;
            flShopStopWarning.setVisibility(View.VISIBLE);
        }

        // Banner images come from the side images, or a single fallback image when there are none.
        setBanner(data.getShopSideImg());

        // Logo is circle-cropped into ivLogo.
        Glide.with(this)
            .load(shopDetailBean.getData().getShopLogo())
            .apply(OptionsUtils.circleCrop())
            .into(ivLogo);

        // shopRate must be a numeric string such as "4.5", because Float.parseFloat throws on
        // anything else. The bar is set to indicator mode, so it only displays the value.
        rating.setRating(Float.parseFloat(data.getShopRate()));
        rating.setIsIndicator(true);

        // A percent sign is appended before formatting, e.g. a score of 98 fills the template with
        // "98%".
        tvShopScore.setText(String.format(GlobalUtils.getString(R.string.score), data.getShopScore() + "%"));

        if (isCollectedShop) {
            tvCollectStore.setText(GlobalUtils.getString(R.string.is_collect_store));
            tvCollectStore.setTextColor(GlobalUtils.getColor(R.color.gray));
            tvCollectStore.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_gray_15));
        } else {
            tvCollectStore.setText(GlobalUtils.getString(R.string.collect_store));
            tvCollectStore.setTextColor(GlobalUtils.getColor(R.color.color_fe31));
            tvCollectStore.setBackground(GlobalUtils.getDrawable(R.drawable.stroke_fillet_fe31_15));
        }

        tvAddress.setText(data.getShopAddr());

        // With an empty business time the view keeps the text from the layout.
        if (!TextUtils.isEmpty(data.getBusiTime())) {
            tvBusiTime.setText(String.format(GlobalUtils.getString(R.string.bus_time), data.getBusiTime()));
        }
        // An empty remark shows the fixed no-hint string instead of an empty template.
        if (!TextUtils.isEmpty(data.getBusiRemark())) {
            tvBusiRemark.setText(String.format(GlobalUtils.getString(R.string.shop_hint), data.getBusiRemark()));
        } else {
            tvBusiRemark.setText(GlobalUtils.getString(R.string.no_shop_hint));
        }
        //商家
        if (disstate) {
            // Self-delivery: the fee is shown in the template, with an empty fee shown as "0".
            if (!TextUtils.isEmpty(data.getDisfee())) {
                tvDisStateDesc.setText(String.format(GlobalUtils.getString(R.string.to_their_own), data.getDisfee()));
            } else {
                tvDisStateDesc.setText(String.format(GlobalUtils.getString(R.string.to_their_own), "0"));
            }
            // The payment button is styled the same in both branches; only the delivery text
            // differs.
            tvPayment.setText(GlobalUtils.getString(R.string.to_payment));
            tvPayment.setTextColor(GlobalUtils.getColor(R.color.white));
            tvPayment.setBackgroundColor(GlobalUtils.getColor(R.color.color_e3));
        } else {
            // Platform delivery: fixed text and no fee.
            tvDisStateDesc.setText(GlobalUtils.getString(R.string.on_their_own));
            tvPayment.setText(GlobalUtils.getString(R.string.to_payment));
            tvPayment.setTextColor(GlobalUtils.getColor(R.color.white));
            tvPayment.setBackgroundColor(GlobalUtils.getColor(R.color.color_e3));
        }

        // The grid is shown only now, after its entries are known.
        actListRecyclerView.setVisibility(View.VISIBLE);
        // Cleared first because this method runs again on every refresh; without it the entries
        // would pile up.
        storeActList.clear();
        // The grid always holds three entries in this order: type 6, then 3, then 10. The click
        // handler opens LimitActivity, SellActivity and CouponGetActivity for them.
        StoreActListBean actOne = new StoreActListBean();
        actOne.setType(6);
        storeActList.add(actOne);
        StoreActListBean actTwo = new StoreActListBean();
        actTwo.setType(3);
        storeActList.add(actTwo);

        StoreActListBean actThree = new StoreActListBean();
        actThree.setType(10);
        storeActList.add(actThree);
    }

    /**
     * Three-column grid with 8 dp spacing. Checking the decoration count keeps the spacing from
     * doubling if this setup runs on the same RecyclerView again.
     */
    private void initActRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        actListRecyclerView.setLayoutManager(mLayoutManager);
        if (actListRecyclerView.getItemDecorationCount() == 0) {
            actListRecyclerView.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8), true));
        }

        mAdapter = new StoreActListAdapter(storeActList);
        actListRecyclerView.setAdapter(mAdapter);
        // Hidden until saveData fills the list.
        actListRecyclerView.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                // Dispatches on the tapped entry's type. Every screen gets shopId and
                // isStore=true; types with no case open nothing.
                switch (storeActList.get(position).getType()) {

                    case 3:
                        //大宗采购
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(SellActivity.class, bundle);
                        break;
                    //满赠满减
                    case 4:
                        // The full-reduce screen also needs the shop's logo, name and activity
                        // text, which are null until saveData has run.
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        bundle.putString("shopLogo", mShopLogo);
                        bundle.putString("shopName", mShopName);
                        bundle.putString("actDesc", actDesc);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(FullReduceMoreActivity.class, bundle);
                        break;

                    case 6:
                        //限时特卖
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(LimitActivity.class, bundle);
                        break;

                    case 7:
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(PinBigActivity.class, bundle);
                        break;

                    case 8:
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(PinShallActivity.class, bundle);
                        break;

                    case 10:
                        bundle = new Bundle();
                        bundle.putString("shopId", mShopId);
                        // The coupon screen is opened with state 0, the same value toGoodsAct
                        // uses.
                        bundle.putInt("state", 0);
                        bundle.putBoolean("isStore", true);
                        ActivityUtils.startActivity(CouponGetActivity.class, bundle);
                        break;
                }
            }
        });
    }


    /**
     * 根据分类显示 ViewPager
     */
    private void setTabViewPager(List<ShopDetailBean.ShopDetailBeans.GoodsTypeListBean> goodsTypeList) {
        // A null or empty category list shows the empty view, whose retry calls loadData, and
        // returns without building a pager.
        if (ListUtil.isEmpty(goodsTypeList)) {
            showNoContentView("店铺还没有添加商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> {
                //重新加载数据
                loadData();
            });
            return;
        }
        // Tab 0 is the recommend tab and the categories follow, so there are always size+1 tabs
        // and fragments. Example: two categories give three tabs, with category 0 at index 1.
        tabList = new ArrayList<>();
        tabList.add("推荐");
        for (int i = 0; i < goodsTypeList.size(); i++) {
            tabList.add(goodsTypeList.get(i).getGoodsTypeName());
        }
        List<Fragment> fragments = new ArrayList<>();

        // The recommend tab gets an empty typeId, while each category tab gets its own
        // goodsTypeId; all tabs share shopId and disstate.
        BaseFragment tabShank = TabStoreFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeId", "");
        bundle.putSerializable("shopId", mShopId);
        bundle.putBoolean("disstate", disstate);
        tabShank.setArguments(bundle);
        fragments.add(tabShank);

        for (int i = 0; i < goodsTypeList.size(); i++) {
            BaseFragment tabOther = TabStoreFragment.newInstance();
            Bundle bundles = new Bundle();
            bundles.putSerializable("typeId", goodsTypeList.get(i).getGoodsTypeId());
            bundles.putSerializable("shopId", mShopId);
            bundles.putBoolean("disstate", disstate);
            tabOther.setArguments(bundles);
            fragments.add(tabOther);
        }

        // Fragments and titles are set on the same adapter, so their counts match by construction.
        VerticalPagerAdapter verticalPagerAdapter = new VerticalPagerAdapter(getSupportFragmentManager(), 1);
        verticalPagerAdapter.setTitles(tabList);
        verticalPagerAdapter.setFragments(fragments);
        // Skipped when the bound views are null.
        if (viewPager != null && tabLayout != null) {
            viewPager.setAdapter(verticalPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Always opens on the recommend tab, also after a refresh.
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 设置banner
     */
    private void setBanner(List<ShopDetailBean.ShopDetailBeans.ShopSideImgBean> sideImgBeans) {
        // Builds the URL list for the banner, falling back to one fixed image when the shop has
        // none.
        final List<String> imageUrls;
        if (ListUtil.isEmpty(sideImgBeans)) {
            imageUrls = new ArrayList<>();
            // With only the fallback image, clicks do nothing, because the listener returns early
            // for an empty list.
            imageUrls.add("https://cdn.example/api-img/statics/shopping/shopbanner.jpg");
        } else {
            imageUrls = new ArrayList<>();
            for (int i = 0; i < sideImgBeans.size(); i++) {
                imageUrls.add(sideImgBeans.get(i).getImg());
            }
        }
        // All settings have to be applied before start() at the end.
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置样式
        banner.setBannerStyle(2);

        //指示器在banner右边
        banner.setIndicatorGravity(7);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // sideImgBeans is captured from the call, so positions index the same list the
                // images were built from.
                if (ListUtil.isEmpty(sideImgBeans)) {
                    return;
                }
                int type;
                // urltype "0" opens a goods detail, "1" an activity list and "2" shows urlvalue as
                // a toast. Any other value maps to -1 and does nothing.
                String types = sideImgBeans.get(position).getUrltype();
                switch (types) {
                    case "0":
                        type = 0;
                        break;
                    case "1":
                        type = 1;
                        break;
                    case "2":
                        type = 2;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        // For type 0, urlvalue is the goods id and goodsType picks the detail
                        // screen.
                        toGoodsDetail(sideImgBeans.get(position).getUrlvalue(), sideImgBeans.get(position).getGoodsType());
                        break;
                    case 1:
                        // For type 1, urlvalue is the activity code that toGoodsAct maps to a
                        // screen.
                        toGoodsAct(sideImgBeans.get(position).getUrlvalue());
                        break;
                    case 2:
                        ToastUtils.show(sideImgBeans.get(position).getUrlvalue());
                        break;
                }
            }
        });
        // Starts playback after images, loader, style and listener are set.
        banner.start();
    }

    /**
     * 去商品详情
     *
     * @param goodsId
     * @param goodsType
     */
    private void toGoodsDetail(String goodsId, String goodsType) {
        // Only the goods id is passed on. goodsType selects the screen: "0" general, "6" limited,
        // "7" PinBigDetailActivity, "9" new-user, "8" PinShallDetailActivity, "3" bulk and "4"
        // full-reduce. Any other code opens nothing.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        switch (goodsType) {
            //普通商品
            case "0":
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            //限时特卖
            case "6":
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            //拼大团
            case "7":
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            //新人商品
            case "9":
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
            //拼单商品
            case "8":
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            //大宗采购
            case "3":
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            //满赠满减
            case "4":
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
        }
    }


    /**
     * 去商品活动
     *
     * @param type
     */
    private void toGoodsAct(String type) {
        // Maps the banner's activity code to an index first, then the index to a screen. Example:
        // "3" becomes 1 and opens FullReduceMoreActivity with logo, name and actDesc. Unknown
        // codes become -1 and open nothing. These codes differ from the grid's type numbers.
        int types;
        Bundle bundle = new Bundle();
        bundle.putString("shopId", mShopId);
        bundle.putBoolean("isStore", true);
        switch (type) {
            //拼大团
            case "1":
                types = 0;
                break;
            //大宗采购
            case "2":
                types = 5;
                break;
            //满赠满减
            case "3":
                types = 1;
                break;
            //限时特卖
            case "4":
                types = 2;
                break;

            //优惠券
            case "5":
                types = 3;
                break;
            //拼单
            case "6":
                types = 4;
                break;
            default:
                types = -1;
                break;

        }
        switch (types) {
            //拼大团
            case 0:
                ActivityUtils.startActivity(PinBigActivity.class, bundle);
                break;
            //大宗采购
            case 5:
                ActivityUtils.startActivity(SellActivity.class, bundle);
                break;
            //限时特卖
            case 2:
                ActivityUtils.startActivity(LimitActivity.class, bundle);
                break;
            //优惠券
            case 3:
                // Coupons are opened with state 0, as from the grid.
                bundle.putInt("state", 0);
                ActivityUtils.startActivity(CouponGetActivity.class, bundle);
                break;
            //满赠满减
            case 1:
                bundle.putString("shopLogo", mShopLogo);
                bundle.putString("shopName", mShopName);
                bundle.putString("actDesc", actDesc);
                ActivityUtils.startActivity(FullReduceMoreActivity.class, bundle);
                break;
            //拼单
            case 4:
                ActivityUtils.startActivity(PinShallActivity.class, bundle);
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Shows a bottom sheet. Its share button downloads the shop logo through Glide, scales it
        // to 200x200 and passes it with the shop name and id to ShareUtils.WXshareStore.
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // This local is the sheet's button and hides the activity's bound field of the same name
        // inside this method.
        DrawableTextView tvShare = view.findViewById(R.id.tv_share);

        TextView tvFinish = view.findViewById(R.id.tv_finish_share);
        tvFinish.setOnClickListener(v -> bottomSheetDialog.dismiss());

        tvShare.setOnClickListener(view1 -> {
            // downloadOnly fetches the logo as a cached file, and preload starts the request
            // without a view; the result arrives in onResourceReady.
            Glide.with(this)
                .downloadOnly()
                .load(mShopLogo)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {

                        // Returning false leaves Glide's own handling in place; a failed download
                        // shares nothing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                        try (FileInputStream inputStream = new FileInputStream(resource)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap == null) {
                                return false;
                            }
                            // Thumbnail is scaled to 200x200 with filtering, whatever the logo's
                            // size.
                            Bitmap targetBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);

                            if (targetBitmap != bitmap) {
                                bitmap.recycle();
                            }

                            ShareUtils.WXshareStore(StoreActivity.this, mShopName, mShopId, targetBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .preload();

        });
    }


    /**
     * 拨打电话
     *
     * @param phone
     */
    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 去结算
     *
     * @param goodsAndSkuList : 选择的商品skuId集合
     */
    private void toCsBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        // Posts the selected goods and skus for this shop. On success it opens
        // ConfirmOrderActivity with the balance, the same list and the take-phone number. Errors
        // show nothing here.
        mApiHelper.toCsBalance(GlobalFun.getUserId(), mShopId, null, null, goodsAndSkuList)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BalanceBean>() {
                @Override
                public void onSuccess(BalanceBean balanceBean) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 0);
                    bundle.putSerializable("bean", balanceBean);
                    bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                    bundle.putString("takePhoneNum", balanceBean.getData().getTakePhoneNum());
                    ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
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
     * 购物车数量角标.
     */
    private QBadgeView badgeView;

    /**
     * Creates the badge view the first time. Later calls reset it and bind it to ivShopCar again
     * with the new number. Returns null when ivShopCar is not bound.
     */
    private Badge addBadgeAt(int number) {
        if (null == ivShopCar) {
            return null;
        }
        Badge badge;
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badge = badgeView
                    .setBadgeNumber(number)
                    .setGravityOffset(0, 0, true)
                    .bindTarget(ivShopCar);
            return badge;
        } else {
            badgeView.reset();
            badge = badgeView
                    .setBadgeNumber(number)
                    .setGravityOffset(0, 0, true)
                    .bindTarget(ivShopCar);
            return badge;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when the activity is still registered with the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns true when less than 600 ms have passed since the previous check. The time is
     * recorded even for rejected taps, so tapping every 500 ms keeps every tap after the first
     * rejected: 0 passes, 500 and 1000 are both rejected.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;

        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Delivered on the main thread. It refetches the detail, which runs saveData again and
     * rebuilds the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreChangeEvent(StoreStateChangeEvent messageEvent) {
        getShopDetail();
    }

    /**
     * The stopped-shop check runs before the debounce, so taps refused there do not move
     * lastClickTime.
     */
    @OnClick({R.id.tv_share, R.id.tv_bottom_share, R.id.tv_collect_store, R.id.tv_search, R.id.tv_payment, R.id.tv_store_introduction, R.id.tv_bottom_purchase_order, R.id.iv_code, R.id.iv_shop_car, R.id.tv_phone, R.id.tv_kefu, R.id.tv_address, R.id.tv_bottom_kefu, R.id.tv_toTop})
    public void onViewClicked(View view) {
        if (isGoodsStopWarning) {
            ToastUtils.show("该店铺已经停止营业,暂不支持此功能");
            return;
        }

        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // Hides the button and restores the toolbar, and resets unfold so the next full
            // collapse shows the button again.
            case R.id.tv_toTop:
                //回到顶部
                unfold = false;
                Animation animation = AnimationUtils.loadAnimation(StoreActivity.this
                        , R.anim.translate_left_gone);
                animation.setFillAfter(true);
                tvToTop.startAnimation(animation);
                tvToTop.setVisibility(View.GONE);
                llStoreToolbar.setVisibility(View.VISIBLE);
                break;

            // Scanning first asks for permissions in getCode; the result comes back through
            // onActivityResult.
            case R.id.iv_code:
                //扫码
                getCode();
                break;
            case R.id.tv_address:
                // Opens navigation with the shop's stored coordinates and address.
                Bundle bundle = new Bundle();
                bundle.putString("lat", lat);
                bundle.putString("lng", lng);
                bundle.putString("address", mShopAddr);
                ActivityUtils.startActivity(NavigationActivity.class, bundle);
                break;

            case R.id.tv_share:
            case R.id.tv_bottom_share:
                share();
                break;
            case R.id.tv_collect_store:
                // Passes the current state, and collect asks the server for the opposite.
                collect(isCollectedShop);
                break;
            case R.id.tv_bottom_kefu:
            case R.id.tv_kefu:
                // No chat until the detail has supplied the shop's IM id.
                if (mShopRcToken == null) {
                    return;
                }
                // When no IM user is logged in, toTUIKit logs in on a new thread and opens the
                // chat only after login succeeds. Otherwise the C2C chat opens right away.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            toTUIKit();
                        }
                    }).start();
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(mShopRcToken);
                    chatInfo.setType(TIMConversationType.C2C);
                    Intent intent = new Intent(StoreActivity.this, ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bottom_purchase_order:
                //代购
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", mShopId);
                // Purchase order screen gets only the shop id.
                ActivityUtils.startActivity(PurchaseOrderActivity.class, bundle1);
                break;

            case R.id.tv_store_introduction:
                Bundle bundle2 = new Bundle();
                bundle2.putString("mShopName", mShopName);
                bundle2.putString("mShopAddr", mShopAddr);
                bundle2.putString("mBusiTime", mBusiTime);
                bundle2.putString("mShopId", mShopId);
                // The image list is cast to Serializable for the bundle and may be null before the
                // detail arrives.
                bundle2.putSerializable("mShopBriefImg", (Serializable) mShopBriefImg);
                ActivityUtils.startActivity(StoreDescActivity.class, bundle2);
                break;
            case R.id.tv_search:
                // Search is a fragment added over base_view, not a new screen.
                ActivityUtils.addFragment(this, R.id.base_view, SearchStoreGoodsFragment.newInstance(mShopId), false);
                break;

            case R.id.iv_shop_car:
                // The cart icon and the pay button both go through getShopCartList, with 1 and 2
                // as the argument.
                getShopCartList(1);
                break;
            case R.id.tv_payment:
                getShopCartList(2);
                break;
            case R.id.tv_phone:
                //打电话
                call(mShopPnone);
                break;


        }
    }

    /**
     * 扫码
     */
    private void getCode() {
        // Asks for camera and storage together. RxPermissions' request emits one combined result,
        // which is true only when every permission is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        //调起扫一扫
                        IntentIntegrator integrator = new IntentIntegrator(StoreActivity.this);
                        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                        integrator.setPrompt("请将条形码置入取景框");
                        integrator.setOrientationLocked(true);
                        // Uses the code field so onActivityResult can pick out this result.
                        integrator.setRequestCode(code);
                        integrator.setBeepEnabled(true);
                        integrator.initiateScan();
                    } else {
                        ToastUtils.show("扫描条形码需要使用使用相机权限");
                    }

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans return here, before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == code) {
            // Parsed with the ZXing integrator helper; null contents means nothing was read.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() != null) {
                try {
                    uploadCode(result.getContents());
                } catch (Exception e) {
                    MobclickAgent.reportError(this, e);
                    ToastUtils.show("扫描条形码失败，请重新扫描");
                }
            }
        }
    }

    /**
     * Looks up the scanned code within this shop. An empty result shows a not-found toast.
     * Otherwise any open popup is closed and a new one built from the matches is shown centred.
     * The parameter hides the request-code field of the same name.
     */
    private void uploadCode(String code) {
        mApiHelper.uploadCode(mShopId, code)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<GoodsCodeBean>() {
                @Override
                public void onStart() {
                    startLoading();
                }

                @Override
                public void onSuccess(GoodsCodeBean goodsCodeBean) {
                    // Returns before touching the popup, so an earlier popup stays as it was.
                    if (ListUtil.isEmpty(goodsCodeBean.getData())) {
                        ToastUtils.show("暂未查询到本商品");
                        return;
                    }
                    if (mCodeSkuPopupWindow != null && mCodeSkuPopupWindow.isShowing()) {
                        mCodeSkuPopupWindow.dismiss();
                    }

                    List<GoodsCodeBean.DataBean> data = goodsCodeBean.getData();
                    mCodeSkuPopupWindow = new CodeSkuPopupWindow(StoreActivity.this, data);
                    mCodeSkuPopupWindow.showAtLocation(button, Gravity.CENTER, 0, 0);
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
     * 加入购物车  code
     */
    private void addShopCart(GoodsCodeBean.DataBean dataBean) {
        // Builds the cart entry from the item's sku id, totalNum and commodity code; the Log.e
        // line only traces the sku id.
        SelectGoodsSku selectGoodsSku = new SelectGoodsSku();
        Log.e("1111", "addShopCart: " + dataBean.getSkuid());
        selectGoodsSku.setSkuId(dataBean.getSkuid());
        selectGoodsSku.setGoodsBuyNum(dataBean.getTotalNum());
        selectGoodsSku.setCommoditycode(dataBean.getCommoditycode());

        mApiHelper.addCodeCart(selectGoodsSku)
            .compose(bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void onStart() {
                    showProgeressDialog("正在加入购物车...");
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Success only shows a toast. The progress dialog and the popup are closed by
                    // onFinish and also by the two error callbacks.
                    ToastUtils.show("加入购物车成功");
                }

                @Override
                public void onExceptions(ApiException e) {
                    closeProgressDialog();
                    dismissPop();
                }

                @Override
                public void onFailed(ApiException e) {
                    closeProgressDialog();
                    dismissPop();
                }

                @Override
                public void onFinish() {
                    closeProgressDialog();
                    dismissPop();
                }
            });

    }

    /**
     * Closes the scan popup if it is showing; called after every add-to-cart outcome.
     */
    private void dismissPop() {
        if (mCodeSkuPopupWindow != null && mCodeSkuPopupWindow.isShowing()) {
            mCodeSkuPopupWindow.dismiss();
        }

    }

    /**
     * 扫码商品选择弹窗
     */
    class CodeSkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, CodeSkuAdapter.OnTextChangedListener {

        /**
         * Matches from the scan lookup, shared with the adapter; quantity changes are written into
         * these items.
         */
        private List<GoodsCodeBean.DataBean> mList;
        private CodeSkuAdapter mCodeAdapter;
        /**
         * One counter shared by every row. Plus, minus and typed input all change it and write it
         * into the tapped row, so switching rows continues from the last value. Example: two taps
         * of plus on row 0 give 3, then plus on row 1 sets that row to 4.
         */
        private int totalNum = 1;

        @BindView(R.id.iv_cancel)
        ImageView ivCancel;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;


        /**
         * Needs a non-empty list, because the adapter's type is read from the first item's
         * producttypes.
         */
        public CodeSkuPopupWindow(Context context, List<GoodsCodeBean.DataBean> dataBeans) {
            super(context);
            mList = dataBeans;
            View view = LayoutInflater.from(context).inflate(R.layout.pop_code_sku, null);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            int type = mList.get(0).getProducttypes();
            mCodeAdapter = new CodeSkuAdapter(mList, type);
            recyclerView.setAdapter(mCodeAdapter);
            mCodeAdapter.setOnItemChildClickListener(this);
            mCodeAdapter.setOnItemClickListener(this);
            mCodeAdapter.setOnTextChangedListener(this);
            // Cancel is routed to this popup's onClick.
            ivCancel.setOnClickListener(this);
            setPopupWindow(view);
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Row data for the tapped position; the same item is then changed or sent to the cart.
            GoodsCodeBean.DataBean dataBean = mList.get(position);
            switch (view.getId()) {
                case R.id.iv_add:
                    totalNum += 1;
                    dataBean.setNum(totalNum);
                    mCodeAdapter.notifyDataSetChanged();
                    break;

                case R.id.iv_reduce:
                    // The minimum quantity is 1; a minus tap at 1 only shows a toast.
                    if (totalNum <= 1) {
                        ToastUtils.show("最少选择一件商品");
                        return;
                    }
                    totalNum -= 1;
                    dataBean.setNum(totalNum);
                    mCodeAdapter.notifyDataSetChanged();
                    break;

                case R.id.tv_add:
                    //加入购物车
                    addShopCart(dataBean);
                    break;
            }
        }


        /**
         * Sizes the popup, makes it focusable with input so the quantity can be typed, dims the
         * window behind to 0.5 and restores it through PpwDismissListener on dismiss.
         */
        private void setPopupWindow(View view) {
            this.setContentView(view);
            // 90 % of the display width, e.g. 972 px on a 1080 px display.
            this.setWidth(getWindowManager().getDefaultDisplay().getWidth() * 9 / 10);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable();
            this.setBackgroundDrawable(dw);
            backgroundAlpha(0.5f);
            this.setOnDismissListener(new PpwDismissListener());
            // A touch released above the ll_sku block dismisses the popup. The listener always
            // consumes the event and ignores failed view lookups.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        int top = view.findViewById(R.id.ll_sku).getTop();

                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < top) {
                                dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
            });

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //取消
                case R.id.iv_cancel:
                    // Goes through the activity's current popup field, which points at this popup
                    // while it is shown.
                    if (mCodeSkuPopupWindow != null && mCodeSkuPopupWindow.isShowing()) {
                        mCodeSkuPopupWindow.dismiss();
                    }
                    break;
            }

        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GoodsCodeBean.DataBean dataBean = mList.get(position);
            String goodsId = dataBean.getId();
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            // wssubtype 0, 6 and 4 open the general, limited and full-reduce detail screens with
            // the goods id; other values do nothing.
            switch (dataBean.getWssubtype()) {
                //普通商品
                case 0:
                    ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                    break;
                //限时特卖
                case 6:
                    ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                    break;
                //满赠满减
                case 4:
                    ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                    break;
            }

        }


        @Override
        public void text(String string) {
            if (!TextUtils.isEmpty(string)) {
                totalNum = Integer.parseInt(string);
            }
        }
    }

    /**
     * 购物车.
     */
    class ShoppingSkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {


        @BindView(R.id.space)
        Space space;
        @BindView(R.id.tv_car_cur_price)
        TextView tvCarCurPrice;
        @BindView(R.id.tv_dis_state_desc)
        TextView tvDisStateDesc;
        @BindView(R.id.tv_payment)
        TextView tvPayment;
        @BindView(R.id.iv_shop_car)
        ImageView ivShopCar;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_remove_shop_car)
        DrawableTextView tvRemoveShopCar;
        private StoreShoppingSkuAdapter mAdapter;
        /**
         * Cart rows shown in the popup; quantities are changed in place.
         */
        private List<GetShopCartListBean.ShopCartListBean.GoodsListBean> mList;
        private String disfee;
        /**
         * Same meaning as the activity's field: true shows the self-delivery fee text.
         */
        private boolean disstate;//是否配送  true:商家自配  false:平台配送
        /**
         * Parsed with Integer.valueOf in the constructor, so the string argument must be an
         * integer.
         */
        private int shopCartNum;
        /**
         * Running total kept as a decimal string and rebuilt through BigDecimal on every plus or
         * minus.
         */
        private String shopCartSum;
        private Context context;

        /**
         * Shows the cart count on the popup's own icon badge and the formatted total price, then
         * the same delivery text as the activity's bottom bar, before the list is built.
         */
        public ShoppingSkuPopupWindow(Context context, List<GetShopCartListBean.ShopCartListBean.GoodsListBean> list, String disfee, boolean disstate, String shopCartNum, String shopCartSum) {
            super(context);
            this.context = context;
            this.mList = list;
            this.disfee = disfee;
            this.disstate = disstate;
            this.shopCartNum = Integer.valueOf(shopCartNum);
            this.shopCartSum = shopCartSum;

            View view = LayoutInflater.from(context).inflate(R.layout.pop_store_shopping_sku, null);
            ButterKnife.bind(this, view);

            // Calls this popup's own addBadgeAt, which binds to the popup's ivShopCar, not the
            // activity's.
            addBadgeAt(this.shopCartNum);
            tvCarCurPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(this.shopCartSum)));

            if (disstate) {
                if (!TextUtils.isEmpty(disfee)) {
                    tvDisStateDesc.setText(String.format(GlobalUtils.getString(R.string.to_their_own), disfee));
                } else {
                    tvDisStateDesc.setText(String.format(GlobalUtils.getString(R.string.to_their_own), "0"));
                }
                tvPayment.setText(GlobalUtils.getString(R.string.to_payment));
                tvPayment.setTextColor(GlobalUtils.getColor(R.color.white));
                tvPayment.setBackgroundColor(GlobalUtils.getColor(R.color.color_e3));
            } else {
                tvDisStateDesc.setText(GlobalUtils.getString(R.string.on_their_own));
                tvPayment.setText(GlobalUtils.getString(R.string.to_payment));
                tvPayment.setTextColor(GlobalUtils.getColor(R.color.white));
                tvPayment.setBackgroundColor(GlobalUtils.getColor(R.color.color_e3));
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            mAdapter = new StoreShoppingSkuAdapter(mList);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(this);
            setPopupWindow(view);
        }

        /**
         * onItemChildClick calls handleMessage directly, so it runs on the calling thread before
         * the row quantity changes. what 0 removes one unit from the badge and takes the row's
         * unit price off shopCartSum through CurrencyUtils.minus; what 1 adds one unit and the
         * price through CurrencyUtils.add.
         */
        private Handler handler = new Handler() {
            public void handleMessage(Message message) {
                super.handleMessage(message);
                Bundle bundle = message.getData();
                // The row position travels in the message bundle and indexes mList for the unit
                // price.
                int position = bundle.getInt("position");

                switch (message.what) {
                    case 0:
                        //商品数量角标
                        shopCartNum -= 1;
                        addBadgeAt(shopCartNum);
                        //计算购物车总金额
                        BigDecimal carCurPrice = new BigDecimal(shopCartSum);
                        BigDecimal curPrice = new BigDecimal(mList.get(position).getGoodsCurPrice());
                        String minus = CurrencyUtils.minus(carCurPrice, curPrice, 0).toString();
                        shopCartSum = minus;
                        tvCarCurPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(shopCartSum)));
                        break;

                    case 1:
                        shopCartNum += 1;
                        addBadgeAt(shopCartNum);
                        //计算购物车总金额
                        BigDecimal carCurPriceAdd = new BigDecimal(shopCartSum);
                        BigDecimal curPriceAdd = new BigDecimal(mList.get(position).getGoodsCurPrice());
                        String add = CurrencyUtils.add(carCurPriceAdd, curPriceAdd, 0).toString();
                        shopCartSum = add;
                        tvCarCurPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(shopCartSum)));
                        break;
                }
            }
        };

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Current quantity and the row's number view are read before either changes.
            int amount = mList.get(position).getGoodsBuyNum();
            TextView tvNum = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_num);

            switch (view.getId()) {
                case R.id.iv_reduce:
                    // Rows with distribut 1 cannot be changed, and no badge or total update
                    // happens for them.
                    if (mList.get(position).getDistribut() == 1) {
                        ToastUtils.show("非配送商品，不允许修改购物车");
                        return;
                    }
                    Message message = new Message();
                    message.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    message.setData(bundle);
                    // Badge and total drop before the quantity check, so minus on a quantity of 1
                    // also subtracts before the removal is requested.
                    handler.handleMessage(message);
                    // At quantity 1, minus requests removal of that goods/sku pair instead of
                    // showing 0.
                    if (amount <= 1) {
                        removeShopCartList removeShopCartList = new removeShopCartList();
                        removeShopCartList.setGoodsId(mList.get(position).getGoodsId());
                        removeShopCartList.setSkuId(mList.get(position).getSkuId());
                        List<removeShopCartList> cartLists = new ArrayList<>();
                        cartLists.add(removeShopCartList);
                        removeShopCart(cartLists);
                    } else {
                        // Above 1, the view and the list item are updated together, so later taps
                        // read the new value.
                        amount -= 1;
                        tvNum.setText(String.valueOf(amount));
                        mList.get(position).setGoodsBuyNum(amount);
                    }
                    break;

                case R.id.iv_add:
                    if (mList.get(position).getDistribut() == 1) {
                        ToastUtils.show("非配送商品，不允许修改购物车");
                        return;
                    }
                    Message messageAdd = new Message();
                    messageAdd.what = 1;
                    Bundle bundleAdd = new Bundle();
                    bundleAdd.putInt("position", position);
                    messageAdd.setData(bundleAdd);
                    handler.handleMessage(messageAdd);
                    // Plus has no upper limit here.
                    amount += 1;
                    tvNum.setText(String.valueOf(amount));
                    mList.get(position).setGoodsBuyNum(amount);
                    break;
            }
        }

        /**
         * Full width and wrapped height. It dims the window behind and slides in with the
         * AnimBottom style; it is dismissed like the scan popup by a release above ll_sku or a
         * touch outside.
         */
        private void setPopupWindow(View view) {
            this.setContentView(view);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable();
            this.setBackgroundDrawable(dw);
            backgroundAlpha(0.5f);
            this.setOnDismissListener(new StoreActivity.PpwDismissListener());
            // Only this popup sets an animation style.
            this.setAnimationStyle(R.style.AnimBottom);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        int top = view.findViewById(R.id.ll_sku).getTop();

                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < top) {
                                dismiss();
                            }
                        }
                    } catch (Exception e) {

                    }
                    return true;
                }
            });

        }

        /**
         * 购物车数量角标.
         */
        private QBadgeView badgeView;

        /**
         * Same lazy badge logic as the activity's addBadgeAt, but it uses the popup's context and
         * its own icon.
         */
        private Badge addBadgeAt(int number) {
            if (null == ivShopCar) {
                return null;
            }
            Badge badge;
            if (badgeView == null) {
                badgeView = new QBadgeView(context);
                badge = badgeView
                        .setBadgeNumber(number)
                        .setGravityOffset(0, 0, true)
                        .bindTarget(ivShopCar);
                return badge;
            } else {
                badgeView.reset();
                badge = badgeView
                        .setBadgeNumber(number)
                        .setGravityOffset(0, 0, true)
                        .bindTarget(ivShopCar);
                return badge;
            }
        }


        @OnClick({R.id.tv_payment, R.id.tv_remove_shop_car})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_payment:
                    // Pay goes through getShopCartList(2), then closes the popup.
                    getShopCartList(2);
                    dismiss();
                    break;
                case R.id.tv_remove_shop_car:
                    // Clearing collects every listed goods/sku pair and sends them in one
                    // removeShopCart call before closing.
                    List<removeShopCartList> removeShopCartLists = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        GetShopCartListBean.ShopCartListBean.GoodsListBean goodsListBean = mList.get(i);
                        removeShopCartList removeShopCartList = new removeShopCartList();
                        removeShopCartList.setGoodsId(goodsListBean.getGoodsId());
                        removeShopCartList.setSkuId(goodsListBean.getSkuId());
                        removeShopCartLists.add(removeShopCartList);
                    }
                    removeShopCart(removeShopCartLists);
                    dismiss();
                    break;
            }
        }

    }

    /**
     * Dismiss listener used by both popups; it undoes the backgroundAlpha(0.5f) applied when they
     * open.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of this activity's whole window: 1 is opaque and 0.5 half transparent.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 获取购物车列表(展示).
     */
    private void getShopCartList(int position) {

    }

    /**
     * 移除购物车中商品.
     */
    private void removeShopCart(List<removeShopCartList> list) {

    }

    /**
     * 唤起腾讯 UIKit 聊天界面
     */
    private void toTUIKit() {
        // Logs in to IM with the stored "userId" and "rcToken" values, then opens a C2C chat whose
        // id is mShopRcToken. A failed login only shows a toast. onViewClicked calls this on a new
        // thread.
        String imUserSign = SPStaticUtils.getString("rcToken");
        String userid = SPStaticUtils.getString("userId");
        TIMManager.getInstance().login(
                userid,
                imUserSign,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtils.show("用户云通讯登录失败，请点击重新登录");
                    }

                    @Override
                    public void onSuccess() {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(mShopRcToken);
                        chatInfo.setType(TIMConversationType.C2C);
                        Intent intent = new Intent(StoreActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                    }
                }
        );
    }

}
