/*
 * Shows one product's detail screen and drives the actions a buyer takes from it. onCreate reads
 * the goods id and calls loadData. The detail request fills the shared fields (shop id, SKU list,
 * flags) and only then starts the comment, nearby-goods and shop-recommend requests, since those
 * depend on mShopId. Scrolling the content fades the toolbar and tab bar in and out, and the tabs
 * jump to four anchor sections. Taps open either the SKU popup, which leads to order confirmation,
 * or a popup of nearby shops, and they also cover collecting, chat and WeChat sharing.
 */
package com.dorrivik.wujigou.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.adapter.CommentAdapter;
import com.dorrivik.wujigou.adapter.GoodsSkuAdapter;
import com.dorrivik.wujigou.adapter.OtherSellShopAdapter;
import com.dorrivik.wujigou.adapter.viewpager.RecommendPagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.NearCmentShopBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsCmtListBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.common.ViewPagerChangeListener;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.photoview.PhotosActivity;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.AppealMsgActivity;
import com.dorrivik.wujigou.ui.activity.CommentListActivity;
import com.dorrivik.wujigou.ui.activity.FindGoodListActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.activity.StoreRecommendListActivity;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.view.StrokeTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.dorrivik.wujigou.view.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SellDetailActivity extends BaseActivity {

    /**
     * Tab titles in display order (goods, reviews, recommend, details); each position must match
     * the anchor view added at the same index in initView.
     */
    private String[] mTabList = {"商品", "评价", "推荐", "详情"};
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_bottom_factory)
    DrawableTextView tvBottomFactory;
    @BindView(R.id.ll_to_factory)
    LinearLayout llToFactory;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    @BindView(R.id.tv_bottom_buy)
    TextView tvBottomBuy;
    @BindView(R.id.ll_goods_bottom_btn)
    LinearLayout llGoodsBottomBtn;
    @BindView(R.id.tabScrollView)
    TabWithScrollView tabScrollView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_goodsCurPrice)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_goodsUnit)
    TextView tvGoodsUnit;
    @BindView(R.id.tv_goods_share)
    DrawableTextView tvGoodsShare;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_orgPrice)
    TextView tvOrgPrice;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_sales1)
    TextView tvSales1;
    @BindView(R.id.ll_orgPrice)
    LinearLayout llOrgPrice;
    @BindView(R.id.tv_goods_collect)
    DrawableTextView tvGoodsCollect;
    @BindView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_factory_location)
    DrawableTextView tvFactoryLocation;
    @BindView(R.id.tv_factory_grade)
    TextView tvFactoryGrade;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_factory_collect)
    TextView tvFactoryCollect;
    @BindView(R.id.iv_factory_logo)
    ImageView ivFactoryLogo;
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.ll_factory_collect)
    LinearLayout llFactoryCollect;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.vp_factory_recommend)
    ViewPager vpFactoryRecommend;
    @BindView(R.id.ll_indicator_factory_recommend)
    LinearLayout llIndicatorFactoryRecommend;
    @BindView(R.id.tv_factory_recommend_more)
    TextView tvFactoryRecommendMore;
    @BindView(R.id.ll_factory_recommend)
    LinearLayout llFactoryRecommend;
    @BindView(R.id.vp_find_good)
    ViewPager vpFindGood;
    @BindView(R.id.ll_indicator_find_good)
    LinearLayout llIndicatorFindGood;
    @BindView(R.id.tv_find_good_more)
    TextView tvFindGoodMore;
    @BindView(R.id.ll_find_good)
    LinearLayout llFindGood;
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;
    @BindView(R.id.ll_goods_detail_img)
    LinearLayout llGoodsDetailImg;
    @BindView(R.id.tv_time)
    StrokeTextView tvTime;
    @BindView(R.id.tv_active_start)
    TextView tvActiveStart;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.fl_goods_stop_warning)
    FrameLayout flGoodsStopWarning;
    @BindView(R.id.tv_to_factory)
    TextView tvToFactory;
    @BindView(R.id.fl_agt)
    FrameLayout flAgt;

    public final int BUY_GOODS = 1;
    /**
     * Set only when the detail's goodsState is "1"; once true, the buy button shows a toast
     * instead of opening the SKU popup.
     */
    private boolean isGoodsStopWarning;
    private String mGoodsId;
    /**
     * Page number sent with the nearby-shops request; the popup's refresh sets it to 1 and
     * load-more increments it.
     */
    private int nowPage = 1;
    /**
     * Null until the first detail request succeeds; the menu, share dialog and SkuPopupWindow all
     * read from it.
     */
    GoodsDetailBean mGoodsDetailBean;
    private boolean isCollectedGoods;
    /**
     * Filled from the detail response and handed by reference to SkuPopupWindow, so selection
     * flags and counts set in the popup change these same objects.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> mSkuList;
    private boolean isCollectedShop;
    private List<GoodsCmtListBean.DataBeanX.Comment> mCommentList;
    private CommentAdapter mCommentAdapter;
    /**
     * Scroll distance over which the toolbar goes from transparent to opaque; taken from the
     * banner's measured height in initView.
     */
    private int mGradualHeight;
    private String mShopId;
    /**
     * Peer id used for chat; setGoodsDetail fills it with the shop id from the detail response.
     */
    private String mShopRcToken;
    private String mShareUrl;
    /**
     * Compared with the shop list size in OtherSellShopPopupWindow.onLoadMore to decide whether
     * another page is requested.
     */
    private int totalPage;
    private List<NearCmentShopBean.DataBeanX.ShopListBean.DataBean> mShopList;
    private SkuPopupWindow mSkuPopupWindow;
    /**
     * Limit-sale flag from the detail; setGoodsDetail treats "2" as the flash-sale layout, and the
     * same string is passed on to SkuPopupWindow, which checks for "1".
     */
    private String SellOffLimitFlag;
    private OtherSellShopPopupWindow motherSellPopupWindow;
    /**
     * Copied from the detail response; SkuPopupWindow reads the same value from the bean to pick
     * the per-SKU price.
     */
    private String limitstate;

    @Override
    protected int getLayout() {
        return R.layout.activity_sell_detail;
    }


    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light status bar and white colour are applied before any view work, so the
        // transparent toolbar set in initView sits over a white bar.
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Without extras mGoodsId stays null and every request below is sent with a null goods id.
        if (getIntent().getExtras() != null) {
            mGoodsId = getIntent().getExtras().getString("goodsId");
        }
        // initView must run before loadData, because the response handlers write into the adapter
        // and views that initView sets up.
        initView();
        loadData();
    }

    private void initView() {
        // Offset that pushes the scroll content below the toolbar: toolbar height plus status bar
        // height plus 5dp.
        int toolbar_heigiht = SizeUtils.getMeasuredHeight(toolbar) + (BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5));
        mGradualHeight = SizeUtils.getMeasuredHeight(banner);
        // The screen starts with the banner fully visible, so the tabs are hidden and the toolbar
        // background has zero alpha until the user scrolls.
        tabLayout.setAlpha(0);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        LinearLayoutManager commentLinearLayoutManager = new LinearLayoutManager(this);
        commentLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerComment.setLayoutManager(commentLinearLayoutManager);
        // Nested scrolling is turned off so the comment list scrolls as part of tabScrollView
        // instead of on its own.
        recyclerComment.setNestedScrollingEnabled(false);
        mCommentList = new ArrayList<>();
        mCommentAdapter = new CommentAdapter(mCommentList);
        recyclerComment.setAdapter(mCommentAdapter);

        // Anchors are the section views the tabs jump to; their order must match mTabList (banner,
        // comments, recommend, detail image).
        List<View> anchorList = new ArrayList<>();
        anchorList.add(llBanner);
        anchorList.add(llGoodsComment);
        anchorList.add(llRecommend);
        anchorList.add(llGoodsDetailImg);
        tabScrollView.setAnchorList(anchorList);

        for (String item : mTabList) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(toolbar_heigiht);
        // Every scroll event passes the new vertical offset t to setBgAlphaChange, which
        // recomputes the fade.
        tabScrollView.setOnScrollCallback((l, t, oldl, oldt) -> {
            setBgAlphaChange(t, mGradualHeight);
        });
    }

    /**
     * Maps the scroll offset to a fade level: at 0 or above the top everything is transparent,
     * past mGradualHeightF everything is opaque, and in between alpha = scrollY / height. For
     * example, with a height of 600, scrollY 150 gives 0.25 (tabs GONE, toolbar alpha 63), and
     * scrollY 300 gives 0.5 (tabs VISIBLE, toolbar alpha 127). If the height is 0, any positive
     * scroll goes straight to the opaque branch.
     */
    private void setBgAlphaChange(int scrollY, float mGradualHeightF) {
        if (scrollY <= 0) {
            tabLayout.setAlpha(0);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) 0));
        } else if (scrollY < mGradualHeightF) {
            float alpha = scrollY / mGradualHeightF;
            // Below 30% the tab bar is removed from layout rather than drawn faint, so it cannot
            // be tapped while nearly invisible.
            if (alpha > 0.3f) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            tabLayout.setAlpha(alpha);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255 * alpha)));
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setAlpha(1);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255)));
        }
    }

    private void loadData() {
        // The loading indicator is stopped by the detail request's finish or error callbacks; the
        // follow-up requests never touch it.
        startLoading();
        getGoodsDetail();
    }

    private void getGoodsDetail() {
        // Requests the goods detail for the current user and location, passing the constant 3 as
        // the third argument, on the io scheduler. Results are delivered on the main thread and
        // the request is tied to the activity lifecycle.
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), mGoodsId, 3, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean data) {
                        // Order matters: setGoodsDetail stores mShopId, which getNgGoodsList and
                        // getRecommendGoodsList then send. Calling them first would send the
                        // previous (initially null) shop id.
                        setGoodsDetail(data);
                        getGoodsCmtList();
                        getNgGoodsList();
                        getRecommendGoodsList(mShopId);
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }
                });
    }

    private void getGoodsCmtList() {
        // Asks for page 1 of the comments with "0" as the type argument; errors are ignored, which
        // leaves the comment section in its initial state.
        mApiHelper.getGoodsCmtList(GlobalFun.getUserId(), mGoodsId, "0", 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCmtListBean>() {
                    @Override
                    public void onSuccess(GoodsCmtListBean data) {
                        setComment(data);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });

    }

    private void getRecommendGoodsList(String shopId) {
        // Loads page 1 of the shop's recommended goods; the empty callbacks mean a failure simply
        // leaves the section as laid out.
        mApiHelper.getRecommendGoodsList(shopId, GlobalFun.getUserId(), null, 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean data) {
                        setFactoryRecommend(data);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });
    }

    private void getNgGoodsList() {
        // Loads page 1 of nearby goods for the shop and the current location to fill the find-good
        // pager; failures are silently ignored.
        mApiHelper.getNgGoodsList("0", mShopId, GlobalFun.getLng(), GlobalFun.getLat(), null, null, 1).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NearGoodsListBean>() {

            @Override
            public void onSuccess(NearGoodsListBean data) {
                setFindGood(data);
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
     * 获取附近的同品商家
     */
    private void getNearCmentShop() {
        // Asks for the page nowPage of nearby shops that sell the same goods, using the current
        // location. It is called from the fl_agt tap and from the shop popup's refresh and
        // load-more.
        mApiHelper.getNearCmentShop(GlobalFun.getUserId(), mGoodsId, GlobalFun.getLng(), GlobalFun.getLat(), nowPage).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NearCmentShopBean>() {
            @Override
            public void onSuccess(NearCmentShopBean data) {
                // A response without a data block is dropped, so neither the popup nor the toast
                // appears.
                if (data.getData() == null){
                    return;
                }
                saveData(data);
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
     * Replaces mShopList with this page's shops and shows them in a new popup; an empty page only
     * shows a toast that no nearby shop sells this item.
     */
    private void saveData(NearCmentShopBean data) {
        mShopList = data.getData().getShopList().getData();
        totalPage = data.getData().getShopList().getTotal();
        if (ListUtil.isEmpty(mShopList)) {
            ToastUtils.show("您的附近没有代销该商品的店铺");
            return;
        }
        // Any popup already open is dismissed first, so a refresh or load-more swaps in a fresh
        // popup rather than stacking a second one.
        if (motherSellPopupWindow != null && motherSellPopupWindow.isShowing()) {
            motherSellPopupWindow.dismiss();
        }
        // The new popup is built in a runnable posted to the shared handler and then to the UI
        // thread, so it is created after the dismiss above has been processed.
        Store.getHandler().post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        motherSellPopupWindow = new OtherSellShopPopupWindow(SellDetailActivity.this, mShopList);
                        motherSellPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                    }
                });

            }
        });

    }


    /**
     * Copies the response into the activity's fields and renders the goods, price, countdown,
     * collect state and shop card. The parameter shadows the field of the same name, and the field
     * is assigned from it.
     */
    private void setGoodsDetail(GoodsDetailBean mGoodsDetailBean) {
        mSkuList = new ArrayList<>();
        this.mGoodsDetailBean = mGoodsDetailBean;
        mShopId = mGoodsDetailBean.getData().getShopId();
        mShareUrl = mGoodsDetailBean.getData().getShareUrl();
        mShopRcToken = mGoodsDetailBean.getData().getShopId();
        SellOffLimitFlag = mGoodsDetailBean.getData().getSellOffLimitFlag();
        limitstate = mGoodsDetailBean.getData().getLimitstate();
        // Any value other than 0 counts as collected, for both the goods flag here and the shop
        // flag below.
        isCollectedGoods = mGoodsDetailBean.getData().getIsCollect() == 0 ? false : true;

        isCollectedShop = mGoodsDetailBean.getData().getShopCollect() == 0 ? false : true;
        mSkuList.addAll(mGoodsDetailBean.getData().getGoodsSku());
        // A goodsState of "1" marks the goods as stopped: the warning overlay is shown and
        // isGoodsStopWarning later blocks buying.
        if (!TextUtils.isEmpty(mGoodsDetailBean.getData().getGoodsState()) && mGoodsDetailBean.getData().getGoodsState().equals("1")) {
            isGoodsStopWarning = true;
            flGoodsStopWarning.setVisibility(View.VISIBLE);
        }

        setBanner(mGoodsDetailBean.getData().getGoodsImg());

        tvGoodsName.setText(mGoodsDetailBean.getData().getGoodsName());
        tvSales.setText("已售:" + mGoodsDetailBean.getData().getGoodsSales());
        tvSales1.setText("已售:" + mGoodsDetailBean.getData().getGoodsSales());
        tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCurPrice()));
        tvGoodsUnit.setText(String.format("/%s", mGoodsDetailBean.getData().getGoodsUnit()));
        // Flag "2" switches to flash-sale display: the limit price replaces the current price, the
        // original price is shown struck through, and the countdown runs from the sale's start and
        // end times. Any other value uses the direct-sale price and counts down to csgEndTime.
        if (!TextUtils.isEmpty(SellOffLimitFlag) && SellOffLimitFlag.equals("2")) {
            llLimit.setVisibility(View.GONE);
            tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsLimitPrice()));
            tvTime.setText("抢购倒计时");
            tvPrice1.setText("抢购价");
            llOrgPrice.setVisibility(View.VISIBLE);
            tvSales.setVisibility(View.GONE);
            tvOrgPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getOrigprice())));
            // STRIKE_THRU_TEXT_FLAG is set on the TextView's own Paint, so the original price is
            // drawn with a line through it.
            tvOrgPrice.getPaint().setFlags(tvOrgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            refreshTime(mGoodsDetailBean.getData().getGoStartTime(), mGoodsDetailBean.getData().getGoEndTime());
        } else {
            llLimit.setVisibility(View.GONE);
            tvTime.setText("直销倒计时");
            tvPrice1.setText("直销价");
            llOrgPrice.setVisibility(View.GONE);
            tvSales.setVisibility(View.VISIBLE);
            tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCurPrice()));
            refreshNormalTime(mGoodsDetailBean.getData().getCsgEndTime());
        }

        if (isCollectedGoods) {

            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select), null, null);
            tvGoodsCollect.setText("收藏");
        } else {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal), null, null);
            tvGoodsCollect.setText("收藏");
        }

        Glide.with(this).load(mGoodsDetailBean.getData().getShopLogo()).apply(OptionsUtils.transform(this, 4)).into(ivFactoryLogo);
        tvFactoryName.setText(mGoodsDetailBean.getData().getShopName());
        tvFactoryLocation.setText(mGoodsDetailBean.getData().getDetailaddr());
        // The shop rate gets a trailing "%" and is formatted into the score string resource.
        tvFactoryGrade.setText(String.format(GlobalUtils.getString(R.string.score), mGoodsDetailBean.getData().getShopRate() + "%"));
        // The distance string is read as metres: "1500" goes through stringToDoubleToDistance and
        // gets "km", "50" becomes the "<100m" text, and "350" is shown as "350m". Negative values
        // also fall to the "m" branch. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException, which this method does not catch.
        if (!TextUtils.isEmpty(mGoodsDetailBean.getData().getShopDistance())) {
            if (Double.parseDouble(mGoodsDetailBean.getData().getShopDistance()) >= 1000) {
                double distance = NumberUtils.stringToDoubleToDistance(mGoodsDetailBean.getData().getShopDistance());
                tvShopDistance.setText(distance + "km");
            } else if (Double.parseDouble(mGoodsDetailBean.getData().getShopDistance()) >= 0 && Double.parseDouble(mGoodsDetailBean.getData().getShopDistance()) < 100) {
                tvShopDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m"));
            } else {
                tvShopDistance.setText(mGoodsDetailBean.getData().getShopDistance() + "m");
            }
        }


        if (isCollectedShop) {
            tvFactoryCollect.setText("已收藏");
        } else {
            tvFactoryCollect.setText("收藏店铺");
        }
        // The detail image is requested last; it downloads asynchronously and fills ivDetailImg
        // when ready.
        setGoodsDesc(mGoodsDetailBean);
    }

    /**
     * 直销时间
     *
     * @param endtime
     */
    private void refreshNormalTime(String endtime) {

        // Parse errors from TimeUtils are caught and printed, leaving the countdown untouched.
        try {
            long endTime = TimeUtils.string2Millis(endtime);

            // The countdown runs only while the end time is still ahead; a past end time leaves
            // the view in its layout state.
            if (endTime > System.currentTimeMillis()) {
                tvActiveStart.setTextColor(getResources().getColor(R.color.white));

                DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.white)).setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.dark_gray))).build();
                countdownView.dynamicShow(dynamicConfig);
                // The view is given the remaining milliseconds, so an end 90 000 ms away counts
                // down 1 min 30 s; when it reaches zero the listener hides it.
                countdownView.start(endTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countdownView.setVisibility(View.GONE);

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBanner(List<String> imgs) {
        // With no images the banner is left unconfigured and never started.
        if (ListUtil.isEmpty(imgs)) {
            return;
        }
        // A separate ArrayList copy is made because the click handler needs an ArrayList for
        // Bundle.putStringArrayList, and the same list backs both the banner and the photo viewer.
        ArrayList<String> bannerList = new ArrayList<>(imgs);
        banner.setImageLoader(new GlideImageLoader());

        banner.setImages(bannerList);
        banner.isAutoPlay(true).setBannerStyle(2).setIndicatorGravity(7);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击查看大图
                Bundle bundle = new Bundle();
                // Opens the photo viewer at the tapped index with the full image list, so swiping
                // there follows the banner's order.
                bundle.putInt("position", position);
                bundle.putStringArrayList("images", bannerList);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);
            }
        });
        // The images and listener must be set before start, which is what builds and begins the
        // carousel.
        banner.start();

    }


    /**
     * For a flash sale, the countdown starts only when the start time has already passed; it then
     * counts down to the end time. A sale that has not started shows no countdown, and missing
     * start or end strings hide llLimit.
     */
    private void refreshTime(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                long startTimes = TimeUtils.string2Millis(startTime);
                long endTimes = TimeUtils.string2Millis(endTime);
                if (startTimes - System.currentTimeMillis() < 0) {
                    tvActiveStart.setTextColor(getResources().getColor(R.color.white));

                    DynamicConfig dynamicConfig = new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.white)).setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.dark_gray))).build();
                    countdownView.dynamicShow(dynamicConfig);
                    // The duration is endTimes minus now, so an end 2 h after the current time
                    // shows a 2 h countdown.
                    countdownView.start(endTimes - System.currentTimeMillis());
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            countdownView.setVisibility(View.GONE);

                        }
                    });

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            llLimit.setVisibility(View.GONE);
        }

    }

    /**
     * 商品详情信息
     */
    private void setGoodsDesc(GoodsDetailBean mGoodsDetailBean) {
        // Only a non-empty goodsDesc is fetched; it is treated as an image URL and downloaded as a
        // file through Glide.
        if (!TextUtils.isEmpty(mGoodsDetailBean.getData().getGoodsDesc())) {
            Glide.with(this).downloadOnly().load(mGoodsDetailBean.getData().getGoodsDesc()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false from both callbacks lets Glide carry on with its normal
                    // handling; on failure the detail image simply stays empty.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // The downloaded file is decoded at full size and set directly on the
                        // ImageView; a decode error is caught and printed.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        ivDetailImg.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        }
    }

    /**
     * 条目评论内容
     *
     * @param mCommentBean
     */
    private void setComment(GoodsCmtListBean mCommentBean) {
        // The shared list is cleared on every call so a reload cannot stack comments.
        mCommentList.clear();
        if (!ListUtil.isEmpty(mCommentBean.getData().getCommentList())) {
            tvEmptyComment.setVisibility(View.GONE);
            recyclerComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.VISIBLE);
            // Only the first comment is shown as a preview; the full list is reached through
            // tv_all_comment.
            mCommentList.add(mCommentBean.getData().getCommentList().get(0));
            mCommentAdapter.notifyDataSetChanged();

        } else {
            tvEmptyComment.setVisibility(View.VISIBLE);
            recyclerComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);


        }
    }

    /**
     * 设置名品推荐
     *
     * @param mFindGoodBean
     */
    private void setFactoryRecommend(NearGoodsListBean mFindGoodBean) {
        // Hides the whole section when the shop has no recommended goods; otherwise the pager
        // shows pages of three items each.
        if (ListUtil.isEmpty(mFindGoodBean.getData().getGoodsList())) {
            llFactoryRecommend.setVisibility(View.GONE);
            return;
        } else {
            llFactoryRecommend.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams recommendParams = vpFactoryRecommend.getLayoutParams();
        // Page height is a third of the screen width minus 40dp, plus 46dp for the text. For
        // example, at density 3 with a 1080px screen: (1080 - 120) / 3 + 138 = 458px.
        int height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        recommendParams.height = height;
        vpFactoryRecommend.setLayoutParams(recommendParams);
        List<NearGoodsListBean.DataBeanX.GoodsListBean> mList;

        mList = mFindGoodBean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> mRecommendList = new ArrayList<>();
        // The list is cut into at most three pages of three, using subList views over the response
        // list. Examples: 2 items give [0,2); 5 give [0,3),[3,5); 11 give [0,3),[3,6),[6,9), and
        // items past index 8 are not shown.
        if (mList.size() <= 3) {
            mRecommendList.add(mList.subList(0, mList.size()));
        } else if (mList.size() <= 6) {
            mRecommendList.add(mList.subList(0, 3));
            mRecommendList.add(mList.subList(3, mList.size()));
        } else {
            mRecommendList.add(mList.subList(0, 3));
            mRecommendList.add(mList.subList(3, 6));
            mRecommendList.add(mList.subList(6, mList.size() <= 9 ? mList.size() : 9));
        }
        // The indicator gets one dot per page, starts on the first one, and is moved by the
        // page-change listener.
        ViewPagerIndicator mIndicator = new ViewPagerIndicator(this);
        mIndicator.setCellCount(mRecommendList.size());
        mIndicator.setCurrentPosition(0);
        llIndicatorFactoryRecommend.addView(mIndicator);
        vpFactoryRecommend.addOnPageChangeListener(new ViewPagerChangeListener(mIndicator));
        vpFactoryRecommend.setAdapter(new RecommendPagerAdapter(this, mRecommendList));
    }

    /**
     * 设置找好货
     *
     * @param mFindGoodBean
     */
    private void setFindGood(NearGoodsListBean mFindGoodBean) {
        // Builds the find-good pager the same way as setFactoryRecommend: hidden when empty,
        // otherwise up to three pages of three items with the same height formula.
        if (ListUtil.isEmpty(mFindGoodBean.getData().getGoodsList())) {
            llFindGood.setVisibility(View.GONE);
            return;
        } else {
            llFindGood.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams recommendParams = vpFindGood.getLayoutParams();
        int height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        recommendParams.height = height;
        vpFindGood.setLayoutParams(recommendParams);
        List<NearGoodsListBean.DataBeanX.GoodsListBean> mList;
        mList = mFindGoodBean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> mFindList = new ArrayList<>();
        // Same paging as the recommend pager: 1 to 3 items make one page, 4 to 6 make two, and 7
        // or more make three, capped at 9 items.
        if (mList.size() <= 3) {
            mFindList.add(mList.subList(0, mList.size()));
        } else if (mList.size() <= 6) {
            mFindList.add(mList.subList(0, 3));
            mFindList.add(mList.subList(3, mList.size()));
        } else {
            mFindList.add(mList.subList(0, 3));
            mFindList.add(mList.subList(3, 6));
            mFindList.add(mList.subList(6, mList.size() <= 9 ? mList.size() : 9));
        }
        ViewPagerIndicator mIndicator = new ViewPagerIndicator(this);
        mIndicator.setCellCount(mFindList.size());
        mIndicator.setCurrentPosition(0);
        llIndicatorFindGood.addView(mIndicator);
        vpFindGood.addOnPageChangeListener(new ViewPagerChangeListener(mIndicator));
        vpFindGood.setAdapter(new RecommendPagerAdapter(this, mFindList));
    }

    /**
     * Toggles collection of the goods or the shop. isCollect is the current state and the request
     * sends its opposite. On success, type "0" updates the goods icon and any other type updates
     * the shop label.
     */
    private void collect(String type, String id, boolean isCollect) {
        // The fourth argument is the desired new state, so a currently collected item is sent
        // false (uncollect).
        mApiHelper.collect(GlobalFun.getUserId(), type, id, !isCollect)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        closeProgressDialog();
                        if ("0".equals(type)) {
                            // Local state flips only after the server confirms; a failed request
                            // leaves both the flag and the UI unchanged.
                            isCollectedGoods = !isCollect;
                            if (isCollectedGoods) {
                                ToastUtils.show("收藏成功");
                            }
                            if (isCollectedGoods) {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select), null, null);
                                tvGoodsCollect.setText("收藏");
                            } else {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal), null, null);
                                tvGoodsCollect.setText("收藏");
                            }
                        } else {
                            isCollectedShop = !isCollect;
                            if (isCollectedShop) {
                                ToastUtils.show("收藏成功");

                            }
                            if (isCollectedShop) {
                                tvFactoryCollect.setText("已收藏");
                            } else {
                                tvFactoryCollect.setText("收藏店铺");
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // The progress dialog shown here is closed by every terminal callback,
                        // including onSuccess itself.
                        showProgeressDialog("");
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();

                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }
                });
    }

    private void toCmentBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        // Sends the selected SKUs and counts for this shop to the balance request; on success it
        // opens order confirmation, and on failure it only closes the dialog.
        mApiHelper.toCmentBalance(GlobalFun.getUserId(), mShopId, goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {

                    @Override
                    public void onSuccess(BalanceBean data) {
                        // 跳转到确认订单页面
                        Bundle bundle = new Bundle();
                        // The confirmation screen receives state 3, the balance response, the
                        // original SKU list and the pickup phone number from the response.
                        bundle.putInt("state",3);
                        bundle.putSerializable("bean", data);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                        bundle.putString("takePhoneNum", data.getData().getTakePhoneNum());
                        ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }
                });
    }


    private void toTUIKit() {
        // Logs in to the instant-messaging SDK with the stored user id and rcToken, then opens a
        // one-to-one chat with the shop. It is called from a background thread when no IM user is
        // logged in yet.
        String others = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");
        // identifier为用户id，userSig 为用户登录凭证
        //@param identifier 用户账号
        //@param userSig 用户签名
        TIMManager.getInstance().login(userId, others, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                // A failed login only shows a toast; the chat screen is not opened.
                ToastUtils.show("用户云通讯登录失败，请点击重新登录");
            }

            @Override
            public void onSuccess() {
                ChatInfo chatInfo = new ChatInfo();
                // The peer id is mShopRcToken (the shop id), and the conversation type is C2C,
                // meaning one-to-one.
                chatInfo.setId(mShopRcToken); // 对方用户名，昵称，如果NICK后台未填，默认使用
                // 注意，chatInfo type 为 C2C，这个参数后续多处会使用，请勿随意改变取值
                chatInfo.setType(TIMConversationType.C2C);

                Intent intent = new Intent(SellDetailActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //加载布局
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        // Inflates the appeal menu so onOptionsItemSelected can react to R.id.appeal.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.appeal) {
            // The appeal entry does nothing until a goods id is known, and it sends users who are
            // not logged in to the login screen first.
            if (mGoodsId == null || mGoodsDetailBean == null) {
                return false;
            }
            if (!GlobalFun.isLogin()){
                ActivityUtils.startActivity(LoginActivity.class);
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mGoodsId);
            // Passes the goods name, first image, current price and shop name taken from the
            // loaded detail to the appeal form.
            bundle.putString("goodsName", mGoodsDetailBean.getData().getGoodsName());
            bundle.putString("goodsImg", mGoodsDetailBean.getData().getGoodsImg().get(0));
            bundle.putString("goodsPrice", mGoodsDetailBean.getData().getGoodsCurPrice());
            bundle.putString("shopName",mGoodsDetailBean.getData().getShopName());
            ActivityUtils.startActivity(AppealMsgActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick({R.id.tv_factory_collect, R.id.ll_to_factory, R.id.tv_all_comment, R.id.tv_bottom_buy, R.id.tv_bottom_factory, R.id.tv_bottom_kefu, R.id.ll_find_good, R.id.ll_recommend, R.id.tv_find_good_more, R.id.tv_factory_recommend_more, R.id.tv_goods_collect, R.id.ll_factory_collect, R.id.tv_goods_share, R.id.tv_to_factory, R.id.fl_agt, R.id.rl_factory})
    public void onViewClicked(View view) {
        // Every click bound below requires login; without it the user is sent to the login screen
        // and the click is dropped.
        if (!GlobalFun.isLogin()){
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_agt:
                // Clears the previous shop list before asking for the current nearby-shops page;
                // saveData then shows the result in the popup.
                mShopList=new ArrayList<>();
                getNearCmentShop();
                break;
            case R.id.tv_to_factory:
            case R.id.ll_to_factory:
            case R.id.rl_factory:
            case R.id.tv_bottom_factory:
                // The shop screen opens only once the detail has supplied a shop id.
                if (mShopId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", mShopId);
                    ActivityUtils.startActivity(StoreActivity.class, bundle);

                }
                break;
            case R.id.tv_factory_collect:
            case R.id.ll_factory_collect:
                // Type "1" is the shop collect; the current isCollectedShop state is passed so
                // collect() can send its opposite.
                collect("1", mShopId, isCollectedShop);
                break;
            case R.id.tv_goods_collect:
                collect("0", mGoodsId, isCollectedGoods);
                break;
            case R.id.tv_all_comment:
                // All comments are opened only when the preview list has at least one entry.
                if (!ListUtil.isEmpty(mCommentList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mGoodsId);
                    ActivityUtils.startActivity(CommentListActivity.class, bundle);
                }
                break;
            case R.id.tv_bottom_buy:
                // Buying is refused for stopped goods or when the detail gave no SKUs; otherwise
                // any open SKU popup is closed and a new one is shown at the bottom in direct-buy
                // mode (type 1).
                if (isGoodsStopWarning) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }
                if (ListUtil.isEmpty(mSkuList)) {
                    ToastUtils.show("获取规格数据失败");
                    return;
                }
                if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
                    mSkuPopupWindow.dismiss();
                }
                mSkuPopupWindow = new SkuPopupWindow(this, SellOffLimitFlag, 1);
                mSkuPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                Log.e("1111", "onViewClicked: " + mSkuPopupWindow.isShowing());
                break;
            case R.id.tv_bottom_kefu:
                if (mShopRcToken == null) {
                    return;
                }

                // With no IM user logged in, the login runs on a new thread and toTUIKit opens
                // chat when it succeeds; otherwise the chat opens directly below.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            toTUIKit();
                        }
                    }).start();
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(mShopRcToken); // 对方用户名，昵称，如果NICK后台未填，默认使用
                // 注意，chatInfo type 为 C2C，这个参数后续多处会使用，请勿随意改变取值
                chatInfo.setType(TIMConversationType.C2C);
                ActivityUtils.startChatActivityForGoods(this, chatInfo, null);


                break;
            case R.id.tv_factory_recommend_more:
                // Opens the shop's full recommend list, keyed by the shop id from the detail.
                Bundle factoryBundle = new Bundle();
                factoryBundle.putString("shopId", mShopId);
                ActivityUtils.startActivity(StoreRecommendListActivity.class, factoryBundle);
                break;

            case R.id.tv_find_good_more:
                ActivityUtils.startActivity(FindGoodListActivity.class);
                break;
            case R.id.tv_goods_share:
                share();
                break;


        }
    }


    /**
     * 分享弹窗
     */
    private void share() {
        // Shows a bottom-sheet share dialog. Tapping share builds a card image from the goods
        // images, name and price, then passes it to the WeChat share helper.
        View shareView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(shareView);
        dialog.show();

        DrawableTextView tvShare = shareView.findViewById(R.id.tv_share);
        TextView tvFinishShare = shareView.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvShare.setOnClickListener(v -> {
                    if (mGoodsDetailBean == null) {
                        return;
                    }
                    // The minimum price is normalised by NumberUtils and parsed back to a double.
                    // If it returns "12.50", the value becomes 12.5 and the card text reads
                    // "12.5/" followed by the unit.
                    double stringToDoublePrice = Double.parseDouble(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsMinPrice()));
                    Glide.with(this).downloadOnly().load(mGoodsDetailBean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // Each downloaded image is decoded, scaled to 200x200 and the
                                // full-size bitmap is recycled unless the scale returned it as is;
                                // only the scaled copy is used after this.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                if (scaledBitmap != bitmap) bitmap.recycle();
                                // With fewer than two images a single-image card is made;
                                // otherwise the second image is downloaded and both are merged.
                                // Either way nothing is shared when the goods has no SKUs.
                                if (mGoodsDetailBean.getData().getGoodsImg().size()<2){
                                    if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())){
                                        Bitmap finalBitmap1 = ImageUtils.mergeBitmap(scaledBitmap,4, mGoodsDetailBean.getData().getGoodsName(), (stringToDoublePrice) + "/" + mGoodsDetailBean.getData().getGoodsUnit(), "厂家直销");
                                        Store.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshare(SellDetailActivity.this, mGoodsDetailBean.getData().getShopName(), mGoodsDetailBean.getData().getGoodsId(), 4, finalBitmap1);
                                            }
                                        });
                                    }
                                }
                                else {
                                    // The second download is started from a runnable posted to the
                                    // shared handler, and it reuses scaledBitmap from the first
                                    // download in the merge.
                                    Store.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Glide.with(SellDetailActivity.this).downloadOnly().load(mGoodsDetailBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                    try {
                                                        Bitmap secondBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                        Bitmap bitmap1 = Bitmap.createScaledBitmap(secondBitmap, 200, 200, true);
                                                        if (bitmap1 != secondBitmap) secondBitmap.recycle();
                                                        if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())){
                                                            // Two-image variant of the card: both 200x200
                                                            // bitmaps are merged with the same name, price/unit
                                                            // text and label, then shared from a posted
                                                            // runnable.
                                                            Bitmap finalBitmap = ImageUtils.mergeBitmap(scaledBitmap, bitmap1, 4, mGoodsDetailBean.getData().getGoodsName(), (stringToDoublePrice) + "/" + mGoodsDetailBean.getData().getGoodsUnit(), "厂家直销");
                                                            Store.getHandler().post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    ShareUtils.WXshare(SellDetailActivity.this, mGoodsDetailBean.getData().getShopName(), mGoodsDetailBean.getData().getGoodsId(), 4, finalBitmap);
                                                                }
                                                            });
                                                        }

                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                    return false;
                                                }
                                            }).preload();
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }).preload();

                }
        );


    }

    private void dismissPop() {
        if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
            mSkuPopupWindow.dismiss();
        }
    }


    /**
     * 设置背景透明度
     *
     * @param f
     */
    public void backgroundAlpha(float f) {
        // Sets the alpha of the whole activity window. Popups set it to 0.5 to dim the screen
        // behind them, and PpwDismissListener restores 1.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * popupwindow在屏幕上消失时背景恢复
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Both popups register this listener, so closing either one brings the window back to
            // full opacity.
            backgroundAlpha(1f);
        }
    }

    /**
     * Bottom popup for choosing an SKU and a quantity, and for submitting them. It is built over
     * the activity's mSkuList and mGoodsDetailBean and calls toCmentBalance when the order button
     * is pressed in type 1 mode.
     */
    class SkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_sku_goods_name)
        TextView tvSkuGoodsName;
        @BindView(R.id.tv_sku_price)
        TextView tvSkuPrice;
        @BindView(R.id.tv_sku_unit)
        TextView tvSkuUnit;
        @BindView(R.id.tv_sku_orig_price)
        TextView tvSkuOrigPrice;
        @BindView(R.id.recycler_sku)
        RecyclerView recyclerSku;
        @BindView(R.id.iv_sum_reduce)
        ImageView ivSumReduce;
        @BindView(R.id.edit_select_num)
        EditText editSelectNum;
        @BindView(R.id.iv_sum_add)
        ImageView ivSumAdd;
        @BindView(R.id.ll_sum)
        LinearLayout llSum;
        @BindView(R.id.tv_to_purchase_order)
        TextView tvToPurchaseOrder;
        @BindView(R.id.ll_sku)
        LinearLayout llSku;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;
        private Context context;
        private int type;
        private List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList;
        /**
         * Quantity to buy; it starts at 1, follows the edit box, and is written into the selected
         * SKU by the plus and minus buttons.
         */
        private int totalNum = 1;
        private GoodsSkuAdapter mSkuAdapter;
        private String SellOffLimitFlag;

        public SkuPopupWindow(Context context, String sellOffLimitFlag, int type) {
            super(context);
            this.context = context;
            this.type=type;
            SellOffLimitFlag = sellOffLimitFlag;
            // The popup works on the activity's SKU objects directly, so selection flags survive
            // after the popup is dismissed and a later popup sees them.
            skuList = mSkuList;
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            ButterKnife.bind(this, mainView);
            tvSkuGoodsName.setText(mGoodsDetailBean.getData().getGoodsName());
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCurPrice())));
            tvSkuUnit.setText(String.format("/%s", mGoodsDetailBean.getData().getGoodsUnit()));
            // Flag "1" replaces the displayed price with the goods limit price; any other value
            // keeps the current price.
            if (!TextUtils.isEmpty(sellOffLimitFlag)) {
                if (sellOffLimitFlag.equals("1")) {
                    tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsLimitPrice())));

                }
            }
            // With no goods images the constructor stops here, so the quantity watcher, SKU list
            // and window setup below never run.
            if (ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg())) {
                return;
            }
            // The preview starts with the first SKU's image; onItemChildClick swaps it for the
            // tapped SKU.
            Glide.with(mActivity).load(mGoodsDetailBean.getData().getGoodsSku().get(0).getGoodsImg())
                    .apply(OptionsUtils.transform(mActivity, 4))
                    .into(ivSkuImg);
            editSelectNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed digits update totalNum, for example "12" sets it to 12; clearing the
                    // box leaves the previous value in place.
                    if (!TextUtils.isEmpty(s.toString())) {
                        totalNum = Integer.parseInt(s.toString());
                    }
                }
            });
            FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(context);
            linearLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
            linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerSku.setLayoutManager(linearLayoutManager);
            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            mSkuAdapter = new GoodsSkuAdapter(skuList);
            mSkuAdapter.setOnItemChildClickListener(this);
            recyclerSku.setAdapter(mSkuAdapter);
            setPopupWindow(mainView);
            // Setting "1" fires the watcher above, so totalNum matches the visible count from the
            // start.
            editSelectNum.setText("1");
            setSelectItem();
        }

        /**
         * Makes sure one SKU is marked selected, defaulting to the first. Trace with
         * [false,false,true]: indexes 0 and 1 set item 0 to true, and index 2 is selected and not
         * 0, so item 0 is cleared and the method returns before notifyDataSetChanged. With
         * [false,false], item 0 ends up selected and the adapter is refreshed.
         */
        private void setSelectItem() {
            if (!ListUtil.isEmpty(skuList)) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isIsselect()) {
                        if (i == 0) {

                        } else {
                            skuList.get(0).setIsselect(false);
                            return;
                        }
                    } else {
                        skuList.get(0).setIsselect(true);
                    }

                }
            }
            mSkuAdapter.notifyDataSetChanged();
        }

        /**
         * Full-width, content-high, focusable popup that accepts keyboard input and resizes for
         * it. It dims the window and restores it on dismiss.
         */
        private void setPopupWindow(View mainView) {
            this.setContentView(mainView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // A background drawable is set so that, together with setOutsideTouchable, touches
            // outside the popup can dismiss it.
            this.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f); //设置屏幕透明度
            this.setOnDismissListener(new SellDetailActivity.PpwDismissListener()); //pop窗口关闭，屏幕背景透明度恢复
            this.setAnimationStyle(R.style.AnimBottom);
            // The root consumes every touch. On ACTION_UP above the top of ll_sku (the transparent
            // area over the panel) the popup is dismissed, which stands in for
            // tap-outside-to-close.
            mainView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss

                    View pop = mainView.findViewById(R.id.ll_sku);

                    // 获取背景灰色对话框的上面y坐标
                    int top = pop.getTop();
                    // 手指在弹窗内容区域上方抬起时关闭弹窗
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dismiss();
                        }
                    }
                    return true;

                }
            });
        }

        /**
         * Selecting an SKU updates the price, image and selection flags. Exactly one SKU stays
         * selected, and totalNum carries over unchanged.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // limitstate "1" shows that SKU's limit price and any other non-empty value shows its
            // current price; an empty limitstate leaves the price as it was.
            if (!TextUtils.isEmpty(mGoodsDetailBean.getData().getLimitstate())) {
                if (mGoodsDetailBean.getData().getLimitstate().equals("1")) {
                    tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsLimitPrice())));
                } else {
                    tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsCurPrice())));
                }
            }
            Glide.with(mActivity).load(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsImg())
                    .apply(OptionsUtils.transform(mActivity, 4))
                    .into(ivSkuImg);

            for (int i = 0; i < skuList.size(); i++) {
                if (i == position) {
                    skuList.get(position).setIsselect(true);
                } else {
                    skuList.get(i).setIsselect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Handles quantity changes and order submission; a tap on the SKU image is bound but does
         * nothing.
         */
        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_sku_img:
                    break;
                case R.id.iv_sum_reduce:
                    // Acts on the first selected SKU only: 3 becomes 2, while at 1 it shows the
                    // minimum-one toast. With nothing selected the toast asks the user to pick an
                    // SKU.
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            if (totalNum > 1) {
                                totalNum--;
                                editSelectNum.setText(String.valueOf(totalNum));
                                skuList.get(i).setSelectNum(totalNum);
                            } else {
                                ToastUtils.show("最少选择一件商品");
                                return;
                            }
                            return;
                        }
                    }
                    ToastUtils.show("请选择商品规格");
                    break;
                case R.id.iv_sum_add:
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            // No upper bound is applied: each tap adds 1 to totalNum and writes it
                            // to the selected SKU.
                            totalNum++;
                            editSelectNum.setText(String.valueOf(totalNum));
                            skuList.get(i).setSelectNum(totalNum);
                            return;
                        }

                    }
                    ToastUtils.show("请选择商品规格");
                    break;
                case R.id.tv_to_purchase_order:


                    // An empty box blocks submission; otherwise the trimmed text is parsed into
                    // totalNum, and a non-numeric value would throw NumberFormatException here.
                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }
                    totalNum = Integer.valueOf(editSelectNum.getText().toString().trim());
                    if (type == 1) {//直接下单
                        ArrayList<GoodsAndSkuList> goodsAndSkuList = new ArrayList<>();
                        // Every selected SKU is sent with the same totalNum and the current goods
                        // id; if none is selected, an empty list is still sent to toCmentBalance.
                        for (GoodsDetailBean.DataBean.GoodSkuListBean item : skuList) {
                            if (item.isIsselect()) {
                                GoodsAndSkuList goodsAndSkuList1 = new GoodsAndSkuList();
                                goodsAndSkuList1.setSkuId(item.getSkuId());
                                goodsAndSkuList1.setGoodsBuyNum(String.valueOf(totalNum));
                                goodsAndSkuList1.setGoodsId(mGoodsId);
                                goodsAndSkuList.add(goodsAndSkuList1);
                            }
                        }
                        toCmentBalance(goodsAndSkuList);
                    }
                    break;
            }

        }
    }

    /**
     * Bottom popup listing nearby shops that sell this goods. Pull-to-refresh and load-more call
     * back into the activity's getNearCmentShop, and saveData replaces this popup with a new one
     * holding the fetched page.
     */
    class OtherSellShopPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.refresh)
        SmartRefreshLayout refresh;
        private OtherSellShopAdapter mAdapter;
        private Context mContent;
        private List<NearCmentShopBean.DataBeanX.ShopListBean.DataBean> mList;

        /**
         * The list given here is the one saveData just stored in mShopList, and the adapter
         * renders that same list.
         */
        public OtherSellShopPopupWindow(Context context, List<NearCmentShopBean.DataBeanX.ShopListBean.DataBean> list) {
            super(context);
            this.mContent = context;
            this.mList = list;
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_other_sell_shop, null);
            ButterKnife.bind(this, mainView);
            LinearLayoutManager mManager = new LinearLayoutManager(mContent);
            mManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mManager);
            mAdapter = new OtherSellShopAdapter(mList);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            refresh.setOnRefreshLoadMoreListener(this);
            setPopupWindow(mainView);
        }

        private void setPopupWindow(View mainView) {
            this.setContentView(mainView);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Fixed height of 450dp, unlike the SKU popup, which wraps its content.
            this.setHeight(SizeUtils.dp2px(450));
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable());
            backgroundAlpha(0.5f); //设置屏幕透明度
            this.setOnDismissListener(new SellDetailActivity.PpwDismissListener()); //pop窗口关闭，屏幕背景透明度恢复
            this.setAnimationStyle(R.style.AnimBottom);
            // Same dismissal rule as the SKU popup: lifting a finger above the top of
            // fl_find_store closes it, and all touches on the root are consumed.
            mainView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss

                    View pop = mainView.findViewById(R.id.fl_find_store);

                    // 获取背景灰色对话框的上面y坐标
                    int top = pop.getTop();
                    // 手指在弹窗内容区域上方抬起时关闭弹窗
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dismiss();
                        }
                    }
                    return true;

                }
            });
        }

        /**
         * A tap on a shop opens a new detail screen for that shop's goods.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mList.get(position).getGoodsId());
            ActivityUtils.startActivity(SellDetailActivity.class, bundle);
        }

        /**
         * Requests page nowPage + 1 only while totalPage exceeds the number of loaded shops.
         * finishLoadMore is called immediately, and the new page arrives later through saveData as
         * a new popup.
         */
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (totalPage > mList.size()) {
                nowPage++;
                getNearCmentShop();
                refresh.setNoMoreData(false);
            } else {
                refresh.setNoMoreData(true);
            }
            refreshLayout.finishLoadMore();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh goes back to page 1, and the result replaces this popup through saveData.
            nowPage = 1;
            getNearCmentShop();
            refresh.setNoMoreData(false);
            refreshLayout.finishRefresh();
        }
    }
}
