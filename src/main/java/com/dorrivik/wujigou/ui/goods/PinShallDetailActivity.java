/*
 * Shows one group-buy goods item. It reads a goodsId from the launching Intent and fetches the
 * detail, and only after that succeeds does it fire the comment, nearby-goods and shop-recommend
 * requests, because those need the shop id the detail supplies. The detail fills the banner,
 * prices, shop card, delivery line and description image. Its SKU list, collect flags and shop id
 * become shared state that the click handler and the SKU popup read later. Scrolling the
 * tab-linked scroll view fades the toolbar and tabs in over the banner's height. Buying or opening
 * a group goes through SkuPopupWindow, which calls the group-balance request and opens order
 * confirmation; other clicks collect, chat, share or open related screens, all behind a login
 * check.
 */
package com.dorrivik.wujigou.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dorrivik.wujigou.adapter.viewpager.RecommendPagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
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
import com.dorrivik.wujigou.ui.activity.GroupMoreActivity;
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
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.view.LabelSpan;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.dorrivik.wujigou.view.ViewPagerIndicator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 商品详情
 */
public class PinShallDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_bottom_buy)
    LinearLayout tvBottomBuy;
    @BindView(R.id.tv_bottom_start_group)
    LinearLayout tvBottomStartGroup;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tabScrollView)
    TabWithScrollView tabScrollView;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
    @BindView(R.id.ll_goods_detail_img)
    LinearLayout llGoodsDetailImg;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_goods_bottom_btn)
    LinearLayout llGoodsBottomBtn;
    @BindView(R.id.tv_to_factory)
    TextView tvToFactory;
    @BindView(R.id.tv_tuxedo)
    LinearLayout tvTuxedo;
    @BindView(R.id.tv_tourTime)
    TextView tvTourTime;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_groupCurPrice)
    TextView tvGroupCurPrice;
    @BindView(R.id.tv_goodsCostPrice)
    TextView tvGoodsCostPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goodsCurPrice)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_goodsUnit)
    TextView tvGoodsUnit;
    @BindView(R.id.tv_goodsOrigPrice)
    TextView tvGoodsOrigPrice;
    @BindView(R.id.ll_to_factory)
    LinearLayout llToFactory;
    @BindView(R.id.iv_factory_logo)
    ImageView ivFactoryLogo;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_factory_grade)
    TextView tvFactoryGrade;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_factory_location)
    DrawableTextView tvFactoryLocation;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;
    @BindView(R.id.ll_factory_recommend)
    LinearLayout llFactoryRecommend;
    @BindView(R.id.tv_factory_recommend_more)
    TextView tvFactoryRecommendMore;
    @BindView(R.id.vp_factory_recommend)
    ViewPager vpFactoryRecommend;
    @BindView(R.id.ll_indicator_factory_recommend)
    LinearLayout llIndicatorFactoryRecommend;
    @BindView(R.id.tv_factory_collect)
    TextView tvFactoryCollect;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    @BindView(R.id.tv_bottom_factory)
    DrawableTextView tvBottomFactory;
    @BindView(R.id.tv_goods_collect)
    DrawableTextView tvGoodsCollect;
    @BindView(R.id.tv_goods_share)
    DrawableTextView tvGoodsShare;
    @BindView(R.id.iv_initiIcon)
    ImageView ivInitiIcon;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.ll_factory_collect)
    LinearLayout llFactoryCollect;
    @BindView(R.id.fl_goods_stop_warning)
    FrameLayout flGoodsStopWarning;

    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.ll_find_good)
    LinearLayout llFindGood;
    @BindView(R.id.ll_indicator_find_good)
    LinearLayout llIndicatorFindGood;
    @BindView(R.id.vp_find_good)
    ViewPager vpFindGood;
    @BindView(R.id.tv_find_good_more)
    TextView tvFindGoodMore;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_distribut)
    TextView tvDistribut;
    @BindView(R.id.fl_distribut)
    FrameLayout flDistribut;


    /**
     * Only one SKU popup is kept at a time; the buy and group handlers dismiss a showing one
     * before replacing it.
     */
    private SkuPopupWindow mSkuPopupWindow;
    /**
     * Scroll distance over which the toolbar and tabs fade in, taken from the banner's measured
     * height in initView.
     */
    private int mGradualHeight;
    private String mGoodsId;
    /**
     * Tab titles, in the same order as the anchor views given to tabScrollView, so tab i lines up
     * with anchor i.
     */
    private String[] mTabList = {"商品", "评价", "推荐", "详情"};
    /**
     * isGoodsStopWarning is only ever set true, when goodsState is "1". It then blocks buying,
     * opening a group and the group list.
     */
    private boolean isCollectedGoods, isCollectedShop, isGoodsStopWarning;
    private List<GoodsCmtListBean.DataBeanX.Comment> mCommentList;
    /**
     * A copy of the detail's SKU list. The SKU popup holds this same list object, so selection
     * flags set in one popup are still there when the next popup opens.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> mSkuList;
    private CommentAdapter mCommentAdapter;
    /**
     * mShopId comes from the detail and feeds the follow-up requests. mShopRcToken is also filled
     * from the shop id and is used as the chat peer id.
     */
    private String mShopId, mShareUrl, mShopRcToken, mTourNum;
    /**
     * Null until the detail request succeeds. The menu, the popup and the share code dereference
     * it directly, so they rely on the detail having loaded.
     */
    GoodsDetailBean mGoodsDetailBean;
    /**
     * Same values as the type codes the buy (1) and group (2) handlers pass to SkuPopupWindow.
     */
    public final int BUY_GOODS = 1;
    public final int NEW_GROUP = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark status-bar icons on a white status bar, so the icons stay readable.
        BarUtils.setStatusBarLightMode(this, true);

        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // Without extras, mGoodsId stays null and every request below is sent with a null goods
        // id.
        if (getIntent().getExtras() != null) {
            mGoodsId = getIntent().getExtras().getString("goodsId");
        }

        // initView must run first because it creates mCommentList and its adapter, which
        // setComment later clears and fills.
        initView();
        loadData();
    }

    /**
     * Sets up the scroll-linked header. The toolbar and tabs start fully transparent, and the
     * comments get a vertical list with nested scrolling off so the outer scroll view does the
     * scrolling. The four section views become the tab anchors.
     */
    private void initView() {

        //得到工具栏的高度+状态栏高度+自定义高度
        int toolbarHeight = SizeUtils.getMeasuredHeight(toolbar);

        int statusBarHeight = BarUtils.getStatusBarHeight();

        int customizeHeight = SizeUtils.dp2px(5);

        // Offset for the scroll view so its content starts below the toolbar and status bar, plus
        // 5dp. For example, a 168px toolbar, a 72px status bar and 15px (5dp at density 3) give
        // 255px.
        int allHeight = toolbarHeight + statusBarHeight + customizeHeight;

        // When this is 0, any positive scroll goes straight to full opacity in setBgAlphaChange,
        // because top < 0 is then never true.
        mGradualHeight = SizeUtils.getMeasuredHeight(banner);

        tabLayout.setAlpha(0);

        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerComment.setLayoutManager(layoutManager);

        recyclerComment.setNestedScrollingEnabled(false);

        mCommentList = new ArrayList<>();

        mCommentAdapter = new CommentAdapter(mCommentList);

        recyclerComment.setAdapter(mCommentAdapter);

        List<View> viewList = new ArrayList<>();

        viewList.add(llBanner);
        viewList.add(llGoodsComment);
        viewList.add(llRecommend);
        viewList.add(llGoodsDetailImg);

        //添加联动区域
        tabScrollView.setAnchorList(viewList);

        for (String title : mTabList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(allHeight);
        // Every scroll reports its Y offset, and that offset drives the toolbar and tab fade.
        tabScrollView.setOnScrollCallback((scrollX, scrollY, oldScrollX, oldScrollY) -> setBgAlphaChange(scrollY, mGradualHeight));
    }

    /**
     * Maps the scroll offset top to header opacity over changeSize pixels. At or above the top
     * both are clear, past changeSize both are opaque, and in between the alpha is linear. Example
     * with changeSize 600: top 150 gives scale 0.25, tabs GONE and toolbar alpha 63; top 300 gives
     * 0.5, tabs VISIBLE and toolbar alpha 127.
     */
    private void setBgAlphaChange(int top, float changeSize) {

        if (top <= 0) {

            tabLayout.setAlpha(0);

            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));

        } else if (top < changeSize) {

            float scale = (float) top / changeSize;

            // Below 30% the tabs are removed from layout, not just faded, so they cannot be tapped
            // while nearly invisible.
            if (scale > 0.3f) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }

            tabLayout.setAlpha(scale);

            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255 * scale)));
        } else {

            // Past changeSize the tabs are shown again at full alpha; the first branch changes
            // only alpha.
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setAlpha(1);

            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 255));
        }
    }

    /**
     * The loading indicator started here is stopped by the detail request's callbacks.
     */
    private void loadData() {
        startLoading();
        getGoodsDetail();
    }

    ///////////////////get//////////////////////

    /**
     * 获取商品详情
     **/
    private void getGoodsDetail() {
        // The follow-up requests are chained in onSuccess, after setGoodsDetail, because they read
        // mShopId, which is only set there. Starting them earlier would send a null shop id.
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), mGoodsId, 8, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {

                    @Override
                    public void onSuccess(GoodsDetailBean bean) {

                        setGoodsDetail(bean);

                        getGoodsCmtList();
                        getNgGoodsList();
                        getRecommendGoodsList(mShopId);
                    }

                    // Every end state of this request stops the loading indicator. The follow-up
                    // requests below have empty error handlers, so a failure there leaves that
                    // section unchanged.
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
     * 获取商品评论列表
     **/
    private void getGoodsCmtList() {
        // Requests page 1. setComment shows only the first returned comment, and a failure leaves
        // the comment section untouched.
        mApiHelper.getGoodsCmtList(GlobalFun.getUserId(), mGoodsId, "0", 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCmtListBean>() {
                    @Override
                    public void onSuccess(GoodsCmtListBean bean) {
                        setComment(bean);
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
     * 获取推荐商品列表
     **/
    private void getRecommendGoodsList(String shopId) {
        // Uses the shop id read from the detail; the result fills the shop-recommend pager.
        mApiHelper.getRecommendGoodsList(shopId, GlobalFun.getUserId(), null, 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {

                    @Override
                    public void onSuccess(NearGoodsListBean bean) {
                        setFactoryRecommend(bean);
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
     * 获取附近商品
     **/
    private void getNgGoodsList() {
        // Uses the current location and the shop id, page 1; the result fills the find-good pager.
        mApiHelper.getNgGoodsList("0", mShopId, GlobalFun.getLng(), GlobalFun.getLat(), null, null, 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {

                    @Override
                    public void onSuccess(NearGoodsListBean bean) {
                        setFindGood(bean);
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
     * 设置商品详情
     **/
    private void setGoodsDetail(GoodsDetailBean bean) {

        // mSkuList gets a fresh ArrayList of the returned SKU objects. The objects themselves are
        // shared, so their selection flags are what the popup edits.
        mSkuList = new ArrayList<>();

        mSkuList.addAll(bean.getData().getGoodsSku());

        mGoodsDetailBean = bean;

        mShopId = bean.getData().getShopId();

        mShareUrl = bean.getData().getShareUrl();

        // The chat target id is the shop id, not a separate token field.
        mShopRcToken = bean.getData().getShopId();

        mTourNum = bean.getData().getTourNum();

        // Any non-zero flag counts as collected.
        isCollectedGoods = (bean.getData().getIsCollect() != 0);

        isCollectedShop = (bean.getData().getShopCollect() != 0);

        // Only goodsState "1" marks the goods as off the shelf. Any other value, or an empty one,
        // leaves buying enabled and the warning hidden.
        if (!TextUtils.isEmpty(bean.getData().getGoodsState())) {
            if (bean.getData().getGoodsState().equals("1")) {
                isGoodsStopWarning = true;
                flGoodsStopWarning.setVisibility(View.VISIBLE);
            }
        }
        setBanner(bean.getData().getGoodsImg());

        // The label span covers exactly the leading tour tag. For example, tourNum "3" gives the
        // tag "3人团", so characters 0 to 3 are drawn as the label and the goods name follows.
        String leftTag = mGoodsDetailBean.getData().getTourNum() + "人团";
        LabelSpan span = new LabelSpan(Store.getContext().getApplicationContext(), leftTag);

        String strings = leftTag + bean.getData().getGoodsName();

        span.setRightMarginDpValue(5);
        SpannableString ss = new SpannableString("" + strings);
        ss.setSpan(span, 0, leftTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(ss);

        // The large price shows goodsMinPrice and the struck-through line shows goodsCurPrice.
        // Further down, tvGroupCurPrice gets goodsCurPrice and tvGoodsCostPrice gets
        // goodsMinPrice.
        tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(bean.getData().getGoodsMinPrice()));

        tvGoodsUnit.setText(String.format("/%s", bean.getData().getGoodsUnit()));

        tvGoodsOrigPrice.setText(String.format(GlobalUtils.getString(R.string.purchase_price), NumberUtils.stringToDoublePrice
                (bean.getData().getGoodsCurPrice())));

        tvGoodsOrigPrice.getPaint().setFlags(tvGoodsOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvTourTime.setText(String.format(GlobalUtils.getString(R.string.tour_time), mGoodsDetailBean.getData().getTourTime()));

        // Only the first open group is shown, with its initiator icon and member count; with no
        // groups the group row is hidden.
        if (!ListUtil.isEmpty(bean.getData().getTourList())) {

            tvTuxedo.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load((mGoodsDetailBean.getData().getTourList().get(0).getInitiIcon()))
                    .into(ivInitiIcon);

            tvGroupNum.setText(String.format(GlobalUtils.getString(R.string.few_people), bean.getData().getTourList().get(0).getNum()));

        } else {
            tvTuxedo.setVisibility(View.GONE);
        }

        tvGroupCurPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getGoodsCurPrice())));

        tvGoodsCostPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getGoodsMinPrice())));

        // Both branches set the same text; only the top drawable tells collected from not
        // collected.
        if (isCollectedGoods) {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select)
                    , null, null);
            tvGoodsCollect.setText("收藏");
        } else {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal)
                    , null, null);
            tvGoodsCollect.setText("收藏");
        }

        Glide.with(this)
                .load(bean.getData().getShopLogo())
                .apply(OptionsUtils.transform(this, 4))
                .into(ivFactoryLogo);

        tvFactoryName.setText(bean.getData().getShopName());
        tvFactoryLocation.setText(bean.getData().getDetailaddr());

        tvFactoryGrade.setText(String.format(GlobalUtils.getString(R.string.score), bean.getData().getShopRate() + "%"));


        // Distance is in metres. 1000 and above is shown in km through NumberUtils, 0 to under 100
        // as "<100m", and everything else raw with "m", so "350" shows "350m". A non-numeric value
        // makes Double.parseDouble throw.
        if (!TextUtils.isEmpty(bean.getData().getShopDistance())) {
            if (Double.parseDouble(bean.getData().getShopDistance()) >= 1000) {
                double distance = NumberUtils.stringToDoubleToDistance(bean.getData().getShopDistance());
                tvShopDistance.setText(distance + "km");
            } else if (Double.parseDouble(bean.getData().getShopDistance()) >= 0 && Double.parseDouble(bean.getData().getShopDistance()) < 100) {
                tvShopDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m"));
            } else {
                tvShopDistance.setText(bean.getData().getShopDistance() + "m");
            }
        }

        if (isCollectedShop) {
            tvFactoryCollect.setText("已收藏");
        } else {
            tvFactoryCollect.setText("收藏店铺");
        }

        // Delivery is shown as available only when both shopdisstate and distribut are "0". The
        // fee falls back to "0" when disfee is empty. shopdisstate is compared without an empty
        // check, so it must be non-null.
        if (bean.getData().getShopdisstate().equals("0")) {
            if (!TextUtils.isEmpty(bean.getData().getDistribut()) && bean.getData().getDistribut().equals("0")) {
                if (!TextUtils.isEmpty(bean.getData().getDisfee())) {
                    tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut), NumberUtils.stringToDoublePrice(bean.getData().getDisfee())));
                } else {
                    tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut), "0"));
                }
                tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut));
            } else {
                tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
                tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
            }
        } else {
            tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
        }

        // The description image loads separately, after everything else on the page has been
        // filled.
        setGoodsDesc(bean);
    }

    /**
     * 设置banner
     **/
    private void setBanner(List<String> imgList) {

        // With no images the banner is left unconfigured and never started.
        if (ListUtil.isEmpty(imgList)) {
            return;
        }

        // An ArrayList copy serves both the banner and putStringArrayList when a page is tapped.
        ArrayList<String> images = new ArrayList<>(imgList);

        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.isAutoPlay(true);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);

        // Tapping a page opens the photo viewer at that index with the full image list.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                Bundle bundle = new Bundle();

                bundle.putInt("position", position);

                bundle.putStringArrayList("images", images);

                ActivityUtils.startActivity(PhotosActivity.class, bundle);
            }
        });

        banner.start();
    }

    /**
     * 设置商品详情图片
     **/
    private void setGoodsDesc(GoodsDetailBean bean) {
        // Downloads the description image to a file and decodes it at full size into ivDetailImg.
        // Returning false lets Glide carry on with its normal handling, and decode errors are only
        // printed. preload() starts the request without a view target. Nothing is requested when
        // the description is empty.
        if (!TextUtils.isEmpty(bean.getData().getGoodsDesc())) {
            Glide.with(this).downloadOnly().load(bean.getData().getGoodsDesc()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                    try {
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
     * 设置评论
     */
    private void setComment(GoodsCmtListBean bean) {

        // Cleared first so repeated calls never stack comments.
        mCommentList.clear();

        if (!ListUtil.isEmpty(bean.getData().getCommentList())) {

            tvEmptyComment.setVisibility(View.GONE);
            recyclerComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.VISIBLE);
            // Only the first comment is shown here even when more are returned; the all-comments
            // link opens the full list.
            mCommentList.add(bean.getData().getCommentList().get(0));
            mCommentAdapter.notifyDataSetChanged();
        } else {

            tvEmptyComment.setVisibility(View.VISIBLE);
            recyclerComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        }
    }

    /**
     * 设置店铺推荐
     **/
    private void setFactoryRecommend(NearGoodsListBean bean) {

        // Splits the list into pages of three for the pager, at most three pages. For example, 7
        // items give pages [0,3), [3,6) and [6,7); 12 items show only the first 9. The pages are
        // subList views of the bean's list.
        if (ListUtil.isEmpty(bean.getData().getGoodsList())) {
            llFactoryRecommend.setVisibility(View.GONE);
            return;
        } else {
            llFactoryRecommend.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = vpFactoryRecommend.getLayoutParams();

        // Pager height is one third of the screen width minus 40dp, plus 46dp. On a 1080px screen
        // at density 3 that is (1080 - 120) / 3 + 138 = 458px.
        layoutParams.height = ((DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3) + SizeUtils.dp2px(46);

        vpFactoryRecommend.setLayoutParams(layoutParams);

        List<NearGoodsListBean.DataBeanX.GoodsListBean> goodsList = bean.getData().getGoodsList();

        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> lists = new ArrayList<>();

        if (goodsList.size() <= 3) {

            lists.add(goodsList.subList(0, goodsList.size()));
        } else if (goodsList.size() <= 6) {

            lists.add(goodsList.subList(0, 3));
            lists.add(goodsList.subList(3, goodsList.size()));
        } else {

            lists.add(goodsList.subList(0, 3));
            lists.add(goodsList.subList(3, 6));
            lists.add(goodsList.subList(6, (goodsList.size() <= 9 ? goodsList.size() : 9)));
        }

        ViewPagerIndicator viewPagerIndicator = new ViewPagerIndicator(this);

        viewPagerIndicator.setCellCount(lists.size());

        viewPagerIndicator.setCurrentPosition(0);

        // Each call adds another indicator to the container; this page calls it once per detail
        // load.
        llIndicatorFactoryRecommend.addView(viewPagerIndicator);

        vpFactoryRecommend.addOnPageChangeListener(new ViewPagerChangeListener(viewPagerIndicator));

        RecommendPagerAdapter pagerAdapter = new RecommendPagerAdapter(this, lists);
        vpFactoryRecommend.setAdapter(pagerAdapter);
    }

    /**
     * 设置找好物
     **/
    private void setFindGood(NearGoodsListBean bean) {

        // Same three-per-page split, nine-item cap and pager height as setFactoryRecommend,
        // applied to the find-good section.
        if (ListUtil.isEmpty(bean.getData().getGoodsList())) {
            if (llFindGood != null) {
                llFindGood.setVisibility(View.GONE);
            }
            return;
        } else {
            if (llFindGood != null) {
                llFindGood.setVisibility(View.VISIBLE);
            }
        }

        ViewGroup.LayoutParams layoutParams = vpFindGood.getLayoutParams();

        layoutParams.height = ((DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3) + SizeUtils.dp2px(46);

        vpFindGood.setLayoutParams(layoutParams);

        List<NearGoodsListBean.DataBeanX.GoodsListBean> goodsList = bean.getData().getGoodsList();

        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> lists = new ArrayList<>();

        if (goodsList.size() <= 3) {

            lists.add(goodsList.subList(0, goodsList.size()));
        } else if (goodsList.size() <= 6) {

            lists.add(goodsList.subList(0, 3));
            lists.add(goodsList.subList(3, goodsList.size()));
        } else {

            lists.add(goodsList.subList(0, 3));
            lists.add(goodsList.subList(3, 6));
            lists.add(goodsList.subList(6, (goodsList.size() <= 9 ? goodsList.size() : 9)));
        }

        ViewPagerIndicator viewPagerIndicator = new ViewPagerIndicator(this);

        viewPagerIndicator.setCellCount(lists.size());

        viewPagerIndicator.setCurrentPosition(0);

        llIndicatorFindGood.addView(viewPagerIndicator);

        vpFindGood.addOnPageChangeListener(new ViewPagerChangeListener(viewPagerIndicator));

        RecommendPagerAdapter pagerAdapter = new RecommendPagerAdapter(this, lists);
        vpFindGood.setAdapter(pagerAdapter);
    }


    //////////////////////////http/////////////////////////////////

    /**
     * 收藏与取消
     */
    private void collect(String type, final String data, boolean isCollect) {
        // The call sites pass type "0" for the goods and "1" for the shop. isCollect is the
        // current state, and the request sends its negation, so a collected shop (true) sends
        // false. On success the matching flag is flipped and its view redrawn. The toast appears
        // only when something becomes collected.
        mApiHelper.collect(GlobalFun.getUserId(), type, data, !isCollect)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog is closed on success, on failure and on finish
                        // alike.
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        closeProgressDialog();

                        if ("0".equals(type)) {

                            isCollectedGoods = !isCollect;

                            if (isCollectedGoods) {
                                ToastUtils.show("收藏成功");
                            }

                            if (isCollectedGoods) {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select)
                                        , null, null);
                                tvGoodsCollect.setText("收藏");
                            } else {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal)
                                        , null, null);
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
     * 商品结算
     */
    private void toCsBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        // Settles a normal purchase of the given SKU lines, then opens order confirmation with
        // state 0, the returned bean and the same list.
        mApiHelper.toCsBalance(GlobalFun.getUserId(), mShopId, null, null, goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在结算...");
                    }

                    @Override
                    public void onSuccess(BalanceBean bean) {

                        Bundle bundle = new Bundle();

                        bundle.putInt("state", 0);
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                        ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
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
     * 拼团商品结算
     **/
    private void toTourBalance(final int flag, final String tourId, final String goodsId, final String skuId, final String goodsBuyNum) {
        // Settles a group-buy order. The SKU popup calls it with flag 2 for a single buy and flag
        // 0 for opening a new group, with tourId null in both cases. Everything sent is forwarded
        // to ConfirmOrderActivity with state 5, together with the returned takePhoneNum. No
        // progress dialog is shown and errors are ignored.
        mApiHelper.toTourBalance(GlobalFun.getUserId(), mShopId, flag, tourId, goodsId, skuId, goodsBuyNum)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {

                    @Override
                    public void onSuccess(BalanceBean bean) {

                        Bundle bundle = new Bundle();

                        bundle.putInt("state", 5);
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("flag", flag);
                        bundle.putString("tourId", tourId);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("skuId", skuId);
                        bundle.putString("goodsBuyNum", goodsBuyNum);
                        bundle.putString("takePhoneNum", bean.getData().getTakePhoneNum());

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

    ///////////////////云通讯//////////////////////////////

    private void toTUIKit() {
        // Logs in to the IM SDK with the user id and signature stored in SPStaticUtils, then opens
        // a one-to-one chat with the shop id. Unlike the already-logged-in path, no goods card is
        // attached. A login failure only shows a toast.
        String sign = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");

        TIMManager.getInstance().login(userId, sign, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.show("用户云通讯登录失败，请点击重新登录");
            }

            @Override
            public void onSuccess() {

                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(mShopRcToken);
                chatInfo.setType(TIMConversationType.C2C);// 会话类型：单聊
                Intent intent = new Intent(PinShallDetailActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    /////////////////////////////////菜单///////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The appeal entry needs a goods id, the loaded detail and a login. It reads the first
        // goods image directly, so it relies on the detail having at least one image. Returning
        // false on the early exits skips the super call.
        switch (item.getItemId()) {
            case R.id.appeal:
                if (mGoodsId == null || mGoodsDetailBean == null) {
                    return false;
                }
                if (!GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return false;
                }
                Bundle b = new Bundle();
                b.putString("goodsId", mGoodsId);
                b.putString("goodsName", mGoodsDetailBean.getData().getGoodsName());
                b.putString("goodsImg", mGoodsDetailBean.getData().getGoodsImg().get(0));
                b.putString("goodsPrice", mGoodsDetailBean.getData().getGoodsMinPrice());
                b.putString("shopName", mGoodsDetailBean.getData().getShopName());
                ActivityUtils.startActivity(AppealMsgActivity.class, b);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The ids listed here must correspond to the R.id cases below; a bound view with no case only
     * goes through the login check.
     */
    @OnClick({2131297203, 2131297210, 2131296676, 2131297169, 2131297167, 2131297168, 2131297297, 2131297166,
            2131296775, 2131297334, 2131296812, 2131296955, 2131297137, 2131296932, 2131297165, 2131297108, 2131296784,
            2131297382, 2131296791, 2131297170, 2131296776, 2131297383, 2131296792, 2131297172, 2131296777, 2131296802,
            2131296673, 2131296785, 2131297047, 2131296702, 2131297213, 2131297338, 2131297121, 2131297120, 2131297197,
            2131297119, 2131297196, 2131297124})
    public void onViewClicked(View view) {

        // Every bound click, including share and the more links, first requires a login.
        if (!GlobalFun.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bottom_buy:
                //立即购买

                if (isGoodsStopWarning) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }

                if (ListUtil.isEmpty(mSkuList)) {
                    ToastUtils.show("获取规格数据失败");
                    return;
                }

                // Closing a showing popup first keeps two SKU windows from stacking.
                if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
                    mSkuPopupWindow.dismiss();
                }

                // Type 1 is a single buy: the popup shows goodsCurPrice and settles with flag 2.
                mSkuPopupWindow = new SkuPopupWindow(this, 1);

                // Anchored at the bottom of the window through the bottom button bar.
                mSkuPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_bottom_start_group:
                //拼团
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

                // Type 2 opens a new group: the popup shows goodsCostPrice and settles with flag
                // 0.
                mSkuPopupWindow = new SkuPopupWindow(this, 2);

                mSkuPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                break;
            // Four shop views share one handler, and nothing opens until the detail has supplied
            // mShopId.
            case R.id.tv_bottom_factory:
            case R.id.ll_to_factory:
            case R.id.rl_factory:
            case R.id.tv_to_factory:
                //進入店鋪
                if (mShopId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", mShopId);
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                }
                break;
            // Passes the current shop flag so that collect requests the opposite state.
            case R.id.ll_factory_collect:
            case R.id.tv_factory_collect:
                //收藏店铺
                collect("1", mShopId, isCollectedShop);
                break;
            case R.id.tv_factory_recommend_more:
                //店铺推荐更多
                Bundle bundle = new Bundle();
                bundle.putString("shopId", mShopId);
                ActivityUtils.startActivity(StoreRecommendListActivity.class, bundle);
                break;
            // Chat needs the shop id from the detail. If the IM SDK has no logged-in user, the
            // login runs on a new thread and then opens a plain chat. Otherwise the chat opens at
            // once with a goods card built from the detail, using its first image, its min price
            // and its tour number.
            case R.id.tv_bottom_kefu:
                //联系客服

                if (mShopRcToken == null) {
                    return;
                }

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

                    ChatGoods chatGoods = null;

                    if (mGoodsDetailBean != null) {
                        chatGoods = new ChatGoods();

                        chatGoods.setGoodsId(mGoodsDetailBean.getData().getGoodsId());
                        chatGoods.setGoodsImg(ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg()) ? "" : mGoodsDetailBean.getData().getGoodsImg().get(0));
                        chatGoods.setGoodsName(mGoodsDetailBean.getData().getGoodsName());
                        chatGoods.setGoodsUnit(mGoodsDetailBean.getData().getGoodsUnit());
                        chatGoods.setGoodsPrice1(mGoodsDetailBean.getData().getGoodsMinPrice());
                        chatGoods.setGoodsPrice2(mGoodsDetailBean.getData().getOrigprice());
                        chatGoods.setGoodsSales(mGoodsDetailBean.getData().getGoodsSales());
                        chatGoods.setPnum(mGoodsDetailBean.getData().getTourNum());
                        chatGoods.setGoodsType(8);
                        chatGoods.setActDesc("");
                    }

                    ActivityUtils.startChatActivityForGoods(this, chatInfo, chatGoods);
                }
                break;
            // Opens the full comment list only when at least one comment was loaded.
            case R.id.tv_all_comment:
                //跳转到评论详情页面
                if (!ListUtil.isEmpty(mCommentList)) {

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("goodsId", mGoodsId);
                    ActivityUtils.startActivity(CommentListActivity.class, bundle1);
                }
                break;

            // The group list screen gets the detail bean and the SKU list directly. mSkuList is an
            // ArrayList, so the Serializable cast holds.
            case R.id.tv_tuxedo:
                //跳转到查看拼团

                if (isGoodsStopWarning) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("goodsId", mGoodsId);
                bundle2.putString("tourNum", mTourNum);
                bundle2.putString("mShopId", mShopId);
                bundle2.putSerializable("mGoodsDetailBean", mGoodsDetailBean);
                bundle2.putSerializable("mSkuList", (Serializable) mSkuList);
                ActivityUtils.startActivity(GroupMoreActivity.class, bundle2);
                break;
            case R.id.tv_goods_collect:
                collect("0", mGoodsId, isCollectedGoods);
                break;
            case R.id.tv_goods_share:
                //分享
                share();
                break;

            case R.id.tv_find_good_more:
                //更多找好物
                ActivityUtils.startActivity(FindGoodListActivity.class);
                break;
        }
    }

    /**
     * Opens a bottom sheet. Tapping share downloads the first goods image, scales it to 200x200
     * and merges it with the name, the price and unit, and the tour tag into a card for
     * ShareUtils.WXshare. With two or more images, the second is downloaded too and both are
     * merged. Nothing is shared when the goods has no SKUs, and errors are only printed.
     */
    private void share() {
        final View shareDialog = getLayoutInflater().inflate(R.layout.dialog_share, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(shareDialog);
        dialog.show();

        DrawableTextView shareView = shareDialog.findViewById(R.id.tv_share);
        TextView btnDismiss = shareDialog.findViewById(R.id.tv_finish_share);

        btnDismiss.setOnClickListener(v -> dialog.dismiss());

        shareView.setOnClickListener(v -> {

            // Nothing is shared until the detail and its data have loaded.
            if (mGoodsDetailBean == null || mGoodsDetailBean.getData() == null) {
                return;
            }

            // Parsed back to a double, so trailing zeros are lost: a formatted "12.50" becomes
            // 12.5 in "12.5/" plus the unit.
            double price = Double.parseDouble(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsMinPrice()));
            Glide.with(PinShallDetailActivity.this).downloadOnly().load((mGoodsDetailBean.getData().getGoodsImg().get(0))).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        final Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        // The full-size decode is recycled unless the scale returned it as is;
                        // only the 200x200 copy is kept for merging.
                        if (bitmap1 != bitmap) bitmap.recycle();

                        // With fewer than two images, the card is merged from bitmap1 alone.
                        if (mGoodsDetailBean.getData().getGoodsImg().size() < 2) {

                            if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                final Bitmap bitmap3 = ImageUtils.mergeBitmap(bitmap1, 1, mGoodsDetailBean.getData().getGoodsName(), price + "/" + mGoodsDetailBean.getData()
                                        .getGoodsUnit(), mGoodsDetailBean.getData().getTourNum() + "人团");

                                Store.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshare(PinShallDetailActivity.this, mGoodsDetailBean.getData().getShopName()
                                                , mGoodsDetailBean.getData().getGoodsId(), 1, bitmap3);
                                    }
                                });

                            }

                        } else {

                            // 有第二张图时再下载第二张，与第一张合成分享图
                            Store.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // bitmap1 from the first download is captured and merged with
                                    // this second image once it arrives.
                                    Glide.with(PinShallDetailActivity.this).downloadOnly().load((mGoodsDetailBean.getData().getGoodsImg().get(1))).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                                            try {
                                                Bitmap bitmap2 = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                final Bitmap bitmap4 = Bitmap.createScaledBitmap(bitmap2, 200, 200, true);
                                                if (bitmap4 != bitmap2) bitmap2.recycle();

                                                if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                                    final Bitmap bitmap3 = ImageUtils.mergeBitmap(bitmap1, bitmap4, 1, mGoodsDetailBean.getData().getGoodsName(), price + "/" + mGoodsDetailBean.getData()
                                                            .getGoodsUnit(), mGoodsDetailBean.getData().getTourNum() + "人团");


                                                    Store.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshare(PinShallDetailActivity.this, mGoodsDetailBean.getData().getShopName()
                                                                    , mGoodsDetailBean.getData().getGoodsId(), 1, bitmap3);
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
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pin_shall_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * Dims the whole activity window. The popup sets 0.5 during its setup, and PpwDismissListener
     * restores 1 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity whenever the SKU popup closes, undoing the 0.5 dim applied in
     * setPopupWindow.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Bottom popup for choosing a SKU and a quantity, then settling through toTourBalance. It
     * edits the selection flags and selectNum on the activity's own SKU objects, so choices
     * persist across popups.
     */
    class SkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_sku)
        LinearLayout llSku;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;
        @BindView(R.id.tv_sku_price)
        TextView tvSkuPrice;
        @BindView(R.id.tv_sku_orig_price)
        TextView tvSkuOrigPrice;
        @BindView(R.id.recycler_sku)
        RecyclerView recyclerSku;
        @BindView(R.id.iv_sum_add)
        ImageView ivSumAdd;
        @BindView(R.id.tv_to_purchase_order)
        TextView tvToPurchaseOrder;
        @BindView(R.id.ll_sum)
        LinearLayout llSum;
        @BindView(R.id.iv_sum_reduce)
        ImageView ivSumReduce;
        @BindView(R.id.edit_select_num)
        EditText editSelectNum;
        @BindView(R.id.tv_sku_goods_name)
        TextView tvSkuGoodsName;
        @BindView(R.id.tv_sku_unit)
        TextView tvSkuUnit;


        private Context context;
        private GoodsSkuAdapter mSkuAdapter;
        private List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList;
        /**
         * type is 1 for a single buy and 2 for a new group. totalNum is the quantity, kept in step
         * with editSelectNum, and the minus button never takes it below 1.
         */
        private int type, totalNum = 1;

        public SkuPopupWindow(Context context, int type) {
            super(context);
            this.context = context;
            this.type = type;
            // The same list object as the activity's mSkuList, not a copy.
            skuList = PinShallDetailActivity.this.mSkuList;

            View view = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);

            ButterKnife.bind(this, view);

            tvSkuGoodsName.setText(mGoodsDetailBean.getData().getGoodsName());

            // The initial price depends on type: goodsCurPrice for a single buy, goodsCostPrice
            // otherwise. Tapping a SKU then shows that SKU's matching price.
            if (type == 1) {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCurPrice())));
            } else {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCostPrice())));
            }

            tvSkuUnit.setText(String.format("/%s", mGoodsDetailBean.getData().getGoodsUnit()));

            // With no goods images the constructor stops here, before the quantity field, the SKU
            // list and the window setup run.
            if (ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg())) {
                return;
            }

            // Shows the first SKU's image until a SKU is tapped.
            Glide.with(mActivity)
                    .load(mGoodsDetailBean.getData().getGoodsSku().get(0).getGoodsImg())
                    .apply(OptionsUtils.transform(mActivity, 4))
                    .into(ivSkuImg);

            editSelectNum.setText((mGoodsDetailBean.getData().getShopCartNum()));

            editSelectNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text leaves totalNum at its last value. Other text is parsed directly,
                    // so non-digits or a value past int range make parseInt throw.
                    if (!TextUtils.isEmpty(s.toString())) {
                        totalNum = Integer.parseInt(s.toString());
                    }
                }
            });

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

            recyclerSku.setLayoutManager(flexboxLayoutManager);

            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));

            mSkuAdapter = new GoodsSkuAdapter(skuList);

            mSkuAdapter.setOnItemChildClickListener(this);

            recyclerSku.setAdapter(mSkuAdapter);

            setPopupWindow(view);

            // Set after the watcher is attached, so totalNum is reset to 1 and the cart count
            // written above is replaced.
            editSelectNum.setText("1");

            setSelectItem();
        }

        /**
         * Makes sure a SKU is selected. If none is, the first becomes selected; if a SKU after the
         * first is selected, the first is cleared and the loop stops there. For example, flags
         * [false, false, true] end as [false, false, true], and [false, false, false] end as
         * [true, false, false].
         */
        private void setSelectItem() {

            if (!ListUtil.isEmpty(skuList)) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isIsselect()) {
                        if (i == 0) {
                            skuList.get(i).setIsselect(true);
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
         * Full-width popup sized to its content. It is focusable so the quantity field can take
         * input, and the window resizes for the keyboard. It dims the activity to 0.5 and restores
         * it on dismiss.
         */
        private void setPopupWindow(View view) {
            setContentView(view);
            //设置宽度
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置高度
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //设置点击窗口外边窗口消失
            setOutsideTouchable(true);
            //设置此参数获得焦点，否则无法点击
            setFocusable(true);
            // A background drawable is set together with outside-touchable so that taps outside
            // the window close it.
            setBackgroundDrawable(new BitmapDrawable());

            backgroundAlpha(0.5f);

            setOnDismissListener(new PpwDismissListener());

            // 设置popWindow的显示和消失动画
            setAnimationStyle(R.style.AnimBottom);

            // Every touch on the root view is consumed. A finger lifted above the top edge of
            // ll_sku closes the popup.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int height = view.findViewById(R.id.ll_sku).getTop();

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

        /**
         * Shows the tapped SKU's price (cost price for a new group, current price otherwise) and
         * its image, then marks only that SKU selected. position indexes both getGoodsSku() and
         * skuList, which hold the same SKUs in the same order.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (type == 2) {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsCostPrice())));
            } else {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsCurPrice())));
            }

            Glide.with(mActivity)
                    .load(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsImg())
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

        @OnClick({R.id.iv_sum_add, R.id.iv_sum_reduce, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_sku_img:
                    break;
                // Plus adds one to totalNum and records it on the first selected SKU, so 2 becomes
                // 3. With nothing selected, it asks for a SKU instead.
                case R.id.iv_sum_add:
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            totalNum += 1;
                            editSelectNum.setText(String.valueOf(totalNum));
                            skuList.get(i).setSelectNum(totalNum);
                            return;
                        }
                    }

                    ToastUtils.show("请选择商品规格");

                    break;
                // Minus stops at 1; otherwise it lowers totalNum by one for the first selected
                // SKU.
                case R.id.iv_sum_reduce:
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            if (totalNum <= 1) {
                                ToastUtils.show("最少选择一件商品");
                                return;
                            }
                            totalNum -= 1;
                            editSelectNum.setText(String.valueOf(totalNum));
                            skuList.get(i).setSelectNum(totalNum);
                            return;
                        }
                    }
                    ToastUtils.show("请选择商品规格");
                    break;

                // The quantity is read again from the field, so a typed value overrides the
                // plus/minus count. Non-numeric text makes Integer.valueOf throw.
                case R.id.tv_to_purchase_order:
                    //去购买

                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }

                    totalNum = Integer.valueOf(editSelectNum.getText().toString().trim());

                    switch (type) {
                        case 1:
                            //单独购买
                            ArrayList<GoodsAndSkuList> goodsAndSkuLists = new ArrayList<>();

                            for (GoodsDetailBean.DataBean.GoodSkuListBean goodSkuListBean : skuList) {
                                if (goodSkuListBean.isIsselect()) {
                                    GoodsAndSkuList goodsAndSkuList = new GoodsAndSkuList();
                                    goodsAndSkuList.setSkuId(goodSkuListBean.getSkuId());
                                    goodsAndSkuList.setGoodsBuyNum(String.valueOf(totalNum));
                                    goodsAndSkuList.setGoodsId(mGoodsId);
                                    goodsAndSkuLists.add(goodsAndSkuList);
                                }
                            }
                            // A single buy settles each selected SKU through toTourBalance with
                            // flag 2 and the same quantity.
                            for (GoodsDetailBean.DataBean.GoodSkuListBean goodSkuListBean : skuList) {
                                if (goodSkuListBean.isIsselect()) {
                                    toTourBalance(2, null, mGoodsId, goodSkuListBean.getSkuId(), String.valueOf(totalNum));
                                }
                            }
                            break;
                        // A new group settles each selected SKU with flag 0 and no tourId.
                        case 2:
                            //新开团购买
                            for (GoodsDetailBean.DataBean.GoodSkuListBean goodSkuListBean : skuList) {
                                if (goodSkuListBean.isIsselect()) {
                                    toTourBalance(0, null, mGoodsId, goodSkuListBean.getSkuId(), String.valueOf(totalNum));
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Closes the SKU popup only when one exists and is showing.
     */
    private void dismissPop() {
        if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
            mSkuPopupWindow.dismiss();
        }
    }
}
