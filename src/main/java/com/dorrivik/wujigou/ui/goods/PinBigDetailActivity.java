/*
 * Shows one group-buy goods item and lets the user collect the item or its shop, share it, chat
 * with the shop, file an appeal and buy it through a spec popup. onCreate reads the goods id from
 * the intent, initView sets up the tab-anchored scroll view and the comment list, and loadData
 * fetches the detail. setGoodsDetail must run before the comment, find-good and shop
 * recommendation requests, because it stores the shop id they send. The loaded GoodsDetailBean and
 * the sku list copied from it are shared state, read later by click handlers, the share flow and
 * the nested SkuPopupWindow. Buying goes from the popup's selection to toGoBalance and then to the
 * order confirmation screen.
 */
package com.dorrivik.wujigou.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dorrivik.wujigou.view.LabelSpan;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.dorrivik.wujigou.view.ViewPagerIndicator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class PinBigDetailActivity extends BaseActivity {
    /**
     * Last detail response. It stays null until getGoodsDetail succeeds, and the menu appeal,
     * share, chat and SkuPopupWindow paths all read it without reloading.
     */
    GoodsDetailBean mGoodsDetailBean;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_collect)
    DrawableTextView tvGoodsCollect;
    @BindView(R.id.tv_goods_share)
    DrawableTextView tvGoodsShare;
    @BindView(R.id.tv_max_buyNum)
    TextView tvMaxBuyNum;
    @BindView(R.id.tv_goodsCurPrice)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_goodsUnit)
    TextView tvGoodsUnit;
    @BindView(R.id.tv_complete_per)
    TextView tvCompletePer;
    @BindView(R.id.tv_goodsOrigPrice)
    TextView tvGoodsOrigPrice;//原价
    @BindView(R.id.tv_target_num)
    TextView tvTargetNum;
    @BindView(R.id.tv_active_start)
    TextView tvActiveStart;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
    @BindView(R.id.vp_factory_recommend)
    ViewPager vpFactoryRecommend;
    @BindView(R.id.ll_indicator_factory_recommend)
    LinearLayout llIndicatorFactoryRecommend;
    @BindView(R.id.tv_factory_recommend_more)
    TextView tvFactoryRecommendMore;//更多
    @BindView(R.id.ll_factory_recommend)
    LinearLayout llFactoryRecommend;
    @BindView(R.id.vp_find_good)
    ViewPager vpFindGood;
    @BindView(R.id.ll_indicator_find_good)
    LinearLayout llIndicatorFindGood;
    @BindView(R.id.tv_find_good_more)
    TextView tvFindGoodMore;//更多
    @BindView(R.id.ll_find_good)
    LinearLayout llFindGood;
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;//图文详情图片
    @BindView(R.id.ll_goods_detail_img)
    LinearLayout llGoodsDetailImg;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tabScrollView)
    TabWithScrollView tabScrollView;
    @BindView(R.id.iv_factory_logo)
    ImageView ivFactoryLogo;//店铺logo
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;//店名
    @BindView(R.id.tv_factory_grade)
    TextView tvFactoryGrade;//店铺评分
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance; //距离
    @BindView(R.id.tv_factory_collect)
    TextView tvFactoryCollect;
    @BindView(R.id.tv_factory_location)
    DrawableTextView tvFactoryLocation;//店铺地址
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.ll_to_factory) //进店
    LinearLayout llToFactory;
    @BindView(R.id.ll_factory_collect) //店铺收藏
    LinearLayout llFactoryCollect;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_goods_bottom_btn)
    LinearLayout llGoodsBottomBtn;
    @BindView(R.id.tv_bottom_buy)
    TextView tvBottomBuy;
    @BindView(R.id.tv_bottom_factory)
    DrawableTextView tvBottomFactory;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    @BindView(R.id.fl_goods_stop_warning)
    FrameLayout flGoodsStopWarning;
    @BindView(R.id.fl_distribut)
    FrameLayout flDistribut;
    @BindView(R.id.tv_distribut)
    TextView tvDistribut;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_to_factory)
    TextView tvToFactory;

    /**
     * Measured banner height in pixels. It is the scroll distance over which the toolbar and tab
     * bar fade from transparent to opaque in setBgAlphaChange.
     */
    private int mGradualHeight;
    /**
     * mGoodsId comes from the launching intent. mShopId and mShareUrl are filled only once the
     * detail response arrives, so mShopId is still null for any request sent earlier.
     */
    private String mGoodsId, mShopId, mShareUrl;
    /**
     * Tab titles, in the same order as the anchor views registered in initView. Tab i scrolls to
     * anchor i, so both lists must change together.
     */
    private String[] mTabList = {"商品", "评价", "推荐", "详情"};
    /**
     * Holds references to the same sku objects as the detail bean, in the same order. The popup
     * sets selection flags and counts on these objects.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> mSkuList;
    private SkuPopupWindow mSkuPopupWindow;
    /**
     * Mode passed to SkuPopupWindow. It is the only value the popup's purchase switch acts on.
     */
    public final int BUY_GOODS = 1;
    /**
     * Set from the detail's shop id and used as the C2C peer id when opening chat. While it is
     * null, the customer service button does nothing.
     */
    private String mShopRcToken;
    /**
     * The two collect flags mirror the server state and are flipped after each successful collect
     * call. isGoodsStopWarning is set only when goodsState is "1" and is never cleared, so it
     * blocks buying for the life of the screen.
     */
    private boolean isCollectedGoods, isCollectedShop, isGoodsStopWarning; //是否收藏
    /**
     * Backs mCommentAdapter. setComment keeps at most one entry in it, and the all-comments click
     * checks it before opening the list.
     */
    private List<GoodsCmtListBean.DataBeanX.Comment> mCommentList;
    private CommentAdapter mCommentAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_pin_big_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    /**
     * The goods id must be read before loadData, because getGoodsDetail sends it. With no extras
     * the id stays null and the request is sent with null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        if (getIntent().getExtras() != null) {
            mGoodsId = getIntent().getExtras().getString("goodsId");
        }
        initView();
        loadData();
    }

    private void initView() {
        // The offset is the toolbar's measured height plus the status bar plus 5dp. It pushes the
        // tab scroll view below the overlaid toolbar.
        int toolbarHeight = SizeUtils.getMeasuredHeight(toolbar) + BarUtils.getStatusBarHeight();
        toolbarHeight += SizeUtils.dp2px(5);
        // Measured here, before any data, so its value depends on how the banner lays out while
        // empty.
        mGradualHeight = SizeUtils.getMeasuredHeight(banner);
        // Both the tabs and the toolbar start fully transparent, matching what setBgAlphaChange
        // produces at scrollY 0.
        tabLayout.setAlpha(0.0f);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        //商品评论列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerComment.setLayoutManager(manager);
        // Nested scrolling is off so the comment list scrolls with the outer TabWithScrollView
        // instead of on its own.
        recyclerComment.setNestedScrollingEnabled(false);
        mCommentList = new ArrayList<>();
        mCommentAdapter = new CommentAdapter(mCommentList);
        recyclerComment.setAdapter(mCommentAdapter);

        //tab锚点
        List<View> anchorList = new ArrayList<>();
        // Anchor order (banner, comments, recommendations, detail image) must match mTabList.
        // setupWithTabLayout then links each tab to its section.
        anchorList.add(llBanner);
        anchorList.add(llGoodsComment);
        anchorList.add(llRecommend);
        anchorList.add(llGoodsDetailImg);
        tabScrollView.setAnchorList(anchorList);
        for (String title : mTabList) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(toolbarHeight);
        // Every scroll reports its new vertical offset here, which drives the toolbar fade.
        tabScrollView.setOnScrollCallback((scrollX, scrollY, oldX, oldY) -> {
                    setBgAlphaChange(scrollY, mGradualHeight);
                }
        );
    }

    //标题透明渐变
    private void setBgAlphaChange(int scrollY, float mGradualHeight) {
        // scrollY is divided by a float, so the division is fractional. For example, with a 600px
        // banner: scrollY 150 gives alpha 0.25, so the tabs are hidden and the toolbar alpha is
        // (int)(255*0.25)=63; scrollY 300 gives 0.5, so the tabs show and the toolbar alpha is
        // 127. At or past 600 both are fully opaque, and at 0 or less both are fully transparent.
        if (scrollY <= 0) {
            tabLayout.setAlpha(0.0f);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        } else if (scrollY < mGradualHeight) {
            float alpha = scrollY / mGradualHeight;
            // Below 0.3 the tab bar is removed from layout altogether, so faint, barely visible
            // tabs cannot be tapped. The last branch shows the tab bar again at full alpha.
            if (alpha > 0.3f) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            tabLayout.setAlpha(alpha);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255 * alpha)));
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setAlpha(1.0f);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 255));
        }
    }

    private void loadData() {
        // The loading indicator is stopped only by getGoodsDetail's callbacks. The three follow-up
        // requests never touch it.
        startLoading();
        getGoodsDetail();

    }

    //获取商品详情
    private void getGoodsDetail() {
        // The detail call passes the user id, the goods id, the fixed type 7 and the current
        // coordinates. The response is observed on the main thread because every handler updates
        // views.
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), mGoodsId, 7, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // setGoodsDetail runs first because it stores mShopId. Both getNgGoodsList
                        // and getRecommendGoodsList read it.
                        setGoodsDetail(bean);
                        getGoodsCmtList();//获取评论列表数据
                        getNgGoodsList();//找好货列表
                        getRecommendGoodsList(mShopId); //查询该商品的店铺推荐列表

                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // All three outcomes stop the loader. Calling stopLoading more than once,
                        // for example from onFailed and then onFinish, must be harmless.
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

    //获取商品评论列表
    private void getGoodsCmtList() {
        // Asks for the first page of comments with the literal "0" argument. Failures are ignored,
        // so the comment section keeps its layout defaults.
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

    //查询该商品的店铺推荐列表
    private void getRecommendGoodsList(String shopId) {
        // Asks for page 1 of the shop's recommended goods. The section stays as laid out when the
        // call fails, because no handler hides it.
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

    //找好货列表
    private void getNgGoodsList() {
        // Sends the shop id and coordinates with the literal "0" and two null arguments. Errors
        // are ignored.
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

    //设置商品详情
    private void setGoodsDetail(GoodsDetailBean bean) {
        // A new list is built on each load, but addAll copies references. Selection flags set in
        // the popup therefore land on the bean's own sku objects, and indexes line up with
        // getGoodsSku().
        mSkuList = new ArrayList<>();
        mSkuList.addAll(bean.getData().getGoodsSku());
        mGoodsDetailBean = bean;
        mShopId = bean.getData().getShopId();
        mShareUrl = bean.getData().getShareUrl();
        // The chat peer id is the shop id itself.
        mShopRcToken = bean.getData().getShopId();
        // Any nonzero value counts as collected.
        isCollectedGoods = bean.getData().getIsCollect() != 0;
        isCollectedShop = bean.getData().getShopCollect() != 0;
        // Only goodsState "1" shows the stop banner and blocks buying. Other values leave both as
        // they were.
        if (!TextUtils.isEmpty(bean.getData().getGoodsState()) && bean.getData().getGoodsState().equals("1")) {
            isGoodsStopWarning = true;
            flGoodsStopWarning.setVisibility(View.VISIBLE); //商品已临时下架
        }

        setBanner(bean.getData().getGoodsImg()); //图片轮播
        // The LabelSpan covers characters 0 to 2, which is exactly the two-character prefix added
        // in front of the name. The prefix is drawn as a label instead of plain text.
        LabelSpan cb = new LabelSpan(Store.getContext().getApplicationContext(), "拼团");
        String com = "团拼" + bean.getData().getGoodsName();
        cb.setRightMarginDpValue(5);
        SpannableString spannableStr = new SpannableString("" + com);
        spannableStr.setSpan(cb, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(spannableStr);
        tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(bean.getData().getGoodsCurPrice())); //现价
        tvGoodsUnit.setText(String.format("/%s", bean.getData().getGoodsUnit()));
        tvMaxBuyNum.setText(bean.getData().getMaxbuynum()); //每人限购

        // goSales must be non-null and parse as an int. If getGoRatio returns "0.456", for
        // example, the text is (int)(45.6)=45%. Any ratio of 1 or more is capped at "100%".
        if (bean.getData().getGoSales().equals("0")) {
            tvCompletePer.setText("0%");
        } else {
            String goRatio = NumberUtils.getGoRatio(Integer.parseInt(bean.getData().getGoSales()), bean.getData().getGoNum());
            if (Double.parseDouble(goRatio) >= 1) {
                tvCompletePer.setText("100%");
            } else {
                int per = (int) (Double.parseDouble(goRatio) * 100);
                tvCompletePer.setText(per + "%"); //完成度
            }
        }
        tvTargetNum.setText(String.valueOf(bean.getData().getGoNum())); //目标数量

        // Both branches set the same text; only the icon shows the collected state.
        if (isCollectedGoods) {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select), null, null);
            tvGoodsCollect.setText("收藏");
        } else {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal), null, null);
            tvGoodsCollect.setText("收藏");
        }
        Glide.with(this).load(bean.getData().getShopLogo()).apply(OptionsUtils.transform(this, 4)).into(ivFactoryLogo); //店铺头像
        tvFactoryName.setText(bean.getData().getShopName());//店名
        tvFactoryLocation.setText(bean.getData().getDetailaddr()); //店铺地址
        // The shop rating is formatted with a percent sign appended, into the score string
        // resource.
        tvFactoryGrade.setText(String.format(GlobalUtils.getString(R.string.score), bean.getData().getShopRate() + "%")); //店铺评分
        // Distance is in meters and must parse as a double. For example, "250" shows "250m", "50"
        // shows the "<100m" text, and "1500" goes through stringToDoubleToDistance and gets "km"
        // appended. A negative value falls to the last branch and is shown raw. An empty distance
        // leaves the view untouched.
        if (!TextUtils.isEmpty(bean.getData().getShopDistance())) {
            if (Double.parseDouble(bean.getData().getShopDistance()) >= 1000) {
                Double km = NumberUtils.stringToDoubleToDistance(bean.getData().getShopDistance());
                tvShopDistance.setText(km + "km");//距离
            } else if (Double.parseDouble(bean.getData().getShopDistance()) >= 0 && Double.parseDouble(bean.getData().getShopDistance()) < 100) {
                tvShopDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m")); //距离
            } else {
                tvShopDistance.setText(bean.getData().getShopDistance() + "m"); //距离
            }
        }

        if (isCollectedShop) {
            tvFactoryCollect.setText("已收藏");
        } else {
            tvFactoryCollect.setText("收藏店铺");
        }
        // Starts the countdown for the activity's start or end time, as described in refreshTime.
        refreshTime(bean.getData().getGoStartTime(), bean.getData().getGoEndTime());//活动时间
        // shopdisstate must be non-null. Any value other than "0" means no delivery. With "0",
        // delivery is offered only when distribut is "0", and an empty fee is shown as 0.
        if (!bean.getData().getShopdisstate().equals("0")) {
            //暂不配送
            tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
        } else {
            if (!TextUtils.isEmpty(bean.getData().getDistribut()) && bean.getData().getDistribut().equals("0")) {
                if (!TextUtils.isEmpty(bean.getData().getDisfee())) {
                    tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut), NumberUtils.stringToDoublePrice(bean.getData().getDisfee())));
                } else { //配送费为空 免费配送
                    tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut), "0"));
                }
                tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut));
            } else { //暂不配送
                tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
                tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
            }
        }

        // The detail image is loaded last, after every text field is set.
        setGoodsDesc(bean); //图文详情
    }

    //设置图片轮播
    private void setBanner(List<String> urls) {
        // With no image URLs the banner is never configured or started.
        if (ListUtil.isEmpty(urls)) {
            return;
        }
        // The list is copied into an ArrayList because putStringArrayList needs one. The click
        // handler then passes the whole list plus the tapped index to the photo viewer.
        ArrayList<String> images = new ArrayList<>(urls);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.isAutoPlay(true);
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("images", images);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);

            }
        });
        // start must come after the loader, images and listener are set, so it sees the final
        // configuration.
        banner.start();
    }

    //刷新活动时间
    private void refreshTime(final String goStartTime, final String goEndTime) {
        // Both times are needed. For example, with a start 10 minutes away and an end 2 hours
        // away, the grey countdown runs 10 minutes; its end listener then calls this method again,
        // which now finds the start passed and shows the red countdown to the end, about 1h50m.
        if (TextUtils.isEmpty(goStartTime) || TextUtils.isEmpty(goEndTime)) {
            return;
        }
        try {
            long startTime = TimeUtils.string2Millis(goStartTime);
            long endTime = TimeUtils.string2Millis(goEndTime);
            // A start time that has passed means the activity is running, so the countdown targets
            // the end time.
            if (startTime - System.currentTimeMillis() < 0) { //活动是否已开始
                tvActiveStart.setText("距离结束");
                tvActiveStart.setTextColor(getResources().getColor(R.color.color_font_red));
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_font_red)))
                        .build();
                countdownView.dynamicShow(dynamicConfig);
                // The remaining time is computed from the clock at this moment, not at load time.
                countdownView.start(endTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // After the end countdown finishes, the label changes and the countdown
                        // view is hidden for the rest of the screen's life.
                        tvActiveStart.setText("活动已结束");
                        countdownView.setVisibility(View.GONE);
                    }
                });
            } else {
                tvActiveStart.setText("距离开始");
                tvActiveStart.setTextColor(getResources().getColor(R.color.color_84));
                DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.color_84)))
                        .build();
                countdownView.dynamicShow(dynamicConfig);
                countdownView.start(startTime - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Calling refreshTime again recomputes against the current time, which
                        // switches to the end countdown.
                        refreshTime(goStartTime, goEndTime);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //图文详情
    private void setGoodsDesc(GoodsDetailBean bean) {
        // An empty description URL leaves the detail image empty.
        if (TextUtils.isEmpty(bean.getData().getGoodsDesc())) { //没有图文详情的
            return;
        }
        // downloadOnly fetches the file to Glide's cache, then the whole file is decoded into one
        // full-size bitmap. Both listener methods return false, so Glide finishes the request as
        // usual. A failed download leaves the image empty.
        Glide.with(this)
                .downloadOnly()
                .load(bean.getData().getGoodsDesc())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try (FileInputStream in = new FileInputStream(resource)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            ivDetailImg.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    //设置评论
    private void setComment(GoodsCmtListBean bean) {
        // The list is cleared first so a repeated call does not pile up entries. Only the first
        // returned comment is shown; the rest are reached through the all-comments link.
        mCommentList.clear();
        if (!ListUtil.isEmpty(bean.getData().getCommentList())) {
            tvEmptyComment.setVisibility(View.GONE);
            recyclerComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.VISIBLE);
            mCommentList.add(bean.getData().getCommentList().get(0));
            mCommentAdapter.notifyDataSetChanged();
        } else {
            tvEmptyComment.setVisibility(View.VISIBLE);
            recyclerComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        }
    }

    //商品推荐
    private void setFactoryRecommend(NearGoodsListBean bean) {
        // An empty result hides the whole section and no pager is built.
        if (ListUtil.isEmpty(bean.getData().getGoodsList())) {
            llFactoryRecommend.setVisibility(View.GONE);
            return;
        }
        llFactoryRecommend.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = vpFactoryRecommend.getLayoutParams();
        // The pager height fits one row of three cards. For example, a 1080px screen at density 3:
        // (1080-120)/3 + 138 = 458px.
        layoutParams.height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        vpFactoryRecommend.setLayoutParams(layoutParams);

        //组装商品数据
        List<NearGoodsListBean.DataBeanX.GoodsListBean> list = bean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> goodsBeanss = new ArrayList<>();
        // Goods are split into pages of three, capped at nine. For example, 7 items give pages
        // [0,3), [3,6) and [6,7), and 12 items give three full pages. The pages are subList views
        // over the response's list.
        if (list.size() <= 3) {
            goodsBeanss.add(list.subList(0, list.size()));
        } else if (list.size() <= 6) {
            goodsBeanss.add(list.subList(0, 3));
            goodsBeanss.add(list.subList(3, list.size()));
        } else {
            goodsBeanss.add(list.subList(0, 3));
            goodsBeanss.add(list.subList(3, 6));
            goodsBeanss.add(list.subList(6, list.size() <= 9 ? list.size() : 9)); //最多展示9个商品
        }
        ViewPagerIndicator indicator = new ViewPagerIndicator(this);
        indicator.setCellCount(goodsBeanss.size());
        indicator.setCurrentPosition(0);
        // A new indicator is appended each time this runs.
        llIndicatorFactoryRecommend.addView(indicator);
        vpFactoryRecommend.addOnPageChangeListener(new ViewPagerChangeListener(indicator));
        RecommendPagerAdapter pagerAdapter = new RecommendPagerAdapter(this, goodsBeanss);
        vpFactoryRecommend.setAdapter(pagerAdapter);
    }

    //找好货
    private void setFindGood(NearGoodsListBean bean) {
        // Same paging and sizing rules as setFactoryRecommend, applied to the find-good pager.
        if (ListUtil.isEmpty(bean.getData().getGoodsList())) {
            llFindGood.setVisibility(View.GONE);
            return;
        }
        llFindGood.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = vpFindGood.getLayoutParams();
        layoutParams.height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        vpFindGood.setLayoutParams(layoutParams);

        //组装商品数据
        List<NearGoodsListBean.DataBeanX.GoodsListBean> list = bean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> goodsBeans = new ArrayList<>();
        if (list.size() <= 3) {
            goodsBeans.add(list.subList(0, list.size()));
        } else if (list.size() <= 6) {
            goodsBeans.add(list.subList(0, 3));
            goodsBeans.add(list.subList(3, list.size()));
        } else {
            goodsBeans.add(list.subList(0, 3));
            goodsBeans.add(list.subList(3, 6));
            goodsBeans.add(list.subList(6, list.size() <= 9 ? list.size() : 9)); //最多展示9个商品
        }
        ViewPagerIndicator indicator = new ViewPagerIndicator(this);
        indicator.setCellCount(goodsBeans.size());
        indicator.setCurrentPosition(0);
        llIndicatorFindGood.addView(indicator);
        vpFindGood.addOnPageChangeListener(new ViewPagerChangeListener(indicator));
        RecommendPagerAdapter pagerAdapter = new RecommendPagerAdapter(this, goodsBeans);
        vpFindGood.setAdapter(pagerAdapter);
    }

    //type 收藏类型(0商品 1店铺)  targetId商品或店铺当作目标  isCollect当前收藏状态
    private void collect(String type, String targetId, boolean isCollect) {
        // The request sends the opposite of the current state, so it toggles collect. Only after
        // success is the flag for the goods ("0") or the shop (any other type) flipped and the
        // view redrawn. A toast shows only when the item becomes collected. The progress dialog
        // opened in onStart is closed on every outcome.
        mApiHelper.collect(GlobalFun.getUserId(), type, targetId, !isCollect)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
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

    //结算
    private void toGoBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        // Sends the selected sku and count entries with the shop id. On success it opens order
        // confirmation with state 4, the response, the same entry list and the pickup phone
        // number.
        mApiHelper.toGoBalance(GlobalFun.getUserId(), mShopId, goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 4);
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                        bundle.putString("takePhoneNum", bean.getData().getTakePhoneNum());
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

    //登录云通讯后跳转到客服页面
    private void toTUIKit() {
        // Logs into the chat SDK with the stored rcToken and userId, then opens a plain C2C chat
        // with the shop. Unlike the logged-in branch in onViewClicked, this chat gets no goods
        // card.
        String rcToken = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");
        TIMManager.getInstance().login(userId, rcToken, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.show("用户云通讯登录失败，请点击重新登录");
            }

            @Override
            public void onSuccess() {
                ChatInfo info = new ChatInfo();
                info.setId(mShopRcToken);
                info.setType(TIMConversationType.C2C);
                Intent intent = new Intent(PinBigDetailActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", info);
                startActivity(intent);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The appeal needs a goods id and a login. It then reads the name, the first image, the
        // price and the shop name from the loaded detail, so it requires mGoodsDetailBean to be
        // loaded with at least one image.
        if (item.getItemId() == R.id.appeal) { //申诉
            if (mGoodsId == null || mGoodsDetailBean == null) {
                return false;
            }
            if (!GlobalFun.isLogin()) { //未登录
                ActivityUtils.startActivity(LoginActivity.class);
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mGoodsId);
            bundle.putString("goodsName", mGoodsDetailBean.getData().getGoodsName());
            bundle.putString("goodsImg", mGoodsDetailBean.getData().getGoodsImg().get(0));
            bundle.putString("goodsPrice", mGoodsDetailBean.getData().getGoodsCurPrice());
            bundle.putString("shopName", mGoodsDetailBean.getData().getShopName());
            ActivityUtils.startActivity(AppealMsgActivity.class, bundle);
        }


        // The appeal branch also falls through to the superclass, so its result is returned here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every bound click first requires a login; with none, the login screen opens and no other
     * case runs. The switch then dispatches by R.id constant, and several ids share a case.
     */
    @OnClick({2131297203, 2131297210, 2131297205, 2131297103, 2131296457, 2131296767, 2131296676, 2131297169,
            2131297167, 2131297168, 2131297297, 2131297166, 2131296775, 2131297334, 2131296812, 2131296955, 2131297137,
            2131296932, 2131297165, 2131297108, 2131296784, 2131297382, 2131296791, 2131297170, 2131296776, 2131297383,
            2131296792, 2131297172, 2131296777, 2131296802, 2131296673, 2131296785, 2131297047, 2131297121, 2131297120,
            2131297119})
    public void onViewClicked(View view) {
        if (!GlobalFun.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_all_comment: //全部评论
                // The comment list screen opens only if at least one comment was loaded.
                if (!ListUtil.isEmpty(mCommentList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mGoodsId);
                    ActivityUtils.startActivity(CommentListActivity.class, bundle);
                }
                break;
            case R.id.ll_factory_collect: //店铺收藏
            case R.id.tv_factory_collect:
                // Sends the current shop flag; collect flips it after the server accepts.
                collect("1", mShopId, isCollectedShop);
                break;
            case R.id.ll_to_factory: //进入店铺
            case R.id.tv_to_factory:
            case R.id.rl_factory:
            case R.id.tv_bottom_factory:
                // Until the detail has loaded, mShopId is null and the shop screen is not opened.
                if (mShopId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", mShopId);
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                }
                break;
            case R.id.tv_factory_recommend_more: //更多
                // This path has no null check, so before the detail loads it passes a null shop
                // id.
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", mShopId);
                ActivityUtils.startActivity(StoreRecommendListActivity.class, bundle1);
                break;
            case R.id.tv_find_good_more: //更多
                ActivityUtils.startActivity(FindGoodListActivity.class);
                break;
            case R.id.tv_goods_collect: //收藏
                collect("0", mGoodsId, isCollectedGoods);
                break;
            case R.id.tv_goods_share: //分享
                share();
                break;
            case R.id.tv_bottom_buy: //立即购买
                // The checks run in order: first a stopped goods item, then a missing sku list.
                // Both return early with a toast.
                if (isGoodsStopWarning) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }
                if (ListUtil.isEmpty(mSkuList)) {
                    ToastUtils.show("获取规格数据失败");
                    return;
                }
                // Any showing popup is dismissed first. A fresh one is then built on every tap, so
                // it always starts from the current shared sku list with quantity 1.
                if (null != mSkuPopupWindow && mSkuPopupWindow.isShowing()) {
                    mSkuPopupWindow.dismiss();
                }
                mSkuPopupWindow = new SkuPopupWindow(this, BUY_GOODS);
                mSkuPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_bottom_kefu: //客服
                // Without a chat login it logs in on a new thread through toTUIKit. Otherwise it
                // opens chat at once, with a goods card built from the loaded detail (minimum and
                // original price, type 7, empty activity text).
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
                    ChatInfo info = new ChatInfo();
                    info.setId(mShopRcToken);
                    info.setType(TIMConversationType.C2C);
                    ChatGoods chatGoods = null;
                    if (mGoodsDetailBean != null) {
                        chatGoods = new ChatGoods();
                        chatGoods.setGoodsId(mGoodsDetailBean.getData().getGoodsId());
                        // Uses the first goods image, so the detail must have at least one image.
                        chatGoods.setGoodsImg(ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg()) ? "" : mGoodsDetailBean.getData().getGoodsImg().get(0));
                        chatGoods.setGoodsName(mGoodsDetailBean.getData().getGoodsName());
                        chatGoods.setGoodsUnit(mGoodsDetailBean.getData().getGoodsUnit());
                        chatGoods.setGoodsPrice1(mGoodsDetailBean.getData().getGoodsMinPrice());
                        chatGoods.setGoodsPrice2(mGoodsDetailBean.getData().getGoodsOrigPrice());
                        chatGoods.setGoodsSales(mGoodsDetailBean.getData().getGoodsSales());
                        chatGoods.setGoodsType(7);
                        chatGoods.setActDesc("");
                    }
                    ActivityUtils.startChatActivityForGoods(this, info, chatGoods);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet; its cancel button just dismisses it. The share button downloads the
     * first goods image, scales it to 200x200 and merges it into a share picture. If a second
     * image exists, that one is downloaded too and merged with the first. The picture is shared
     * only when the sku list is non-empty. Errors are printed and no share happens.
     */
    private void share() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
        DrawableTextView share = inflate.findViewById(R.id.tv_share);
        TextView tv_finish_share = inflate.findViewById(R.id.tv_finish_share);
        tv_finish_share.setOnClickListener(v -> bottomSheetDialog.dismiss()); //取消


        share.setOnClickListener(v -> { //立即分享
            if (mGoodsDetailBean == null) {
                return;
            }
            // The minimum price is parsed once per tap, before any download, and captured by both
            // merge paths.
            double curPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsMinPrice()));
            Glide.with(this)
                    .downloadOnly()
                    .load(mGoodsDetailBean.getData().getGoodsImg().get(0))
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try (FileInputStream in = new FileInputStream(resource)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                // The original decoded bitmap is recycled unless the scale
                                // returned it. The 200x200 copy stays alive because the
                                // two-image path merges it later.
                                Bitmap temp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                if (temp != bitmap) bitmap.recycle();
                                // Zero or one image takes the single-image merge. Two or more take
                                // the nested download.
                                if (mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                                    if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                        Bitmap shareImg = ImageUtils.mergeBitmap(temp, 5, mGoodsDetailBean.getData().getGoodsName(), String.valueOf(curPrice + "/" + mGoodsDetailBean.getData().getGoodsUnit()), "拼团");
                                        // The share call is posted to the main-thread handler from
                                        // Store rather than called inside the Glide callback.
                                        Store.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShareUtils.WXshare(PinBigDetailActivity.this, mGoodsDetailBean.getData().getShopName(), mGoodsDetailBean.getData().getGoodsId(), 5, shareImg);
                                            }
                                        });
                                    }
                                } else {
                                    //有第二张图时与第一张图合并后分享
                                    Store.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The second download is started from a posted
                                            // Runnable, not inside the first listener's callback.
                                            Glide.with(PinBigDetailActivity.this)
                                                    .downloadOnly()
                                                    .load(mGoodsDetailBean.getData().getGoodsImg().get(1))
                                                    .listener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            try (FileInputStream in1 = new FileInputStream(resource)) {
                                                                Bitmap bitmap1 = BitmapFactory.decodeStream(in1);
                                                                Bitmap temp1 = Bitmap.createScaledBitmap(bitmap1, 200, 200, true);
                                                                if (temp1 != bitmap1) bitmap1.recycle();
                                                                if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                                                    // The same merge as the single-image path, but with
                                                                    // both scaled images.
                                                                    Bitmap shareImg = ImageUtils.mergeBitmap(temp, temp1, 5, mGoodsDetailBean.getData().getGoodsName(), String.valueOf(curPrice + "/" + mGoodsDetailBean.getData().getGoodsUnit()), "拼团");
                                                                    Store.getHandler().post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ShareUtils.WXshare(PinBigDetailActivity.this, mGoodsDetailBean.getData().getShopName(), mGoodsDetailBean.getData().getGoodsId(), 5, shareImg);
                                                                        }
                                                                    });
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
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

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }
                    }).preload();
        });
    }

    //规格选择弹窗
    class SkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Bottom popup for picking one sku and a quantity. Its views are bound by ButterKnife.bind
         * in the constructor. It shares mSkuList with the activity, and confirming sends the
         * selected sku to toGoBalance.
         */
        @BindView(R.id.tv_sku_goods_name)
        TextView tvSkuGoodsName;
        @BindView(R.id.tv_sku_price)
        TextView tvSkuPrice;
        @BindView(R.id.tv_sku_unit)
        TextView tvSkuUnit;
        @BindView(R.id.tv_sku_orig_price)
        TextView tvSkuOrigPrice;//原价
        @BindView(R.id.recycler_sku)
        RecyclerView recyclerSku;
        @BindView(R.id.iv_sum_reduce)
        ImageView ivSumReduce;
        @BindView(R.id.edit_select_num)
        EditText editSelectNum;
        @BindView(R.id.iv_sum_add)
        ImageView ivSumAdd;
        @BindView(R.id.tv_to_purchase_order)
        TextView tvToPurchaseOrder;
        @BindView(R.id.ll_sum)
        LinearLayout llSum;
        @BindView(R.id.ll_sku)
        LinearLayout llSku;

        @BindView(R.id.view)
        View view;

        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;

        GoodsSkuAdapter mSkuAdapter;
        /**
         * Quantity to buy; it starts at 1. The quantity field's watcher and the plus and minus
         * buttons update it, and confirming reads it again from the field.
         */
        private int totalNum = 1;
        private Context context;
        private int type;
        /**
         * The same list object as mSkuList, not a copy.
         */
        private List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList;

        public SkuPopupWindow(Context context, int type) {
            super(context);
            this.context = context;
            this.type = type;
            skuList = mSkuList;
            View view = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            ButterKnife.bind(this, view);
            tvSkuGoodsName.setText(mGoodsDetailBean.getData().getGoodsName());
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsCurPrice())));
            tvSkuUnit.setText(String.format("/%s", mGoodsDetailBean.getData().getGoodsUnit()));
            // When the goods has no images, the default sku image is not loaded.
            if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg())) {
                // Shows the first sku's image by default. The buy button checks for an empty sku list
                // before creating the popup, so index 0 exists.
                Glide.with(mActivity)
                        .load(mGoodsDetailBean.getData().getGoodsSku().get(0).getGoodsImg()) //商品默认图片
                        .apply(OptionsUtils.transform(mActivity, 4))
                        .into(ivSkuImg);
            }
            // This text is set before the watcher is attached, so it does not change totalNum. The
            // later setText("1") fires the watcher and sets totalNum to 1.
            editSelectNum.setText(mGoodsDetailBean.getData().getShopCartNum());
            editSelectNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text keeps the last value of totalNum. Otherwise the field's text is
                    // parsed as an int.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        totalNum = Integer.parseInt(editable.toString());
                    }
                }
            });
            //加载sku
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerSku.setLayoutManager(manager);
            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            mSkuAdapter = new GoodsSkuAdapter(skuList);
            mSkuAdapter.setOnItemChildClickListener(this); //规则sku点击侦听
            recyclerSku.setAdapter(mSkuAdapter);
            setPopupWindow(view);
            editSelectNum.setText("1");
            setSelectItem();
        }

        /**
         * Makes sure one sku is selected. For example, flags [F,F] give [T,F] and the adapter is
         * refreshed. Flags [F,T] first set index 0, then clear it on reaching index 1, and return
         * before notifyDataSetChanged, giving [F,T].
         */
        private void setSelectItem() {
            if (!ListUtil.isEmpty(skuList)) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isIsselect()) {
                        if (i != 0) {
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
         * It is full width and sized to its content. Keyboard input is needed and resizes the
         * window, so the quantity field stays reachable. Focus, outside touch and a background
         * drawable together let taps outside dismiss it. The activity dims to 0.5 while it is
         * open, and PpwDismissListener brings it back to 1.
         */
        private void setPopupWindow(View view) {
            this.setContentView(view);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
            this.setOnDismissListener(new PinBigDetailActivity.PpwDismissListener());
            this.setAnimationStyle(R.style.AnimBottom);
            // The root consumes every touch. A release above the top of the sku area dismisses the
            // popup, so tapping the empty space at the top closes it.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int height = view.findViewById(R.id.ll_sku).getTop();
                    final int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                        //点击规格区域上方空白处关闭
                        dismiss();
                    }
                    return true;
                }

            });
        }

        /**
         * Price and image are read from the bean's goodsSku at the tapped position. Flags are set
         * on skuList at the same index, which matches because mSkuList was filled from getGoodsSku
         * in order. After this exactly one sku is selected.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsCurPrice())));
            Glide.with(mActivity)
                    .load(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsImg()) //商品默认图片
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
         * Plus and minus act on the first selected sku, storing the new count on it. Minus refuses
         * to go below 1. With no selection both show a toast. A click on the sku image matches no
         * case and does nothing.
         */
        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_sum_reduce://减
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            if (totalNum <= 1) {
                                ToastUtils.show("最少选择一件商品");
                                return;
                            }
                            totalNum--;
                            editSelectNum.setText(String.valueOf(totalNum));
                            skuList.get(i).setSelectNum(totalNum);
                            return;
                        }
                    }
                    ToastUtils.show("请选择商品规格");
                    break;
                case R.id.iv_sum_add: //加
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            totalNum++;

                            editSelectNum.setText(String.valueOf(totalNum));
                            skuList.get(i).setSelectNum(totalNum);
                            return;
                        }
                    }
                    ToastUtils.show("请选择商品规格");
                    break;
                case R.id.tv_to_purchase_order: //立即购买
                    // Empty text is rejected. Otherwise the trimmed text becomes totalNum, and
                    // every selected sku is sent with that same count and the activity's goods id.
                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }
                    totalNum = Integer.valueOf(editSelectNum.getText().toString().trim());
                    switch (type) {
                        case BUY_GOODS: //立即购买
                            ArrayList<GoodsAndSkuList> goodsAndSkuLists = new ArrayList<>();
                            for (GoodsDetailBean.DataBean.GoodSkuListBean bean : skuList) {
                                if (bean.isIsselect()) {
                                    GoodsAndSkuList goodsAndSkuList = new GoodsAndSkuList();
                                    goodsAndSkuList.setSkuId(bean.getSkuId());
                                    goodsAndSkuList.setGoodsBuyNum(String.valueOf(totalNum));
                                    goodsAndSkuList.setGoodsId(mGoodsId);
                                    goodsAndSkuLists.add(goodsAndSkuList);
                                }
                            }
                            toGoBalance(goodsAndSkuLists);
                            break;
                    }

                    break;

            }
        }
    }

    private void dismissPop() {
        // Dismisses only a popup that exists and is showing, so calling it at any time is
        // harmless.
        if (null != mSkuPopupWindow && mSkuPopupWindow.isShowing()) {
            mSkuPopupWindow.dismiss();
        }
    }

    /**
     * Sets the alpha of the activity's whole window, not of a single view. This is how the page
     * behind the popup is dimmed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha whenever the sku popup closes, whatever closed it.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
