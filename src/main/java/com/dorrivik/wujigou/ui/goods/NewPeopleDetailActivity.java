/*
 * Shows the detail page for a new-customer-exclusive goods item and lets the user buy one SKU of
 * it. onCreate reads the goods id from the intent extras, sets up the views, then requests the
 * goods detail. When the detail arrives it fills the banner, price, shop block and description
 * image, and only then starts three more requests: the comment preview, nearby goods and the
 * shop's recommendations. The detail response also fills the shared fields (mGoodsDetailBean,
 * mSkuList, mShopId, the collect flags) that the click handlers, share and SkuPopupWindow read
 * later. Tapping buy opens SkuPopupWindow, whose selection goes to newPmentBalance, which then
 * opens ConfirmOrderActivity.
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
import com.dorrivik.wujigou.ui.activity.PurchaseOrderActivity;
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
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 新人专享商品详情
 */

public class NewPeopleDetailActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife through these ids. initView and the setters below use them
     * directly, so binding must be done before initView runs.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Overlay made visible only when the detail's goodsState is "1". Nothing here hides it again.
     */
    @BindView(R.id.fl_goods_stop_warning)
    FrameLayout flGoodsStopWarning;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Scroll container that holds the four anchor sections and reports scroll offsets back to
     * setBgAlphaChange.
     */
    @BindView(R.id.tabScrollView)
    TabWithScrollView tabScrollView;
    @BindView(R.id.tv_goodsCurPrice)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_only)
    TextView tvOnly;
    @BindView(R.id.tv_goodsUnit)
    TextView tvGoodsUnit;
    /**
     * Only the top drawable of this view shows the collect state. Its text is "收藏" in both states.
     */
    @BindView(R.id.tv_goods_collect)
    DrawableTextView tvGoodsCollect;
    @BindView(R.id.tv_goods_share)
    DrawableTextView tvGoodsShare;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    /**
     * Anchor view for the SKU popup, which is shown at the bottom of the screen.
     */
    @BindView(R.id.ll_goods_bottom_btn)
    LinearLayout llGoodsBottomBtn;
    @BindView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
    @BindView(R.id.tv_to_factory)
    TextView tvToFactory;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Shows at most one comment, a preview taken from the first entry of the comment list.
     */
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.iv_factory_logo)
    ImageView ivFactoryLogo;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_factory_grade)
    TextView tvFactoryGrade;
    @BindView(R.id.tv_factory_location)
    DrawableTextView tvFactoryLocation;
    @BindView(R.id.tv_factory_collect)
    TextView tvFactoryCollect;
    @BindView(R.id.ll_to_factory)
    LinearLayout llToFactory;
    @BindView(R.id.ll_factory_collect)
    LinearLayout llFactoryCollect;
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_factory_recommend)
    LinearLayout llFactoryRecommend;
    @BindView(R.id.tv_factory_recommend_more)
    TextView tvFactoryRecommendMore;
    /**
     * Holds pages of up to three of the shop's recommended goods. Its height is set in
     * setFactoryRecommend.
     */
    @BindView(R.id.vp_factory_recommend)
    ViewPager vpFactoryRecommend;
    @BindView(R.id.ll_find_good)
    LinearLayout llFindGood;
    @BindView(R.id.tv_find_good_more)
    TextView tvFindGoodMore;
    @BindView(R.id.vp_find_good)
    ViewPager vpFindGood;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.ll_goods_detail_img)
    LinearLayout llGoodsDetailImg;
    @BindView(R.id.tv_bottom_factory)
    DrawableTextView tvBottomFactory;
    @BindView(R.id.tv_bottom_buy)
    TextView tvBottomBuy;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    /**
     * Receives the bitmap decoded from the downloaded goodsDesc file in setGoodsDesc.
     */
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;
    /**
     * Container that receives the page indicator created in setFactoryRecommend. setFindGood uses
     * the next container in the same way.
     */
    @BindView(R.id.ll_indicator_factory_recommend)
    LinearLayout llIndicatorFactoryRecommend;
    @BindView(R.id.ll_indicator_find_good)
    LinearLayout llIndicatorFindGood;

    /**
     * Tab titles in the same order as the anchor views added in initView. The two lists must stay
     * aligned for each tab to scroll to its section.
     */
    private String[] mTabList = {"商品", "评价", "推荐", "详情"};
    /**
     * Scroll distance over which the toolbar and tabs fade in. It is taken from the banner's
     * measured height.
     */
    private int mGradualHeight;
    /**
     * Backing list shared with mCommentAdapter. It is mutated in place and then the adapter is
     * notified, so the list must not be replaced.
     */
    private List<GoodsCmtListBean.DataBeanX.Comment> mCommentList;
    private CommentAdapter mCommentAdapter;
    private String mGoodsId;//商品id
    private String mShopId;//商店id
    /**
     * Peer id used for the C2C chat. setGoodsDetail fills it with the shop id.
     */
    private String mShopRcToken;
    private String mShareUrl;
    private boolean isCollectedGoods;//是否收藏商品
    private boolean isCollectedShop;//是否收藏店铺
    /**
     * Once set true it blocks tv_bottom_buy. This class never resets it to false.
     */
    private boolean isGoodsStopWarning;//是否警告下架
    /**
     * Null until the detail request succeeds. The appeal menu, share and SkuPopupWindow all
     * dereference it.
     */
    GoodsDetailBean mGoodsDetailBean;
    /**
     * A new list is created on every setGoodsDetail call. SkuPopupWindow keeps this same instance,
     * so the isselect flags on its beans carry over from one popup to the next.
     */
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> mSkuList;
    /**
     * Replaced with a new popup on every buy tap.
     */
    private SkuPopupWindow mSkuPopupWindow;

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_people_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        if (getIntent().getExtras() != null) {
            mGoodsId = getIntent().getExtras().getString("goodsId");
        }
        // initView must run before loadData, because the comment callback clears mCommentList and
        // notifies mCommentAdapter, and initView creates both.
        initView();
        loadData();
    }

    private void initView() {
        // Offset equal to toolbar height plus status bar height plus 5dp. For example, 168 + 72 +
        // 15 = 255 px at density 3. The scroll view is moved down by this amount so its content
        // starts below the toolbar.
        int i = SizeUtils.getMeasuredHeight(toolbar) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5);
        // Despite its name, labelWidth holds the banner's measured height.
        int labelWidth = SizeUtils.getMeasuredHeight(banner);
        mGradualHeight = labelWidth;
        // Starts fully transparent, which matches the scrollY <= 0 state of setBgAlphaChange.
        tabLayout.setAlpha(0);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerComment.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the comment list moves with the outer
        // TabWithScrollView instead of scrolling on its own.
        recyclerComment.setNestedScrollingEnabled(false);
        mCommentList = new ArrayList<>();
        mCommentAdapter = new CommentAdapter(mCommentList);
        recyclerComment.setAdapter(mCommentAdapter);

        // Anchor sections, in the same order as mTabList: goods, comments, recommendations, detail
        // image.
        List<View> list = new ArrayList<View>();
        list.add(llBanner);
        list.add(llGoodsComment);
        list.add(llRecommend);
        list.add(llGoodsDetailImg);
        tabScrollView.setAnchorList(list);
        for (String s : mTabList) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(i);
        // Only scrollY is used. The other offsets from the callback are ignored.
        tabScrollView.setOnScrollCallback((scrollX, scrollY, oldScrollX, oldScrollY) -> setBgAlphaChange(scrollY, mGradualHeight));
    }

    /**
     * Maps the vertical scroll offset to tab and toolbar opacity in three ranges. At or above zero
     * scroll the header is transparent; between zero and gradualHeight opacity rises linearly;
     * beyond gradualHeight it is fully opaque. Example with gradualHeight 600: scrollY 300 gives
     * alpha 0.5, so the tabs are visible and the toolbar alpha is 127. scrollY 120 gives alpha
     * 0.2, so the tabs are GONE.
     */
    private void setBgAlphaChange(int scrollY, float gradualHeight) {
        // This branch only sets alpha. Visibility keeps whatever the middle branch last set.
        if (scrollY <= 0) {
            tabLayout.setAlpha(0);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        } else if (scrollY < gradualHeight) {
            // gradualHeight is a float, so this is a floating-point division and not an integer
            // one that would always give 0.
            float alpha = scrollY / gradualHeight;
            if (alpha > 0.3f) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            tabLayout.setAlpha(alpha);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (alpha * 255)));
        } else {
            // Past the banner the header is fully opaque and the tab bar is shown again.
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setAlpha(1f);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 255));
        }
    }

    private void loadData() {
        // The loading indicator started here is stopped only by the detail request's observer
        // callbacks.
        startLoading();
        getNewPmentDetail();
    }

    /**
     * Requests the goods detail with the user id, goods id, a fixed 9 and the current coordinates.
     * On success it fills the page and then starts the other requests. The recommendation request
     * needs the shop id from this response, so it cannot run earlier.
     */
    private void getNewPmentDetail() {
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), mGoodsId, 9, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean goodsDetailBean) {
                        // setGoodsDetail runs first so that the shop id and other fields are in
                        // place before the follow-up requests.
                        setGoodsDetail(goodsDetailBean);
                        getGoodsCmtList();
                        getNgGoodsList();
                        getRecommendGoodsList(goodsDetailBean.getData().getShopId());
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
     * Copies ids and flags from the response into the shared fields, then fills the header, price,
     * shop block and distance views, and finally starts the description image download.
     */
    private void setGoodsDetail(GoodsDetailBean goodsDetailBean) {
        mSkuList = new ArrayList<>();
        mGoodsDetailBean = goodsDetailBean;
        mShopId = goodsDetailBean.getData().getShopId();//获取店铺id
        mShareUrl = goodsDetailBean.getData().getShareUrl();//分享地址
        mShopRcToken = goodsDetailBean.getData().getShopId();//商店id作为和商店用户聊天的id
        // The server sends 0 for not collected. Any other value is treated as collected.
        isCollectedGoods = goodsDetailBean.getData().getIsCollect() != 0;//0是没收藏，1是已收藏
        isCollectedShop = goodsDetailBean.getData().getShopCollect() != 0;//0是没收藏，1是已收藏
        mSkuList.addAll(goodsDetailBean.getData().getGoodsSku());
        // The isEmpty check guards against a null state before the comparison with "1".
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getGoodsState()) && goodsDetailBean.getData().getGoodsState().
                equals("1")) {//商品已下架
            isGoodsStopWarning = true;
            flGoodsStopWarning.setVisibility(View.VISIBLE);
        }

        setBanner(goodsDetailBean.getData().getGoodsImg());

        //构造一个LabelSpan，并设置相关属性
        LabelSpan labelSpan = new LabelSpan(Store.getContext().getApplicationContext(), "新人专享");
        String allWord = "新人专享" + goodsDetailBean.getData().getGoodsName();
        labelSpan.setRightMarginDpValue(5);
        SpannableString spannableString = new SpannableString(allWord + "");
        spannableString.setSpan(labelSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(spannableString);
        if (!ListUtil.isEmpty(goodsDetailBean.getData().getGoodsSku())) {
            // Shows the first SKU's cost price. If there are no SKUs the price view keeps its
            // layout text.
            tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(goodsDetailBean.getData().getGoodsSku().get(0).getGoodsCostPrice()));
        }
        // The unit is shown after a slash, so a unit of "box" is shown as "/box".
        tvGoodsUnit.setText("/" + goodsDetailBean.getData().getGoodsUnit());
        // Both branches set the same text; only the icon differs between collected and not
        // collected.
        if (isCollectedGoods) {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select), null, null);
            tvGoodsCollect.setText("收藏");
        } else {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal), null, null);
            tvGoodsCollect.setText("收藏");
        }
        Glide.with(this).load(goodsDetailBean.getData().getShopLogo()).
                apply(OptionsUtils.transform(this, 4))
                .into(ivFactoryLogo);
        tvFactoryName.setText(goodsDetailBean.getData().getShopName());
        tvFactoryLocation.setText(goodsDetailBean.getData().getDetailaddr());
        // The shop rate is shown with a percent sign in the score format string, so a rate of 98
        // is shown as "98%".
        tvFactoryGrade.setText(String.format(GlobalUtils.getString(R.string.score),
                goodsDetailBean.getData().getShopRate() + "%"));

        // Three ranges for the distance in metres. At 1000 or more the value is converted by
        // stringToDoubleToDistance and shown in km; from 0 up to 100 it is shown as "<100m";
        // anything else, such as "350", is shown raw as "350m". parseDouble throws if the string
        // is not numeric.
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getShopDistance())) {
            if (Double.parseDouble(goodsDetailBean.getData().getShopDistance()) >= 1000) {
                double v = NumberUtils.stringToDoubleToDistance(goodsDetailBean.getData().getShopDistance());
                tvShopDistance.setText(v + "km");
            } else if (Double.parseDouble(goodsDetailBean.getData().getShopDistance()) >= 0 && Double.parseDouble(goodsDetailBean.getData().getShopDistance()) < 100) {
                tvShopDistance.setText(String.format(GlobalUtils.getString(R.string.distance), "<100m"));
            } else {
                tvShopDistance.setText(goodsDetailBean.getData().getShopDistance() + "m");
            }
        }

        if (isCollectedShop) {
            tvFactoryCollect.setText("已收藏");
        } else {
            tvFactoryCollect.setText("收藏店铺");
        }
        // Started last, because the image download is asynchronous and only affects ivDetailImg.
        setGoodsDesc(goodsDetailBean);
    }

    /**
     * Configures and starts the auto-playing banner from the image URLs. A null or empty list
     * returns early and leaves the banner unstarted. Tapping a page opens PhotosActivity with the
     * full list and the tapped index.
     */
    private void setBanner(List<String> imgUrlList) {
        if (ListUtil.isEmpty(imgUrlList)) {
            return;
        }
        //放图片地址的集合
        List<String> images = new ArrayList<>(imgUrlList);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置自动轮播
        banner.isAutoPlay(true);
        //指示器样式
        banner.setBannerStyle(2);
        //指示器位置居右
        banner.setIndicatorGravity(7);
        //点击页面后的监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast holds because images was created above as an ArrayList.
                bundle.putStringArrayList("images", (ArrayList<String>) images);
                ActivityUtils.startActivity(PhotosActivity.class, bundle);
            }
        });
        //开始创建
        banner.start();
    }

    /**
     * Downloads the goodsDesc URL to a file through Glide's downloadOnly and decodes it into
     * ivDetailImg. Both listener methods return false, so Glide's own handling continues. A failed
     * download or decode leaves the image empty.
     */
    private void setGoodsDesc(GoodsDetailBean goodsDetailBean) {
        if (!TextUtils.isEmpty(goodsDetailBean.getData().getGoodsDesc())) {
            Glide.with(this).downloadOnly().load(goodsDetailBean.getData().getGoodsDesc()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);
                        Bitmap bmp = BitmapFactory.decodeStream(fis);
                        fis.close();
                        ivDetailImg.setImageBitmap(bmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        }
    }

    /**
     * Loads the comment list for this goods item and passes it to setComment. All errors are
     * ignored, so on failure the comment section keeps its layout state.
     */
    private void getGoodsCmtList() {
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
     * Loads the shop's recommended goods for the shop id from the detail response. Failures are
     * ignored and the section keeps its layout state.
     */
    private void getRecommendGoodsList(String shopId) {
        mApiHelper.getRecommendGoodsList(shopId, GlobalFun.getUserId(), null, 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean nearGoodsListBean) {
                        setFactoryRecommend(nearGoodsListBean);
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
     * Loads nearby goods for the user's current coordinates to fill the find-good section.
     * Failures are ignored.
     */
    private void getNgGoodsList() {
        mApiHelper.getNgGoodsList("0", null, GlobalFun.getLng(), GlobalFun.getLat(),
                null, null, 1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean nearGoodsListBean) {
                        setFindGood(nearGoodsListBean);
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
     * Shows only the first comment as a preview and reveals the all-comments link only when at
     * least one comment exists. The list is cleared first so that a repeated response does not
     * stack previews.
     */
    private void setComment(GoodsCmtListBean goodsCmtListBean) {
        mCommentList.clear();
        if (!ListUtil.isEmpty(goodsCmtListBean.getData().getCommentList())) {
            tvEmptyComment.setVisibility(View.GONE);
            recyclerComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.VISIBLE);
            mCommentList.add(goodsCmtListBean.getData().getCommentList().get(0));
            mCommentAdapter.notifyDataSetChanged();
        } else {
            tvEmptyComment.setVisibility(View.VISIBLE);
            recyclerComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the shop's recommended goods into pages of three, with at most three pages, and shows
     * them in a ViewPager with a page indicator. An empty list hides the whole section.
     */
    private void setFactoryRecommend(NearGoodsListBean nearGoodsListBean) {
        if (ListUtil.isEmpty(nearGoodsListBean.getData().getGoodsList())) {
            llFactoryRecommend.setVisibility(View.GONE);
            return;
        }
        llFactoryRecommend.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = vpFactoryRecommend.getLayoutParams();
        // Page height is a third of the usable width plus a 46dp band. For example, at 1080 px
        // width and density 3: (1080 - 120) / 3 + 138 = 458 px.
        layoutParams.height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        vpFactoryRecommend.setLayoutParams(layoutParams);
        List<NearGoodsListBean.DataBeanX.GoodsListBean> list = nearGoodsListBean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> listBeans = new ArrayList<>();
        // Paging example: 2 items give one page. 5 items give pages [0,3) and [3,5). 7 items give
        // [0,3), [3,6) and [6,7). With 12 items, items 9 to 11 are not shown.
        if (list.size() <= 3) {
            // subList returns views backed by the response list, so the pages share its elements.
            listBeans.add(list.subList(0, list.size()));
        } else if (list.size() <= 6) {
            listBeans.add(list.subList(0, 3));
            listBeans.add(list.subList(3, list.size()));
        } else {
            listBeans.add(list.subList(0, 3));
            listBeans.add(list.subList(3, 6));
            listBeans.add(list.subList(6, list.size() <= 9 ? list.size() : 9));
        }
        ViewPagerIndicator viewPagerIndicator = new ViewPagerIndicator(this);
        // The indicator gets one cell per page and starts on the first page.
        viewPagerIndicator.setCellCount(listBeans.size());
        viewPagerIndicator.setCurrentPosition(0);
        llIndicatorFactoryRecommend.addView(viewPagerIndicator);

        // Keeps the indicator in step with page swipes.
        vpFactoryRecommend.addOnPageChangeListener(new ViewPagerChangeListener(viewPagerIndicator));
        RecommendPagerAdapter mRecommendPagerAdapter = new RecommendPagerAdapter(this, listBeans);
        vpFactoryRecommend.setAdapter(mRecommendPagerAdapter);
    }

    /**
     * Same paging rule as setFactoryRecommend, applied to nearby goods in the find-good section.
     * An empty list hides the section.
     */
    private void setFindGood(NearGoodsListBean nearGoodsListBean) {
        if (ListUtil.isEmpty(nearGoodsListBean.getData().getGoodsList())) {
            llFindGood.setVisibility(View.GONE);
            return;
        }
        llFindGood.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = vpFindGood.getLayoutParams();
        layoutParams.height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        vpFindGood.setLayoutParams(layoutParams);
        List<NearGoodsListBean.DataBeanX.GoodsListBean> list = nearGoodsListBean.getData().getGoodsList();
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> listBeans = new ArrayList<>();
        if (list.size() <= 3) {
            listBeans.add(list.subList(0, list.size()));
        } else if (list.size() <= 6) {
            listBeans.add(list.subList(0, 3));
            listBeans.add(list.subList(3, list.size()));
        } else {
            listBeans.add(list.subList(0, 3));
            listBeans.add(list.subList(3, 6));
            listBeans.add(list.subList(6, list.size() <= 9 ? list.size() : 9));
        }

        ViewPagerIndicator viewPagerIndicator = new ViewPagerIndicator(this);
        viewPagerIndicator.setCellCount(listBeans.size());
        viewPagerIndicator.setCurrentPosition(0);
        llIndicatorFindGood.addView(viewPagerIndicator);

        vpFindGood.addOnPageChangeListener(new ViewPagerChangeListener(viewPagerIndicator));
        RecommendPagerAdapter mRecommendPagerAdapter = new RecommendPagerAdapter(this, listBeans);
        vpFindGood.setAdapter(mRecommendPagerAdapter);
    }

    //收藏
    private void collect(String type, String id, boolean isCollected) {
        mApiHelper.collect(GlobalFun.getUserId(), type, id, !isCollected)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // A progress dialog is shown for the request and closed in every terminal
                        // callback.
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        closeProgressDialog();
                        if ("0".equals(type)) {//商品
                            // The new state comes from the requested value, not from anything read
                            // out of the response body.
                            isCollectedGoods = !isCollected;
                            if (isCollectedGoods) {
                                // A toast is shown only when an item becomes collected. Removing
                                // it from the collection shows none.
                                ToastUtils.show("收藏成功");
                            }
                            if (isCollectedGoods) {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                                        GlobalUtils.getDrawable(R.drawable.ic_goods_collect_select), null, null);
                                tvGoodsCollect.setText("收藏");
                            } else {
                                tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                                        GlobalUtils.getDrawable(R.drawable.ic_goods_collect_normal), null, null);
                                tvGoodsCollect.setText("收藏");
                            }
                        } else {//店铺
                            isCollectedShop = !isCollected;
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

    //新人专享商品订单预结算
    private void newPmentBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        mApiHelper.newPmentBalance(GlobalFun.getUserId(), mShopId, goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean balanceBean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 6);
                        bundle.putSerializable("bean", balanceBean);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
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
     * Logs into the IM SDK with the "userId" and "rcToken" values stored in preferences, then
     * opens a C2C chat with the shop. Unlike the branch for an already logged-in user, no goods
     * card is attached to this chat. It is called from a background thread in onViewClicked.
     */
    private void toTUIKit() {
        String rcToken = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");

        TIMManager.getInstance().login(
                userId,
                rcToken,
                new TIMCallBack() {//回调接口
                    @Override
                    public void onSuccess() {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(mShopRcToken);
                        chatInfo.setType(TIMConversationType.C2C);
                        Intent intent = new Intent(NewPeopleDetailActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(int i, String s) {
                        // Shows a login-failure toast, and the chat screen is not opened.
                        ToastUtils.show("用户云通讯登录失败，请点击重新登录");
                    }
                });
    }

    //申诉
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The appeal entry requires a loaded goods id and a logged-in user. It passes the goods
        // name, first image, lowest price (only when SKUs exist) and shop name to
        // AppealMsgActivity.
        if (item.getItemId() == R.id.appeal) {
            if (mGoodsId == null || mGoodsDetailBean == null) {
                return false;
            }
            if (!GlobalFun.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                // Returns false after redirecting to login, so super is not called for this tap.
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mGoodsId);
            bundle.putString("goodsName", mGoodsDetailBean.getData().getGoodsName());
            bundle.putString("goodsImg", mGoodsDetailBean.getData().getGoodsImg().get(0));
            if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                bundle.putString("goodsPrice", mGoodsDetailBean.getData().getGoodsMinPrice());//最小规格价格
            }
            bundle.putString("shopName", mGoodsDetailBean.getData().getShopName());
            ActivityUtils.startActivity(AppealMsgActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({2131297203, 2131297210, 2131296676, 2131297169, 2131297167, 2131297168, 2131297297, 2131297166,
            2131296775, 2131297334, 2131296812, 2131296955, 2131297137, 2131297165, 2131297108, 2131296784, 2131296791,
            2131297170, 2131296776, 2131297383, 2131296792, 2131297172, 2131296777, 2131296802, 2131296785, 2131297121,
            2131297120, 2131297119})
    public void onViewClicked(View view) {
        // Every bound view, including share and the "more" links, goes through this login check
        // first.
        if (!GlobalFun.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_factory_collect:
            case R.id.tv_factory_collect:
                // "1" selects the shop branch in collect.
                collect("1", mShopId, isCollectedShop);
                break;
            case R.id.ll_to_factory:
            case R.id.tv_to_factory:
            case R.id.rl_factory:
            case R.id.tv_bottom_factory:
                // mShopId is null until the detail loads, so taps before then do nothing.
                if (mShopId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", mShopId);
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                }
                break;
            case R.id.tv_all_comment:
                // The full comment list opens only if the preview found at least one comment.
                if (!ListUtil.isEmpty(mCommentList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mGoodsId);
                    ActivityUtils.startActivity(CommentListActivity.class, bundle);
                }
                break;
            case R.id.tv_bottom_buy:
                // Buying is refused for goods that are off the shelf, and also when no SKU data
                // was loaded.
                if (isGoodsStopWarning) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }
                if (ListUtil.isEmpty(mSkuList)) {
                    ToastUtils.show("获取规格数据失败");
                    return;
                }
                // Any visible popup is dismissed before a new one replaces it, so each popup is
                // built fresh from the current mSkuList.
                if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
                    mSkuPopupWindow.dismiss();
                }
                mSkuPopupWindow = new SkuPopupWindow(this);
                mSkuPopupWindow.showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_bottom_kefu:
                if (mShopRcToken == null) {
                    return;
                }

                // If the IM user is not logged in, the login and chat start happen on a new thread
                // through toTUIKit. Otherwise the chat opens straight away with a goods card built
                // from the loaded detail.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    //开启一个子线程
                    new Thread(new Runnable() {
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
                        chatGoods.setGoodsPrice2(mGoodsDetailBean.getData().getGoodsOrigPrice());
                        chatGoods.setGoodsSales(mGoodsDetailBean.getData().getGoodsSales());
                        chatGoods.setGoodsType(9);//商品详情点击
                        chatGoods.setActDesc("");
                    }
                    ActivityUtils.startChatActivityForGoods(this, chatInfo, chatGoods);
                }
                break;
            case R.id.tv_bottom_purchase_order:
                ActivityUtils.startActivity(PurchaseOrderActivity.class);
                break;
            case R.id.tv_factory_recommend_more:
                Bundle bundle = new Bundle();
                bundle.putString("shopId", mShopId);
                ActivityUtils.startActivity(StoreRecommendListActivity.class, bundle);
                break;
            case R.id.tv_find_good_more:
                ActivityUtils.startActivity(FindGoodListActivity.class);
                break;
            case R.id.tv_goods_collect:
                // "0" selects the goods branch in collect.
                collect("0", mGoodsId, isCollectedGoods);
                break;
            case R.id.tv_goods_share:
                share();
                break;
        }
    }

    /**
     * Shows a bottom-sheet share dialog. Tapping share downloads the first goods image and scales
     * it to 200x200. With one image it is merged alone with the name and a "price/unit" line; with
     * two or more, the second image is downloaded and both are merged. The merged bitmap is then
     * handed to WXshare. Nothing is shared when the SKU list is empty.
     */
    private void share() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        DrawableTextView tvShare = dialogView.findViewById(R.id.tv_share);
        dialogView.findViewById(R.id.tv_finish_share).setOnClickListener((view) -> {
            bottomSheetDialog.dismiss();
        });

        tvShare.setOnClickListener((view) -> {
            if (mGoodsDetailBean == null) {
                return;
            }
            // The lowest price is parsed into a double and later joined as text, so its Java
            // double form is used. For example, 12 becomes "12.0/unit".
            double finalCurPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsMinPrice()));

            Glide.with(this).downloadOnly().load(mGoodsDetailBean.getData().getGoodsImg().get(0)).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        FileInputStream fis = new FileInputStream(resource);
                        Bitmap bmp = BitmapFactory.decodeStream(fis);
                        fis.close();
                        // Only the 200x200 copy is used after this, so the decoded original is
                        // recycled, unless the scale returned it, to free its memory.
                        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                        if (bitmap != bmp) bmp.recycle();
                        if (mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                            if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                Bitmap bitmap2 = ImageUtils.mergeBitmap(bitmap,
                                        8,
                                        mGoodsDetailBean.getData().getGoodsName(),
                                        finalCurPrice + "/" + mGoodsDetailBean.getData().getGoodsUnit(),
                                        "");
                                // The share call is posted to the handler from Store.getHandler()
                                // instead of running inside the Glide listener callback.
                                Store.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshare(NewPeopleDetailActivity.this,
                                                mGoodsDetailBean.getData().getShopName(),
                                                mGoodsDetailBean.getData().getGoodsId(), 8, bitmap2);
                                    }
                                });
                            }
                        } else {
                            Store.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The second image download is started from a handler post.
                                    // Its listener repeats the scale-and-recycle steps for that
                                    // image.
                                    Glide.with(NewPeopleDetailActivity.this).downloadOnly().load(mGoodsDetailBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                FileInputStream fis = new FileInputStream(resource);
                                                Bitmap bmp2 = BitmapFactory.decodeStream(fis);
                                                fis.close();
                                                Bitmap bitmap1 = Bitmap.createScaledBitmap(bmp2, 200, 200, true);
                                                if (bitmap1 != bmp2) bmp2.recycle();
                                                if (!ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsSku())) {
                                                    // This two-image overload merges both scaled bitmaps
                                                    // with the same text as the single-image case.
                                                    Bitmap bitmap2 = ImageUtils.mergeBitmap(bitmap,
                                                            bitmap1,
                                                            8,
                                                            mGoodsDetailBean.getData().getGoodsName(),
                                                            finalCurPrice + "/" + mGoodsDetailBean.getData().getGoodsUnit(),
                                                            "");
                                                    Store.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshare(NewPeopleDetailActivity.this,
                                                                    mGoodsDetailBean.getData().getShopName(),
                                                                    mGoodsDetailBean.getData().getGoodsId(), 8, bitmap2);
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

    /**
     * Restores the window alpha to 1 when the SKU popup closes, undoing the 0.5 dim set in
     * setPopupWindow.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //当popupWindow消失时，恢复其为原来的颜色
            backgroundAlpha(1.0f);
        }
    }

    private void dismissPop() {
        if (mSkuPopupWindow != null && mSkuPopupWindow.isShowing()) {
            mSkuPopupWindow.dismiss();
        }
    }

    /**
     * Popup for picking one SKU and submitting it for pre-settlement. It reads the activity's
     * mGoodsDetailBean and shares the mSkuList instance. The selection lives in the isselect flags
     * of the shared beans, so it persists across popups.
     */
    class SkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {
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
        @BindView(R.id.edit_select_num)
        TextView editSelectNum;
        @BindView(R.id.ll_sum)
        LinearLayout llSum;
        @BindView(R.id.tv_to_purchase_order)
        TextView tvToPurchaseOrder;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;
        @BindView(R.id.ll_sku)
        LinearLayout llSku;
        private List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList;
        private GoodsSkuAdapter mSkuAdapter;
        /**
         * Starts at 1. It is updated by the quantity watcher and again on submit.
         */
        private int totalNum = 1; //默认是1份
        private Context context;

        public SkuPopupWindow(Context context) {
            super(context);
            this.context = context;
            this.skuList = mSkuList;
            // Inflated without a parent; setPopupWindow later makes this view the popup content.
            View skuVeiw = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku_new_people, null);
            ButterKnife.bind(this, skuVeiw);
            tvSkuGoodsName.setText(mGoodsDetailBean.getData().getGoodsName());
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsMinPrice())));
            tvSkuUnit.setText("/" + mGoodsDetailBean.getData().getGoodsUnit());

            if (ListUtil.isEmpty(mGoodsDetailBean.getData().getGoodsImg())) {
                return;
            }
            // The header image comes from the first SKU, while the guard above checks the goods
            // image list.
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
                    // Empty text is skipped, so totalNum keeps its last value. Non-numeric text
                    // would make parseInt throw.
                    if (!TextUtils.isEmpty(s.toString())) {
                        totalNum = Integer.parseInt(s.toString());
                    }
                }
            });

            // SKU chips are laid out in rows from the start edge.
            FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(context);
            flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
            recyclerSku.setLayoutManager(flexboxLayoutManager1);
            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            mSkuAdapter = new GoodsSkuAdapter(skuList);
            mSkuAdapter.setOnItemChildClickListener(this);
            recyclerSku.setAdapter(mSkuAdapter);

            setPopupWindow(skuVeiw);
            // Setting "1" fires the watcher, so totalNum is 1 when the popup opens.
            editSelectNum.setText("1");
            setSelectItem();
        }

        /**
         * Marks the first SKU selected unless another SKU already is. Trace [false,false,false]:
         * each pass sets index 0 true, then the adapter is notified. Trace [false,true,false]:
         * index 0 is set true on the first pass, then at i=1 it is cleared and the method returns
         * before notifying. The adapter was created just before with the same list, so it binds
         * those flags on first layout.
         */
        private void setSelectItem() {
            //默认选中第一个，其他规格已选中时取消第一个
            if (!ListUtil.isEmpty(skuList)) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isIsselect() && i != 0) {
                        skuList.get(0).setIsselect(false);
                        return;
                    }
                    skuList.get(0).setIsselect(true);
                }
            }

            mSkuAdapter.notifyDataSetChanged();
        }

        /**
         * Full width and content height. The input method is allowed so the keyboard can open for
         * the quantity, and outside taps and the back key dismiss the popup. While it is shown the
         * window is dimmed to 0.5, and the dismiss listener restores it.
         */
        private void setPopupWindow(View skuVeiw) {
            this.setContentView(skuVeiw);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            //解决软键盘挡住输入框
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //点击外部popupWindow消失
            this.setOutsideTouchable(true);
            //点击返回键也能使其消失
            this.setFocusable(true);

            // PopupWindow needs a non-null background for outside touches and the back key to
            // dismiss it on older platform versions.
            this.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
            this.setOnDismissListener(new PpwDismissListener());
            setAnimationStyle(R.style.AnimBottom);
            // On ACTION_UP, a touch above the SKU area's top edge within its parent dismisses the
            // popup. Every touch on the root is consumed, because the listener always returns
            // true.
            skuVeiw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    //点击规格区域上方时关闭
                    final int height = skuVeiw.findViewById(R.id.ll_sku).getTop();
                    int y = (int) motionEvent.getY();
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            SkuPopupWindow.this.dismiss();
                        }
                    }
                    return true;
                }
            });
        }

        /**
         * Only tv_to_purchase_order has a case here, so taps on iv_sku_img reach this method and
         * do nothing.
         */
        @OnClick({R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_to_purchase_order:
                    // An empty quantity is refused. Integer.valueOf would throw on non-numeric
                    // text.
                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }
                    totalNum = Integer.valueOf(editSelectNum.getText().toString().trim());
                    ArrayList<GoodsAndSkuList> goodsAndSkuList = new ArrayList<>();

                    // Builds one entry per selected SKU, each with the goods id and a buy count of
                    // the constant "1". With single selection this is normally one entry; if
                    // nothing is selected the list sent is empty.
                    for (GoodsDetailBean.DataBean.GoodSkuListBean bean : skuList) {
                        if (bean.isIsselect()) {
                            GoodsAndSkuList item = new GoodsAndSkuList();
                            item.setSkuId(bean.getSkuId());
                            item.setGoodsBuyNum(String.valueOf(1));
                            item.setGoodsId(mGoodsId);
                            goodsAndSkuList.add(item);
                        }
                    }

                    newPmentBalance(goodsAndSkuList);
                    break;
            }
        }

        /**
         * Single-select handler. It shows the price and image of the tapped SKU and then sets
         * isselect only at that position. The position indexes both skuList and getGoodsSku, which
         * line up because mSkuList was filled from getGoodsSku in the same order.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsDetailBean.getData().getGoodsSku().get(position).getGoodsCostPrice())));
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
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
