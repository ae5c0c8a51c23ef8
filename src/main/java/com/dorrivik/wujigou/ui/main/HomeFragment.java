/*
 * Builds the home screen. When a location is set, it fires parallel API requests on the io
 * scheduler for main info, unread state, shop categories and flash-sale time slots, and observes
 * them on the main thread. The results fill shared lists that the adapters created at view setup
 * already wrap, followed by a notify. Picking a time slot stores its hour in time and requests
 * that hour's flash-sale goods. A four-tab pager of HomeGoodsFragment sits below an app bar, and
 * the bar's offset and the pager's drag state switch pull-to-refresh on and off. EventBus events
 * update the unread badge and reload after a location change; doSomething handles the location and
 * barcode results, and two inner popups dim the window while they exist.
 */
package com.dorrivik.wujigou.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CodeSkuAdapter;
import com.dorrivik.wujigou.adapter.GoodsShopLikeAdapter;
import com.dorrivik.wujigou.adapter.HomeGoodsLimitAdapter;
import com.dorrivik.wujigou.adapter.HomeTopAdapter;
import com.dorrivik.wujigou.adapter.TextAdapter;
import com.dorrivik.wujigou.adapter.TimeAdapter;
import com.dorrivik.wujigou.adapter.viewpager.HomeTopPagerAdapter;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.LazyFragment;
import com.dorrivik.wujigou.bean.ActLimitGoodsBean;
import com.dorrivik.wujigou.bean.ActLimitTimeBean;
import com.dorrivik.wujigou.bean.MsgStateBean;
import com.dorrivik.wujigou.bean.RecommendGoodsBean1;
import com.dorrivik.wujigou.bean.bean.GoodsCodeBean;
import com.dorrivik.wujigou.bean.bean.MainInfoBean1;
import com.dorrivik.wujigou.bean.bean.ShopTypeListBean;
import com.dorrivik.wujigou.event.LocationChangeEvent;
import com.dorrivik.wujigou.event.OnHomeRefreshEvent;
import com.dorrivik.wujigou.event.TIMMessageEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.GoodShopActivity;
import com.dorrivik.wujigou.ui.activity.HomeClassifyListActivity;
import com.dorrivik.wujigou.ui.activity.MassageActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.actpools.CouponActivity;
import com.dorrivik.wujigou.ui.actpools.FullReduceActivity;
import com.dorrivik.wujigou.ui.actpools.LimitActivity;
import com.dorrivik.wujigou.ui.actpools.NewPeopleActivity;
import com.dorrivik.wujigou.ui.actpools.OneYuanActivity;
import com.dorrivik.wujigou.ui.actpools.PinBigActivity;
import com.dorrivik.wujigou.ui.actpools.PinShallActivity;
import com.dorrivik.wujigou.ui.actpools.SellActivity;
import com.dorrivik.wujigou.ui.common.LocationActivity;
import com.dorrivik.wujigou.ui.fragment.home.HomeGoodsFragment;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.search.SearchActivity;
import com.dorrivik.wujigou.ui.search.SearchHomeActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.GlideRoundTransform;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.dorrivik.wujigou.view.banner.LZHSBannerView;
import com.dorrivik.wujigou.view.banner.holder.FlodBannerViewHolder;
import com.dorrivik.wujigou.view.banner.holder.LZHSHolderCreator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends LazyFragment {
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.iv_message)
    ImageView ivMassage;
    @BindView(R.id.ll_shop)
    RelativeLayout llShop;
    @BindView(R.id.ll_gooods_shop)
    LinearLayout llGooodsShop;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.topicRecyclerView)
    RecyclerView topicRecyclerView;
    @BindView(R.id.ll_home_root_view)
    FrameLayout llHomeRootView;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.mBannerFlod)
    LZHSBannerView mBannerFlod;
    @BindView(R.id.shopLikeRecyclerView)
    RecyclerView shopLikeRecyclerView;
    @BindView(R.id.rv_shop_classify)
    RecyclerView rvShopClassify;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.iv_toLimit)
    ImageView ivToLimit;
    @BindView(R.id.recyclerView_seckill)
    RecyclerView recyclerViewSeckill;
    @BindView(R.id.tv_more_limit)
    TextView tvMoreLimit;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_shopSales)
    TextView tvShopSales;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_location)
    DrawableTextView tvLocation;
    @BindView(R.id.tv_good_shop_more)
    DrawableTextView tvGoodShopMore;
    @BindView(R.id.iv_message_unit)
    ImageView ivMessageUnit;
    @BindView(R.id.tv_shallPin)
    DrawableTextView tvShallPin;
    @BindView(R.id.tv_full_reduction)
    DrawableTextView tvFullReduction;
    @BindView(R.id.tv_coupon)
    DrawableTextView tvCoupon;
    @BindView(R.id.tv_selling)
    DrawableTextView tvSelling;
    @BindView(R.id.tv_bigPin)
    DrawableTextView tvBigPin;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.iv_new_people_img)
    ImageView ivNewPeopleImg;
    @BindView(R.id.iv_home_code)
    ImageView ivHomeCode;
    @BindView(R.id.parent_layout)
    RelativeLayout mIndicatorLayout;//下面游标所在的layout
    @BindView(R.id.main_line)
    View mIndicatorView;//下面的游标


    /**
     * 分类
     */
    List<String> mClassifyList = new ArrayList<>();
    /**
     * Created once in initTopClassify around mClassifyList, so responses must edit that same list
     * instance and notify rather than assign a new list.
     */
    TextAdapter mClassifyAdapter;
    /**
     * 时间段
     */
    List<ActLimitTimeBean.DataBean> mTimeList = new ArrayList<>();
    /**
     * Wraps mTimeList; the flag on each slot marks the single selected one, and the hour of that
     * slot is copied into time.
     */
    TimeAdapter mTimeAdapter;
    /**
     * 限时抢购
     */
    List<ActLimitGoodsBean.DataBeanX.DataBean> mLimitDateList = new ArrayList<>();
    /**
     * Wraps mLimitDateList, which getActLimitGoods empties and refills on each response.
     */
    HomeGoodsLimitAdapter mHomeGoodsLimitAdapter;
    private CodeSkuPopupWindow mCodeSkuPopupWindow;//根据扫码显示销售规格等商品信息

    /**
     * Tab titles, in the same order as the four fragments that initTabLayout adds; both go to the
     * same pager adapter.
     */
    private List<String> tabLists = new ArrayList<String>() {
        {
            add("推荐");
            add("距离");
            add("下单量");
            add("好评率");
        }
    };
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Request code handed to the barcode scanner in getCode and compared in doSomething to
     * recognise the scan result.
     */
    private int code = 1001;
    private GoodsShopLikeAdapter goodsShopLikeAdapter;
    /**
     * Replaced by each main-info response; the ll_shop click reads the shop id from it and still
     * works while it is null.
     */
    private MainInfoBean1.DataBean.MainBean mainInfo;
    private List<MainInfoBean1.DataBean.ActBean> topList = new ArrayList<>();
    /**
     * Recommended goods shown in the two-column grid, replaced as a whole from each main-info
     * response.
     */
    private List<RecommendGoodsBean1> data = new ArrayList<>();
    private HomeTopAdapter homeTopAdapter;
    private NewPeoplePopupWindow popupWindow;
    private HomeTopPagerAdapter homeTopPagerAdapter;
    /**
     * Hot-item ads from main info; only the first entry is read, and whether the list is empty
     * decides what the new-people image click does.
     */
    private List<MainInfoBean1.DataBean.AdBean> bombAd;
    /**
     * Image and goods id of the first hot-item ad; when a later response has no ads, the previous
     * values stay in place.
     */
    private String bombAdImg;
    private String goodsId;
    /**
     * Shared Glide options for the shop logo: fit centre, then centre-crop, then
     * GlideRoundTransform built with mContext and 3.
     */
    RequestOptions options = new RequestOptions().fitCenter().centerCrop()
            .transform(new GlideRoundTransform(mContext, 3));
    /**
     * Last time-slot response, stored each time getActLimitTime succeeds.
     */
    ActLimitTimeBean actLimitTimeBean;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void init() {
        // Registers before building the views; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initData() {
        // All network loading goes through loadData, which shows the locate prompt instead when no
        // location is set.
        loadData();
    }

    private void initView() {
        //如果定位了 首页刷新工具定位
        if (GlobalFun.isLocation()) {
            Log.i("townId", "setTownId:首页设置定位");
            String town = SPStaticUtils.getString("town");
            tvLocation.setText(town);
        }

        // Each list view gets its adapter here, wrapping an empty shared list, so later responses
        // only need to fill the lists and notify.
        initTop();
        initTime();
        initTopClassify();
        initShopLike();
        initLimitGoods();
        initTabLayout();
        initAppBarStatus();

        // Load-more is switched off, so this layout only pulls to refresh.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty saved town means no location has been chosen. The prompt is shown and
                // the refresh header is closed straight away, because no request will run that
                // could call finishLoad.
                if (TextUtils.isEmpty(SPStaticUtils.getString("town"))) {
                    showManuallyLocate();
                    refresh.finishRefresh();
                } else {
                    loadData();
                    //发送广播通知刷新
                    EventBus.getDefault().post(new OnHomeRefreshEvent(true));
                }
            }
        });
    }

    private void initTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTime.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.addItemDecoration(new LinearItemDecoration(DisplayUtil.
                dip2px(mContext, 0), false));


        mTimeAdapter = new TimeAdapter(mTimeList);
        rvTime.setAdapter(mTimeAdapter);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped slot's hour becomes time, and every other flag is
                // cleared. The goods for that hour are then fetched again, even when the tapped
                // slot was already selected.
                time = mTimeList.get(position).getHour();
                for (int i = 0; i < mTimeList.size(); i++) {
                    if (i == position) {
                        mTimeList.get(i).setFlag(true);
                    } else {
                        mTimeList.get(i).setFlag(false);
                    }
                }
                mTimeAdapter.notifyDataSetChanged();
                getActLimitGoods();
            }
        });

    }

    private void initLimitGoods() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSeckill.setLayoutManager(linearLayoutManager);

        mHomeGoodsLimitAdapter = new HomeGoodsLimitAdapter(mLimitDateList);
        recyclerViewSeckill.setAdapter(mHomeGoodsLimitAdapter);
        mHomeGoodsLimitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Every flash-sale row opens LimitDetailActivity with the goods id of that row.
                bundle.putString("goodsId", mLimitDateList.get(position).getGoodsId());
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
            }
        });
    }

    private void initShopLike() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        shopLikeRecyclerView.setHasFixedSize(true);
        shopLikeRecyclerView.setLayoutManager(gridLayoutManager);
        goodsShopLikeAdapter = new GoodsShopLikeAdapter(data);
        shopLikeRecyclerView.setAdapter(goodsShopLikeAdapter);
        goodsShopLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", data.get(position).getGoodsId());
                // Routes by goods subtype. Values not listed here, such as 1, 2 or 5, open
                // nothing.
                switch (data.get(position).getWssubtype()) {
                    case 0://普通商品
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case 3://特卖
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                    case 4://满减
                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        break;
                    case 6://限时限量
                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        break;
                    case 7://大拼团
                        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        break;
                    case 8://小额拼团
                        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        break;
                    case 9://新人专享
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 获取店铺分类列表
     */
    private void getShopTypeList() {
        // An empty type id is always sent, together with the current coordinates.
        String typeId = "";
        mApiHelper.getShopTypeList(typeId, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopTypeListBean>() {
                    @Override
                    public void onSuccess(ShopTypeListBean shopTypeListBean) {
                        // The list is replaced rather than appended to. If the response is empty,
                        // the old names are cleared.
                        if (!ListUtil.isEmpty(mClassifyList)) {
                            mClassifyList.clear();
                        }
                        if (!ListUtil.isEmpty(shopTypeListBean.getShopTypeList())) {
                            for (int i = 0; i < shopTypeListBean.getShopTypeList().size(); i++) {
                                mClassifyList.add(shopTypeListBean.getShopTypeList().get(i).
                                        getShopTypeName());
                            }
                        }
                        // Notified even when nothing was added, so an empty response clears the
                        // row on screen.
                        mClassifyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // On a server-side error, the error view's tap waits 300 ms on the global
                        // handler and then reruns the whole loadData, not just this request.
                        finishLoad();
                        showLoadErrorView("加载失败，点击重新加载", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // A network failure shows the bad-network view, whose tap does the same
                        // delayed full reload.
                        finishLoad();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    /**
     * 顶部种类分类
     */
    private void initTopClassify() {
        // Horizontal row of category names with no click handling; its content comes only from
        // getShopTypeList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShopClassify.setLayoutManager(linearLayoutManager);
        mClassifyAdapter = new TextAdapter(mClassifyList);
        rvShopClassify.setAdapter(mClassifyAdapter);


    }


    private void initTop() {
        homeTopAdapter = new HomeTopAdapter(topList);
        homeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Routes by entry type: 0 opens CouponActivity, 1 OneYuanActivity, 2 a category
                // list given that entry's classify id and name, and 3 SellActivity; other types
                // open nothing.
                switch (topList.get(position).getType()) {
                    case 0:
                        ActivityUtils.startActivity(CouponActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity(OneYuanActivity.class);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("typeId", topList.get(position).getClassify());
                        bundle.putString("typeName", topList.get(position).getName());
                        ActivityUtils.startActivity(HomeClassifyListActivity.class, bundle);
                        break;
                    case 3:
                        ActivityUtils.startActivity(SellActivity.class);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(layoutManager);
        topicRecyclerView.setAdapter(homeTopAdapter);
        //监听topicRecyclerView
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cursor moves in proportion to the scroll: offset divided by the scrollable
                // distance, which is the total range minus the visible extent. For example, extent
                // 1080, range 1800 and offset 360 give 360 / 720 = 0.5.
                int range = recyclerView.computeHorizontalScrollExtent();
                int all = recyclerView.computeHorizontalScrollRange();
                int offset = recyclerView.computeHorizontalScrollOffset();
                float indicatorLeft = (float) offset / (float) (all - range);
                //设置指示器的偏移量
                int maxDistance = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                mIndicatorView.setTranslationX(maxDistance * indicatorLeft);
            }
        });


    }

    //设置店铺信息
    private void initShop(MainInfoBean1.DataBean.MainBean bean) {
        tvShopName.setText(bean.getShopName());
        // Monthly sales are shown from totalcmtnum.
        tvShopSales.setText("月售:" + bean.getTotalcmtnum() + "件");
        if (!TextUtils.isEmpty(bean.getShopDistance())) {

            // Three cases. At 1000 or more, the value is converted by
            // NumberUtils.stringToDoubleToDistance and shown with km. From 0 up to below 100 it
            // shows <100m. Anything else, such as 250 or a negative value, shows the raw string
            // followed by m. A non-numeric string makes parseDouble throw.
            if (Double.parseDouble(bean.getShopDistance()) >= 1000) {
                double distance = NumberUtils.stringToDoubleToDistance(bean.getShopDistance());
                tvShopDistance.setText(distance + "km");
            } else if (Double.parseDouble(bean.getShopDistance()) >= 0 && Double.parseDouble(bean.getShopDistance()) < 100) {
                tvShopDistance.setText("<100m");
            } else {
                tvShopDistance.setText(bean.getShopDistance() + "m");
            }
        }

        if (!TextUtils.isEmpty(bean.getShopScore())) {
            // The score is parsed as a float, so it must be numeric; indicator mode stops the user
            // from changing the stars.
            rating.setRating(Float.parseFloat(bean.getShopScore()));
            rating.setIsIndicator(true);

        }
        // The logo goes into ivGoodsImg with the shared rounded options.
        Glide.with(mContext).load(bean.getShopLogo()).apply(options).into(ivGoodsImg);
    }

    private void initTabLayout() {
        // Clearing first lets doSomething call this again after a location change; each call
        // builds four new fragments and a new adapter.
        fragments.clear();
        //推荐
        HomeGoodsFragment homeGoodsFragment = HomeGoodsFragment.newInstance();
        Bundle bundle = new Bundle();
        // In tab order, the flag arguments are 4, 2, 0 and 1, each set on its own fragment before
        // it is added.
        bundle.putInt("flag", 4);
        homeGoodsFragment.setArguments(bundle);
        fragments.add(homeGoodsFragment);
        //距离
        homeGoodsFragment = HomeGoodsFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("flag", 2);
        homeGoodsFragment.setArguments(bundle);
        fragments.add(homeGoodsFragment);
        //下单量
        homeGoodsFragment = HomeGoodsFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("flag", 0);
        homeGoodsFragment.setArguments(bundle);
        fragments.add(homeGoodsFragment);
        //好评率
        homeGoodsFragment = HomeGoodsFragment.newInstance();
        bundle = new Bundle();
        bundle.putInt("flag", 1);
        homeGoodsFragment.setArguments(bundle);
        fragments.add(homeGoodsFragment);
        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getChildFragmentManager(), 1);
        adapter.setTitles(tabLists);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and 2 is settling, so pull-to-refresh is off while the user
                // swipes between tabs and comes back on once the page settles. State 0, idle,
                // changes nothing.
                if (state == 1) {
                    refresh.setEnabled(false);
                } else if (state == 2) {
                    refresh.setEnabled(true);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    final void loadData() {
        // Without a location, no request is made. With one, four requests start in parallel in no
        // fixed order. getMsgState never calls finishLoad, so the loader and refresh header are
        // closed by whichever of the other three first reaches finishLoad.
        if (GlobalFun.isLocation()) {
            startLoading();
            getMainInfo();
            getMsgState();
            getShopTypeList();
            getActLimitTime();
        } else {
            showManuallyLocate();
        }
    }

    /**
     * 获取时间段
     */
    final void getActLimitTime() {
        mApiHelper.getActLimitTime()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActLimitTimeBean>() {
                    @Override
                    public void onSuccess(ActLimitTimeBean actLimitTimeBean) {
                        // Stored in a field, while mTimeList below is rebuilt from scratch on each
                        // response.
                        HomeFragment.this.actLimitTimeBean = actLimitTimeBean;
                        if (!ListUtil.isEmpty(mTimeList)) {
                            mTimeList.clear();
                        }
                        // The slots kept around the current hour are chosen by comparing now with
                        // each slot's start time.
                        Date nowDate = TimeUtils.getNowDate();
                        //判断当前时间是否在几个时间段之间
                        for (int i = 0; i < actLimitTimeBean.getData().size(); i++) {
                            // Slots are appended on every pass, so the result is built up across
                            // the whole loop rather than picked once. Only the last index takes
                            // the else branch, which appends the final slot.
                            if (i < actLimitTimeBean.getData().size() - 1) {
                                // A slot counts as current when now is after the date
                                // TimeUtils.getDate builds from its converted start time, and
                                // getTimeSpanByNow for that start, in units of 3600000 ms, is
                                // below 1.
                                if (nowDate.after(TimeUtils.getDate(DateTimeUtil.switchCreateTime(actLimitTimeBean.getData().get(i).getStarttime()), 0, 1000)) &&
                                        TimeUtils.getTimeSpanByNow(DateTimeUtil.switchCreateTime(actLimitTimeBean.getData().get(i).getStarttime()), 3600000) < 1) {
                                    // For a current slot with at least two slots after it,
                                    // subList(i, i + 2) adds that slot and the next one; otherwise
                                    // it adds from i up to, but not including, the last slot.
                                    if (actLimitTimeBean.getData().size() - i >= 3) {
                                        List<ActLimitTimeBean.DataBean> list = actLimitTimeBean.getData().subList(i, i + 2);
                                        mTimeList.addAll(list);
                                    } else {
                                        List<ActLimitTimeBean.DataBean> list = actLimitTimeBean.getData().subList(i, actLimitTimeBean.getData().size() - 1);
                                        mTimeList.addAll(list);
                                    }
                                } else {
                                    // For a slot that is not current, with at least three slots
                                    // from i onward, the two slots before i are added. Otherwise
                                    // every slot except the last is added. Trace with three slots,
                                    // none current: i = 0 adds nothing, i = 1 adds slots 0 and 1,
                                    // and i = 2 adds slot 2, giving [0, 1, 2].
                                    if (actLimitTimeBean.getData().size() - i >= 3) {
                                        // The start index is kept at 0 or above when i is
                                        // below 2.
                                        List<ActLimitTimeBean.DataBean> list = actLimitTimeBean.getData().subList(Math.max(0, i - 2), i);
                                        mTimeList.addAll(list);
                                    } else {
                                        List<ActLimitTimeBean.DataBean> list = actLimitTimeBean.getData().subList(0, actLimitTimeBean.getData().size() - 1);
                                        mTimeList.addAll(list);
                                    }

                                }
                            } else {
                                mTimeList.add(actLimitTimeBean.getData().get(actLimitTimeBean.getData().size() - 1));
                            }
                        }
                        // The first entry becomes the selection, and its hour becomes the goods
                        // filter. With an empty list, time keeps its previous value and the goods
                        // request still runs.
                        if (!ListUtil.isEmpty(mTimeList)) {
                            mTimeList.get(0).setFlag(true);
                        }
                        mTimeAdapter.notifyDataSetChanged();
                        if (!ListUtil.isEmpty(mTimeList)) {
                            time = mTimeList.get(0).getHour();
                        }
                        getActLimitGoods();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // This retry reruns only the time-slot request, which in turn fetches the
                        // goods again.
                        showLoadErrorView("加载失败，点击重新加载", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActLimitTime();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActLimitTime();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    /**
     * 限时抢购
     */
    String time = "";

    /**
     * Queries flash-sale goods for the hour in time, passing the coordinates and the fixed values
     * 1 and 3. Until getActLimitTime or a slot tap sets it, time is an empty string.
     */
    final void getActLimitGoods() {
        mApiHelper.getActLimitGoods(GlobalFun.getLng(), GlobalFun.getLat(), 1, 3, time)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActLimitGoodsBean>() {
                    @Override
                    public void onSuccess(ActLimitGoodsBean actLimitGoodsBean) {
                        // Replaced rather than appended to, so results from a previously selected
                        // hour never mix with the new ones.
                        if (!ListUtil.isEmpty(mLimitDateList)) {
                            mLimitDateList.clear();
                        }
                        // As with the category list, empty data clears the list.
                        if (!ListUtil.isEmpty(actLimitGoodsBean.getData().getData())) {
                            for (int i = 0; i < actLimitGoodsBean.getData().getData().size(); i++) {
                                mLimitDateList.add(actLimitGoodsBean.getData().getData().get(i));
                            }
                        }
                        mHomeGoodsLimitAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // Here the retry reruns only this goods request, for whatever hour time
                        // holds when the tap is handled.
                        showLoadErrorView("加载失败，点击重新加载", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActLimitGoods();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActLimitGoods();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }


    private void getMainInfo() {

        // Unlike the other loads, every outcome here only closes the loader: no error view or
        // retry is offered, and onError is overridden as well.
        mApiHelper.getMainInfo(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MainInfoBean1>() {
                    @Override
                    public void onSuccess(MainInfoBean1 bean) {
                        // The views are filled before the loader closes, so the refresh header
                        // disappears only after the new content is in place.
                        setMainInfo(bean);
                        finishLoad();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoad();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();

                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    final void finishLoad() {
        // stopLoading runs first. refresh is then checked because a response can arrive after the
        // views have been unbound.
        stopLoading();
        if (refresh == null) {
            return;
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    private void setMainInfo(MainInfoBean1 bean) {
        //店铺信息
        mainInfo = bean.getData().getMainInfo();
        //顶部分类
        if (!ListUtil.isEmpty(topList)) {
            topList.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getActivityUser())) {
            topList.addAll(bean.getData().getActivityUser());
        }
        // For example, 6 entries show the scroll cursor. With 5 or fewer it is hidden, but
        // INVISIBLE still keeps its space in the layout.
        if (topList.size() > 5) {
            mIndicatorLayout.setVisibility(View.VISIBLE);
        } else {
            mIndicatorLayout.setVisibility(View.INVISIBLE);

        }
        homeTopAdapter.notifyDataSetChanged();

        //爆款推荐
        bombAd = bean.getData().getBombAd();
        // Only the first ad is read: its image for the gift popup and its url value as the goods
        // id. An empty list leaves both values from the previous response, while bombAd itself is
        // now empty, so the gift tap opens NewPeopleActivity instead.
        if (!ListUtil.isEmpty(bombAd)) {
            bombAdImg = bombAd.get(0).getAdImg();
            goodsId = bombAd.get(0).getUrlvalue();
        }
        //设置banner
        setBanner(bean.getData().getAd());

        //商品店铺信息
        if (!ListUtil.isEmpty(mainInfo.getRecommendGoods())) {
            // The whole shop card is shown only when the shop has recommended goods; the shop
            // header and the grid are then both filled from this response.
            llGooodsShop.setVisibility(View.VISIBLE);
            initShop(mainInfo);
            data.clear();
            data.addAll(mainInfo.getRecommendGoods());
            goodsShopLikeAdapter.notifyDataSetChanged();
        } else {
            llGooodsShop.setVisibility(View.GONE);
        }
    }

    private void setBanner(List<MainInfoBean1.DataBean.AdBean> bannerBeanList) {

        // Guards against a response that arrives after the views have been unbound.
        if (mBannerFlod == null) {
            return;
        }
        List<MainInfoBean1.DataBean.AdBean> banners;
        // An empty list is replaced by a single fixed image whose wssubtype of -1 makes the click
        // handler ignore it. A non-empty list is copied into a new list, and the listener below
        // reads that copy.
        if (ListUtil.isEmpty(bannerBeanList)) {
            MainInfoBean1.DataBean.AdBean adBean = new MainInfoBean1.DataBean.AdBean();
            banners = new ArrayList<>();
            adBean.setImg("https://img.example/api-img/statics/shopping/fixbanner.jpg");
            adBean.setWssubtype(-1);
            banners.add(adBean);
        } else {
            banners = new ArrayList<>();
            banners.addAll(bannerBeanList);
        }

        // The listener keeps a reference to banners, so each position maps to the same entry that
        // setPages receives below.
        mBannerFlod.setBannerPageClickListener(new LZHSBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (banners.get(position).getWssubtype() == -1) {
                    return;
                }
                String id = banners.get(position).getUrlvalue();
                Bundle bundle = new Bundle();
                int wssubtype = banners.get(position).getWssubtype();
                // Routes by url type: 0 opens a goods page chosen by subtype, 1 opens a store
                // using the url value as shop id, and the other listed types open their activity
                // pages. Unlisted url types do nothing.
                switch (banners.get(position).getUrltype()) {
                    case 0:// 商品
                        bundle.putString("goodsId", id);
                        // The goodsType extra is added only for subtypes 6 and 8; subtypes not
                        // listed here open nothing.
                        if (wssubtype == 0) {
                            ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        } else if (wssubtype == 4) {
                            ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        } else if (wssubtype == 6) {
                            bundle.putInt("goodsType", 6);
                            ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        } else if (wssubtype == 7) {
                            ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        } else if (wssubtype == 8) {
                            bundle.putInt("goodsType", 8);
                            ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        } else if (wssubtype == 9) {
                            ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        } else if (wssubtype == 3) {
                            ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        }
                        break;
                    case 1://商家
                        bundle.putString("shopId", id);
                        ActivityUtils.startActivity(StoreActivity.class, bundle);
                        break;
                    case 4:// 满减
                        ActivityUtils.startActivity(FullReduceActivity.class);
                        break;
                    case 6:// 限时限量
                        ActivityUtils.startActivity(LimitActivity.class);
                        break;
                    case 7:// 大拼团
                        ActivityUtils.startActivity(PinBigActivity.class);
                        break;
                    case 8:// 小额拼团
                        ActivityUtils.startActivity(PinShallActivity.class);
                        break;
                    case 10:// 新人专享
                        ActivityUtils.startActivity(NewPeopleActivity.class);
                        break;
                    case 11:// 优惠券
                        ActivityUtils.startActivity(CouponActivity.class);
                        break;
                }
            }
        });

        mBannerFlod.setPages(banners, new LZHSHolderCreator<FlodBannerViewHolder>() {
            @Override
            public FlodBannerViewHolder createViewHolder() {
                return new FlodBannerViewHolder();
            }
        });
        // Pages advance every 5000 ms once start is called.
        mBannerFlod.setDelayedTime(5000);
        mBannerFlod.start();
    }


    private void initAppBarStatus() {//处理页面下拉滑动冲突
        //通过CoordinatorLayout来获取appbarlayout的behavior属性
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        //设置拖拽事件接口，获取是否可以被拖拽
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Returning true lets the app bar be dragged even when the touch begins on the bar itself.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });


        // Looked up once, by tag, while the views are being built. If no fragment has that tag
        // yet, the listener below only toggles refresh.
        HomeGoodsFragment homeGoodsFragment = (HomeGoodsFragment) getChildFragmentManager().findFragmentByTag("HomeGoodsFragment");
        // Pull-to-refresh and list scrolling follow whether the bar is fully expanded.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout1, verticalOffset) -> {
            // An offset of 0 means fully expanded. Any collapse, even -1 px, turns off both
            // refresh and the list's scrolling until the bar is fully open again.
            if (verticalOffset >= 0) {
                refresh.setEnabled(true);
                if (homeGoodsFragment != null) {
                    homeGoodsFragment.setRecyclerViewScrolling(true);
                }
            } else {
                refresh.setEnabled(false);
                if (homeGoodsFragment != null) {
                    homeGoodsFragment.setRecyclerViewScrolling(false);
                }
            }

        });

    }

    /**
     * The dialog cannot be cancelled and has only the OK button, which opens LocationActivity.
     */
    private void showManuallyLocate() {
        new AlertDialog.Builder(getContext())
                .setMessage(GlobalUtils.getString(R.string.no_isLocation))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    ActivityUtils.startActivity(LocationActivity.class);
                }).setTitle("提示").setCancelable(false).show();
    }

    private void getPop() {
        // The first-login flag is set to true each time the gift popup is shown.
        GlobalFun.setFirstLogin(true);
        // At most one gift popup is kept: a popup still showing is dismissed before the new one
        // replaces the reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The image is passed at construction, so the popup shows the image that was current at
        // the tap.
        popupWindow = new NewPeoplePopupWindow(getContext(), bombAdImg);
        popupWindow.showAtLocation(llHomeRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 是否有未读消息
     */
    private void getMsgState() {
        // Without a user id no request is sent, and the badge keeps its current state.
        if (TextUtils.isEmpty(GlobalFun.getUserId())) {
            return;
        }
        mApiHelper.getMsgState(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgStateBean>() {
                    @Override
                    public void onSuccess(MsgStateBean bean) {
                        if (ivMessageUnit == null) {
                            return;//页面可能已销毁
                        }
                        // A count above 0 shows the badge, and 0 hides it. Errors and failures are
                        // ignored, leaving the badge unchanged.
                        if (bean.getCount() > 0) {
                            ivMessageUnit.setVisibility(View.VISIBLE);
                        } else {
                            ivMessageUnit.setVisibility(View.GONE);
                        }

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
     * Being sticky, this also receives the last posted event as soon as init registers. A count of
     * 0 hides the badge and then asks the server, which may show it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUnreadEvent(TIMMessageEvent event) {
        if (ivMessageUnit == null) {
            return;//页面可能已销毁
        }
        if (event.getCount() > 0) {
            ivMessageUnit.setVisibility(View.VISIBLE);
        } else {
            ivMessageUnit.setVisibility(View.GONE);
            getMsgState();//消息事件为0时 请求一次网络获取消息状态
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        String town = SPStaticUtils.getString("town");
        // tvLocation doubles as a check that the views still exist; while they are gone, neither
        // the label nor the data is refreshed.
        if (tvLocation != null) {
            tvLocation.setText(town);
            loadData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets unregister run only when this fragment is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles two request codes: 100, which the tv_location click uses to start LocationActivity,
     * and code, which the scanner uses.
     */
    public void doSomething(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data.getExtras() != null) {
            // A location result shows the district, reloads every section and rebuilds the tab
            // fragments so they pick up the new area.
            tvLocation.setText(data.getExtras().getString("district"));
            Log.i("town", "doSomething: "+data.getExtras().getString("district"));
            loadData();
            initTabLayout();
        }
        if (requestCode == code) {// 自定义扫码
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A null result, as when the scan is cancelled, does nothing.
            if (result.getContents() != null) {
                try {
                    String contents = result.getContents();
                    Bundle bundle = new Bundle();
                    // The scanned text opens SearchHomeActivity as a search key, with searchType 0
                    // and homeCode set to true.
                    bundle.putInt("searchType", 0);
                    bundle.putString("searchKey", contents);
                    bundle.putBoolean("homeCode", true);
                    if (getActivity() != null) {
                        ActivityUtils.startActivity(getActivity(), SearchHomeActivity.class, bundle);

                    }
                } catch (Exception e) {
                    // Any exception while starting the search is reported through
                    // MobclickAgent.reportError, and the user is asked to scan again.
                    MobclickAgent.reportError(getActivity(), e);
                    ToastUtils.show("扫描条形码失败，请重新扫描");
                }
            }

        }
    }

    /**
     * 上传扫描结果获取商品
     */
    private void uploadCode(String barCode) {
        mApiHelper.uploadCode(null, barCode)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCodeBean>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onSuccess(GoodsCodeBean bean) {
                        if (ListUtil.isEmpty(bean.getData())) {
                            ToastUtils.show("暂未查询到本商品");
                            return;
                        }

                        if (mCodeSkuPopupWindow != null && mCodeSkuPopupWindow.isShowing()) {
                            mCodeSkuPopupWindow.dismiss();
                        }
                        mCodeSkuPopupWindow = new CodeSkuPopupWindow(getActivity());
                        mCodeSkuPopupWindow.showAtLocation(tvLocation, Gravity.BOTTOM, 0, 0);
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

    @OnClick({R.id.fl_search, R.id.iv_home_code, R.id.iv_message, R.id.iv_new_people_img,
            R.id.iv_tag, R.id.iv_toLimit, R.id.ll_shop, R.id.tv_more_limit, R.id.tv_location,
            R.id.tv_good_shop_more, R.id.tv_shallPin, R.id.tv_full_reduction, R.id.tv_coupon,
            R.id.tv_selling, R.id.tv_bigPin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search://搜索
                ActivityUtils.startActivity(SearchActivity.class);

                break;
            case R.id.iv_home_code://扫精品
                getCode();

                break;
            case R.id.iv_message://消息
                // The message page needs a login; without one, the user sees a toast and is sent
                // to LoginActivity.
                if (GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(MassageActivity.class);
                } else {
                    ToastUtils.show("请登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
            case R.id.iv_new_people_img://爆款推荐
                // With hot-item ads loaded, the gift popup appears; otherwise the new-people page
                // opens.
                if (!ListUtil.isEmpty(bombAd)) {
                    getPop();
                } else {
                    ActivityUtils.startActivity(NewPeopleActivity.class);
                }
                break;
            case R.id.iv_tag:
                // Switches the host to the fragment at index 1 through MainActivity's static
                // mainActivity reference.
                MainActivity.mainActivity.setCurrentFragment(1);
                break;
            case R.id.iv_toLimit:
                ActivityUtils.startActivity(LimitActivity.class);
                break;
            case R.id.ll_shop:
                if (GlobalFun.isLogin()) {
                    Bundle bundle = new Bundle();
                    // Before main info has loaded, the store opens with an empty bundle and no
                    // shop id.
                    if (mainInfo != null) {
                        bundle.putString("shopId", mainInfo.getShopId());
                    }
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                } else {
                    ToastUtils.show("请登录");
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_location://定位 更改地址
                // Started on the activity with code 100, the value that doSomething checks for a
                // location result.
                ActivityUtils.startActivityForResult(getActivity(), LocationActivity.class, 100);
                break;
            case R.id.tv_more_limit://店铺限量
                ActivityUtils.startActivity(LimitActivity.class);
                break;
            case R.id.tv_good_shop_more://好店推荐更多
                ActivityUtils.startActivity(GoodShopActivity.class);
                break;
            case R.id.tv_shallPin://小额拼团
                ActivityUtils.startActivity(PinShallActivity.class);
                break;
            case R.id.tv_full_reduction://满减
                ActivityUtils.startActivity(FullReduceActivity.class);
                break;
            case R.id.tv_coupon://优惠券
                ActivityUtils.startActivity(CouponActivity.class);
                break;
            case R.id.tv_selling://特卖
                ActivityUtils.startActivity(SellActivity.class);
                break;
            case R.id.tv_bigPin://大额拼团
                ActivityUtils.startActivity(PinBigActivity.class);
                break;
        }

    }

    /**
     * 扫一扫获取条形码
     */
    private void getCode() {
        // RxPermissions emits a single Boolean, which is true only when both the camera and
        // storage permissions are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The integrator is built on the activity, so the scan result returns
                            // to the activity under request code code, the value doSomething
                            // matches.
                            IntentIntegrator integrator = new IntentIntegrator(getActivity());
                            // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                            integrator.setPrompt("请将条形码置入取景框");// 设置屏幕提示语（底部）
                            integrator.setOrientationLocked(true);
                            integrator.setRequestCode(code);
                            integrator.setBeepEnabled(true);// 是否播放扫描声音
                            integrator.initiateScan();// 初始化扫码窗口并开始扫码

                        } else {
                            // When either permission is refused, only a toast appears and no
                            // scanner is started.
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
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Shared by both popups: it undoes the dimming applied in their setup whenever they are
     * dismissed, whatever the cause.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, so it requires getActivity to be
        // non-null and only works while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Gift popup showing the hot-item image: the close icon dismisses it, and the image opens the
     * goods detail page and then dismisses.
     */
    class NewPeoplePopupWindow extends PopupWindow {

        /**
         * Fixed at construction, whereas the goods id is read from the outer fragment only when
         * the image is tapped.
         */
        private String bombAdImg;

        @BindView(R.id.img_gift)
        ImageView imgGift;
        @BindView(R.id.delete_gift)
        ImageView deleteGift;

        public NewPeoplePopupWindow(Context context, String bombAdImg) {

            super(context);
            this.bombAdImg = bombAdImg;

            View view = LayoutInflater.from(context).inflate(R.layout.pop_home_new_people, null);
            // Binds imgGift, deleteGift and their click handling through the generated binding
            // class.
            ButterKnife.bind(this, view);

            setPopupWindow(view);
        }

        @OnClick({R.id.delete_gift, R.id.img_gift})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.delete_gift://关闭
                    dismiss();
                    break;
                case R.id.img_gift://商品

                    Bundle bundle = new Bundle();
                    // The goods id comes from the outer field, and isExclusive is set so that
                    // LimitDetailActivity receives both extras.
                    bundle.putString("goodsId", goodsId);
                    bundle.putBoolean("isExclusive", true);
                    ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                    dismiss();
                    break;
            }
        }

        /**
         * 初始化设置
         */
        private void setPopupWindow(View contentView) {

            setContentView(contentView);// 设置View
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置宽
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Outside touches dismiss the popup, which works together with the background drawable
            // set below.
            setOutsideTouchable(true);// 设置外部点击关闭
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable());

            // The window is dimmed when the popup is built, not when it is shown;
            // PpwDismissListener restores full opacity on dismiss.
            backgroundAlpha(0.5f);//设置屏幕透明度
            setOnDismissListener(new PpwDismissListener());//设置屏幕透明度恢复
            setAnimationStyle(R.style.AnimBottom);

            ImageView imageView = contentView.findViewById(R.id.img_gift);
            // Loads the image into img_gift; the popup is sized around it with WRAP_CONTENT.
            Glide.with(contentView).load(bombAdImg).into(imageView);
            // 设置弹出窗体的触摸效果
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // On release, a touch above the top of ll_sku dismisses the popup. For
                    // example, with a top of 300, releasing at y 120 dismisses and releasing at y
                    // 400 does not. Returning true consumes every touch on the content view.
                    int height = contentView.findViewById(R.id.ll_sku).getTop();

                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }

            });
        }
    }

    /**
     * 根据扫码显示详细规格
     */
    class CodeSkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

        private CodeSkuAdapter mCodeAdapter;
        /**
         * A single counter for all rows, starting at 0, so one row's taps change the number shown
         * on another. For example, + on row 0 and then + on row 2 shows 2 on row 2.
         */
        private int totalNum;//购买数量
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;

        public CodeSkuPopupWindow(Context context) {
            super(context);

            View view = LayoutInflater.from(context).inflate(R.layout.pop_code_sku, null);
            ButterKnife.bind(this, view);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            mCodeAdapter.setOnItemClickListener(this);
            ivCancel.setOnClickListener(this);

            setPopupWindow(view);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // tvNum is null for a row that is not laid out; the counter still changes, only the
            // text is skipped.
            TextView tvNum = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_num);
            switch (view.getId()) {
                case R.id.iv_add://  商品 + 1
                    totalNum += 1;
                    if (tvNum != null) {
                        tvNum.setText(String.valueOf(totalNum));
                    }
                    break;
                case R.id.iv_reduce://  商品 - 1
                    // The counter cannot go below 1 by this path: from 2 a tap gives 1, and at 1 a
                    // tap shows a toast and leaves it unchanged.
                    if (totalNum <= 1) {
                        ToastUtils.show("最少选择一件商品");
                        return;
                    }
                    totalNum -= 1;
                    if (tvNum != null) {
                        tvNum.setText(String.valueOf(totalNum));
                    }
                    break;
            }

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        /**
         * 初始化设置
         */
        private void setPopupWindow(View view) {

            setContentView(view);// 设置View
            // Half the display width. requireNonNull throws if the fragment is no longer attached
            // to an activity.
            setWidth(Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getWidth() / 2);// 设置宽
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setOutsideTouchable(true);// 设置外部点击关闭
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable());
            backgroundAlpha(0.5f);//设置屏幕透明度
            setOnDismissListener(new PpwDismissListener());//设置屏幕透明度恢复
            // 设置弹出窗体的触摸效果
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any exception while looking up ll_sku is swallowed, and the touch is still
                    // consumed, so the popup stays open.
                    try {
                        int height = view.findViewById(R.id.ll_sku).getTop();

                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y < height) {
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
            // The cancel icon dismisses the popup stored in the outer mCodeSkuPopupWindow field,
            // which is not necessarily this instance.
            switch (v.getId()) {
                case R.id.iv_cancel://  取消
                    if (mCodeSkuPopupWindow != null && mCodeSkuPopupWindow.isShowing()) {
                        mCodeSkuPopupWindow.dismiss();
                    }
                    break;
            }
        }
    }

    private void addShopCart() {

    }
}
