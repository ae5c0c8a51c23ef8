/*
 * Detail screen of a flash-sale goods item (kind 6), opened with the extras goodsId, goodsType (6)
 * and isExclusive (the new-user gift from the home popup). It shows the sale price against the
 * original price and counts down to the sale's start and then to its end; once the sale is over the
 * countdown goes and buying is refused. Buying goes through toFlashSaleBalance (the promote balance
 * when exclusive) to ConfirmOrderActivity with state 2 and promote 1/0. The comment preview, the
 * shop's and the nearby picks, collect, chat, share and the appeal menu work as on the other detail
 * screens.
 *
 * The class holds only what its popup bindings and its share listener (LimitDetailActivity$17)
 * use: the loaded detail in mGoodsDetailBean and the two popups. Everything else is read from the
 * detail bean, the extras and the views when needed.
 */
package com.dorrivik.wujigou.ui.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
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
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.photoview.PhotosActivity;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.AppealMsgActivity;
import com.dorrivik.wujigou.ui.activity.CommentListActivity;
import com.dorrivik.wujigou.ui.activity.FindGoodListActivity;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.activity.StoreRecommendListActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.DeviceUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.dorrivik.wujigou.view.ViewPagerIndicator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * 限时抢购商品详情
 */
public class LimitDetailActivity extends BaseActivity {

    /**
     * Null until the detail request succeeds. The share listener ($17), the popups and the click
     * handlers read the ids, prices, SKUs and collect flags from it; the SKU beans in it also carry
     * the popup's selection from one popup to the next.
     */
    GoodsDetailBean mGoodsDetailBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_limit_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        final String goodsId = extras.getString("goodsId");

        Banner banner = findViewById(R.id.banner);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabWithScrollView tabScrollView = findViewById(R.id.tabScrollView);
        RecyclerView recyclerComment = findViewById(R.id.recycler_comment);
        DrawableTextView tvGoodsCollect = findViewById(R.id.tv_goods_collect);
        TextView tvFactoryCollect = findViewById(R.id.tv_factory_collect);
        ImageView ivDetailImg = findViewById(R.id.iv_detail_img);
        TextView tvActiveStart = findViewById(R.id.tv_active_start);
        CountdownView countdownView = findViewById(R.id.countdownView);

        // The toolbar and the tabs fade in over the banner's height, as in the other detail screens.
        int toolbarHeight = SizeUtils.getMeasuredHeight(toolbar) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5);
        final float gradualHeight = SizeUtils.getMeasuredHeight(banner);
        tabLayout.setAlpha(0);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        LinearLayoutManager commentManager = new LinearLayoutManager(this);
        commentManager.setOrientation(RecyclerView.VERTICAL);
        recyclerComment.setLayoutManager(commentManager);
        recyclerComment.setNestedScrollingEnabled(false);
        final CommentAdapter commentAdapter = new CommentAdapter(new ArrayList<>());
        recyclerComment.setAdapter(commentAdapter);
        List<View> anchorList = new ArrayList<>();
        anchorList.add(findViewById(R.id.ll_banner));
        anchorList.add(findViewById(R.id.ll_goods_comment));
        anchorList.add(findViewById(R.id.ll_recommend));
        anchorList.add(findViewById(R.id.ll_goods_detail_img));
        tabScrollView.setAnchorList(anchorList);
        for (String item : new String[]{"商品", "评价", "推荐", "详情"}) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(toolbarHeight);
        tabScrollView.setOnScrollCallback((l, t, oldl, oldt) -> {
            float alpha = t <= 0 ? 0 : t < gradualHeight ? t / gradualHeight : 1;
            if (t > 0 && t < gradualHeight) {
                tabLayout.setVisibility(alpha > 0.3f ? View.VISIBLE : View.GONE);
            }
            tabLayout.setAlpha(alpha);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255 * alpha)));
        });

        // 收藏状态: the goods icon and the shop label follow the flags of the detail bean.
        final Runnable showCollect = () -> {
            tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(mGoodsDetailBean.getData().getIsCollect() != 0
                    ? R.drawable.ic_goods_collect_select : R.drawable.ic_goods_collect_normal), null, null);
            tvGoodsCollect.setText("收藏");
            tvFactoryCollect.setText(mGoodsDetailBean.getData().getShopCollect() != 0 ? "已收藏" : "收藏店铺");
        };

        // 店铺推荐 / 附近热推: ids are {section, pager, indicator}; pages of three goods, at most three pages.
        final BiConsumer<NearGoodsListBean, int[]> showPages = (data, ids) -> {
            List<NearGoodsListBean.DataBeanX.GoodsListBean> list = data.getData().getGoodsList();
            if (ListUtil.isEmpty(list)) {
                findViewById(ids[0]).setVisibility(View.GONE);
                return;
            }
            findViewById(ids[0]).setVisibility(View.VISIBLE);
            ViewPager pager = findViewById(ids[1]);
            ViewGroup.LayoutParams params = pager.getLayoutParams();
            params.height = (DeviceUtils.getScreenWidth(this) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
            pager.setLayoutParams(params);
            List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> pages = new ArrayList<>();
            for (int i = 0; i < list.size() && i < 9; i += 3) {
                pages.add(list.subList(i, Math.min(i + 3, list.size())));
            }
            ViewPagerIndicator indicator = new ViewPagerIndicator(this);
            indicator.setCellCount(pages.size());
            indicator.setCurrentPosition(0);
            ((LinearLayout) findViewById(ids[2])).addView(indicator);
            pager.addOnPageChangeListener(new ViewPagerChangeListener(indicator));
            pager.setAdapter(new RecommendPagerAdapter(this, pages));
        };

        startLoading();
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), goodsId, extras.getInt("goodsType", 6), GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        mGoodsDetailBean = bean;
                        GoodsDetailBean.DataBean data = bean.getData();
                        if ("1".equals(data.getGoodsState())) {
                            findViewById(R.id.fl_goods_stop_warning).setVisibility(View.VISIBLE);
                        }
                        if (!ListUtil.isEmpty(data.getGoodsImg())) {
                            ArrayList<String> images = new ArrayList<>(data.getGoodsImg());
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(images);
                            banner.isAutoPlay(true).setBannerStyle(2).setIndicatorGravity(7);
                            banner.setOnBannerListener(position -> {
                                // 点击查看大图
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                bundle.putStringArrayList("images", images);
                                ActivityUtils.startActivity(PhotosActivity.class, bundle);
                            });
                            banner.start();
                        }
                        ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoodsName());
                        // 抢购价 against the original price, struck through.
                        ((TextView) findViewById(R.id.tv_goodsCurPrice)).setText(NumberUtils.stringToDoublePrice(
                                TextUtils.isEmpty(data.getGoodsLimitPrice()) ? data.getGoodsMinPrice() : data.getGoodsLimitPrice()));
                        ((TextView) findViewById(R.id.tv_goodsUnit)).setText(String.format("/%s", data.getGoodsUnit()));
                        TextView tvGoodsOrigPrice = findViewById(R.id.tv_goodsOrigPrice);
                        if (!TextUtils.isEmpty(data.getOrigprice()) && !"0".equals(data.getOrigprice())) {
                            tvGoodsOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getOrigprice())));
                            tvGoodsOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        // 倒计时: to the start while the sale is ahead, then to its end; over, it goes.
                        final long start = TextUtils.isEmpty(data.getGoStartTime()) ? 0 : TimeUtils.string2Millis(data.getGoStartTime());
                        final long end = TextUtils.isEmpty(data.getGoEndTime()) ? 0 : TimeUtils.string2Millis(data.getGoEndTime());
                        countdownView.dynamicShow(new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_dark))
                                .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.dark_gray))).build());
                        countdownView.setOnCountdownEndListener(cv -> {
                            if (System.currentTimeMillis() < end) {
                                tvActiveStart.setText("距结束");
                                countdownView.start(end - System.currentTimeMillis());
                            } else {
                                tvActiveStart.setText("活动已结束");
                                countdownView.setVisibility(View.GONE);
                            }
                        });
                        long now = System.currentTimeMillis();
                        if (end == 0) {
                            // No sale window (e.g. the new-user gift): no countdown at all.
                            tvActiveStart.setVisibility(View.GONE);
                            countdownView.setVisibility(View.GONE);
                        } else if (now < start) {
                            tvActiveStart.setText("距开始");
                            countdownView.start(start - now);
                        } else if (now < end) {
                            tvActiveStart.setText("距结束");
                            countdownView.start(end - now);
                        } else {
                            tvActiveStart.setText("活动已结束");
                            countdownView.setVisibility(View.GONE);
                        }
                        showCollect.run();
                        Glide.with(LimitDetailActivity.this).load(data.getShopLogo()).apply(OptionsUtils.transform(LimitDetailActivity.this, 4))
                                .into((ImageView) findViewById(R.id.iv_factory_logo));
                        ((TextView) findViewById(R.id.tv_factory_name)).setText(data.getShopName());
                        ((TextView) findViewById(R.id.tv_factory_location)).setText(data.getDetailaddr());
                        ((TextView) findViewById(R.id.tv_factory_grade)).setText(String.format(GlobalUtils.getString(R.string.score), data.getShopRate() + "%"));
                        // Distances arrive in metres: from 1000 on in km, under 100 as "<100m".
                        if (!TextUtils.isEmpty(data.getShopDistance())) {
                            double metres = Double.parseDouble(data.getShopDistance());
                            ((TextView) findViewById(R.id.tv_shopDistance)).setText(metres >= 1000
                                    ? NumberUtils.stringToDoubleToDistance(data.getShopDistance()) + "km"
                                    : metres >= 0 && metres < 100 ? String.format(GlobalUtils.getString(R.string.distance), "<100m")
                                    : data.getShopDistance() + "m");
                        }
                        // 配送: the shop delivers ("0") and the goods is delivered by the platform ("0").
                        TextView tvDistribut = findViewById(R.id.tv_distribut);
                        if ("0".equals(data.getShopdisstate()) && "0".equals(data.getDistribut())) {
                            tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut),
                                    TextUtils.isEmpty(data.getDisfee()) ? "0" : NumberUtils.stringToDoublePrice(data.getDisfee())));
                            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut));
                        } else {
                            tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
                            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
                        }
                        // 图文详情: goodsDesc is an image URL.
                        if (!TextUtils.isEmpty(data.getGoodsDesc())) {
                            Glide.with(LimitDetailActivity.this).downloadOnly().load(data.getGoodsDesc()).listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(resource));
                                        ivDetailImg.setImageBitmap(bitmap);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            }).preload();
                        }

                        // The follow-up requests need the shop id of this detail.
                        mApiHelper.getGoodsCmtList(GlobalFun.getUserId(), goodsId, "0", 1)
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<GoodsCmtListBean>() {
                                    @Override
                                    public void onSuccess(GoodsCmtListBean cmt) {
                                        // Only the first comment is shown; 全部评价 opens the list.
                                        boolean has = !ListUtil.isEmpty(cmt.getData().getCommentList());
                                        commentAdapter.getData().clear();
                                        if (has) {
                                            commentAdapter.getData().add(cmt.getData().getCommentList().get(0));
                                        }
                                        commentAdapter.notifyDataSetChanged();
                                        findViewById(R.id.tv_empty_comment).setVisibility(has ? View.GONE : View.VISIBLE);
                                        recyclerComment.setVisibility(has ? View.VISIBLE : View.GONE);
                                        findViewById(R.id.tv_all_comment).setVisibility(has ? View.VISIBLE : View.GONE);
                                    }

                                    @Override
                                    public void onFailed(ApiException e) {
                                    }

                                    @Override
                                    public void onExceptions(ApiException e) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
                        mApiHelper.getNgGoodsList("0", data.getShopId(), GlobalFun.getLng(), GlobalFun.getLat(), null, null, 1)
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<NearGoodsListBean>() {
                                    @Override
                                    public void onSuccess(NearGoodsListBean near) {
                                        showPages.accept(near, new int[]{R.id.ll_find_good, R.id.vp_find_good, R.id.ll_indicator_find_good});
                                    }

                                    @Override
                                    public void onFailed(ApiException e) {
                                    }

                                    @Override
                                    public void onExceptions(ApiException e) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
                        mApiHelper.getRecommendGoodsList(data.getShopId(), GlobalFun.getUserId(), null, 1)
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<NearGoodsListBean>() {
                                    @Override
                                    public void onSuccess(NearGoodsListBean recommend) {
                                        showPages.accept(recommend, new int[]{R.id.ll_factory_recommend, R.id.vp_factory_recommend, R.id.ll_indicator_factory_recommend});
                                    }

                                    @Override
                                    public void onFailed(ApiException e) {
                                    }

                                    @Override
                                    public void onExceptions(ApiException e) {
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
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

        // Every click here is behind the login gate, and none acts before the detail is loaded.
        View.OnClickListener onClick = view -> {
            if (!GlobalFun.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            if (mGoodsDetailBean == null) {
                return;
            }
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_goods_collect:
                case R.id.tv_factory_collect:
                case R.id.ll_factory_collect:
                    // type "0" goods, "1" shop; the server toggles, the flag flips on success.
                    final boolean goods = view.getId() == R.id.tv_goods_collect;
                    final boolean collected = goods ? data.getIsCollect() != 0 : data.getShopCollect() != 0;
                    mApiHelper.collect(GlobalFun.getUserId(), goods ? "0" : "1", goods ? data.getGoodsId() : data.getShopId(), !collected)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onStart() {
                                    showProgeressDialog("");
                                }

                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    closeProgressDialog();
                                    if (goods) {
                                        data.setIsCollect(collected ? 0 : 1);
                                    } else {
                                        data.setShopCollect(collected ? 0 : 1);
                                    }
                                    if (!collected) {
                                        ToastUtils.show("收藏成功");
                                    }
                                    showCollect.run();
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
                    break;
                case R.id.tv_to_factory:
                case R.id.ll_to_factory:
                case R.id.rl_factory:
                case R.id.tv_bottom_factory:
                    bundle.putString("shopId", data.getShopId());
                    ActivityUtils.startActivity(StoreActivity.class, bundle);
                    break;
                case R.id.tv_all_comment:
                    bundle.putString("goodsId", data.getGoodsId());
                    ActivityUtils.startActivity(CommentListActivity.class, bundle);
                    break;
                case R.id.tv_bottom_buy:
                    if ("1".equals(data.getGoodsState())) {
                        ToastUtils.show("商品已下架,不支持购买");
                        return;
                    }
                    if (ListUtil.isEmpty(data.getGoodsSku())) {
                        ToastUtils.show("获取规格数据失败");
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getGoEndTime()) && TimeUtils.string2Millis(data.getGoEndTime()) <= System.currentTimeMillis()) {
                        ToastUtils.show("活动已结束");
                        return;
                    }
                    new SkuPopupWindow(this, extras.getBoolean("isExclusive") ? 1 : 0)
                            .showAtLocation((View) findViewById(R.id.ll_goods_bottom_btn), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.tv_bottom_kefu:
                    // The shop id is also the shop's IM peer; a goods card goes with the chat.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(data.getShopId());
                    chatInfo.setType(TIMConversationType.C2C);
                    ChatGoods chatGoods = new ChatGoods();
                    chatGoods.setGoodsId(data.getGoodsId());
                    chatGoods.setGoodsImg(ListUtil.isEmpty(data.getGoodsImg()) ? "" : data.getGoodsImg().get(0));
                    chatGoods.setGoodsName(data.getGoodsName());
                    chatGoods.setGoodsUnit(data.getGoodsUnit());
                    chatGoods.setGoodsPrice1(data.getGoodsMinPrice());
                    chatGoods.setGoodsPrice2(data.getOrigprice());
                    chatGoods.setGoodsSales(data.getGoodsSales());
                    chatGoods.setGoodsType(6);
                    chatGoods.setActDesc("");
                    if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                        ActivityUtils.startChatActivityForGoods(this, chatInfo, chatGoods);
                        return;
                    }
                    TIMManager.getInstance().login(SPStaticUtils.getString("userId"), SPStaticUtils.getString("rcToken"), new TIMCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.show("用户云通讯登录失败，请点击重新登录");
                        }

                        @Override
                        public void onSuccess() {
                            ActivityUtils.startChatActivityForGoods(LimitDetailActivity.this, chatInfo, chatGoods);
                        }
                    });
                    break;
                case R.id.tv_factory_recommend_more:
                    bundle.putString("shopId", data.getShopId());
                    ActivityUtils.startActivity(StoreRecommendListActivity.class, bundle);
                    break;
                case R.id.tv_find_good_more:
                    ActivityUtils.startActivity(FindGoodListActivity.class);
                    break;
                case R.id.tv_goods_share:
                    // 分享: the card is composed from the first two goods images by $17.
                    View shareView = getLayoutInflater().inflate(R.layout.dialog_share, null);
                    BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
                    dialog.setContentView(shareView);
                    dialog.show();
                    shareView.findViewById(R.id.tv_finish_share).setOnClickListener(v -> dialog.dismiss());
                    shareView.findViewById(R.id.tv_share).setOnClickListener(v -> {
                        if (ListUtil.isEmpty(data.getGoodsImg())) {
                            return;
                        }
                        double finalCurPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(
                                TextUtils.isEmpty(data.getGoodsLimitPrice()) ? data.getGoodsMinPrice() : data.getGoodsLimitPrice()));
                        Glide.with(this).downloadOnly().load(data.getGoodsImg().get(0))
                                .listener(new LimitDetailActivity$17(this, finalCurPrice)).preload();
                    });
                    break;
            }
        };
        for (int id : new int[]{R.id.tv_goods_collect, R.id.tv_goods_share, R.id.tv_factory_collect, R.id.ll_factory_collect,
                R.id.tv_to_factory, R.id.ll_to_factory, R.id.rl_factory, R.id.tv_all_comment, R.id.tv_factory_recommend_more,
                R.id.tv_find_good_more, R.id.tv_bottom_kefu, R.id.tv_bottom_factory, R.id.tv_bottom_buy}) {
            findViewById(id).setOnClickListener(onClick);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.appeal) {
            // 申诉: login gate, then the appeal form with this goods' name, image, price and shop.
            if (mGoodsDetailBean == null) {
                return false;
            }
            if (!GlobalFun.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                return false;
            }
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", data.getGoodsId());
            bundle.putString("goodsName", data.getGoodsName());
            bundle.putString("goodsImg", ListUtil.isEmpty(data.getGoodsImg()) ? null : data.getGoodsImg().get(0));
            bundle.putString("goodsPrice", data.getGoodsMinPrice());
            bundle.putString("shopName", data.getShopName());
            ActivityUtils.startActivity(AppealMsgActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bottom popup for one SKU and a quantity at the sale price, bought through toFlashSaleBalance.
     * The promote flag (1 the exclusive gift, 0 the flash sale) rides on the button's tag and goes
     * on to ConfirmOrderActivity. The selection lives in the SKU beans of mGoodsDetailBean.
     */
    class SkuPopupWindow extends PopupWindow {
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

        public SkuPopupWindow(Context context, int promote) {
            super(context);
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            ButterKnife.bind(this, mainView);
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = data.getGoodsSku();
            // 抢购价 of an SKU, its current price when it has none.
            final Function<GoodsDetailBean.DataBean.GoodSkuListBean, String> salePrice = sku ->
                    TextUtils.isEmpty(sku.getGoodsLimitPrice()) || "0".equals(sku.getGoodsLimitPrice()) ? sku.getGoodsCurPrice() : sku.getGoodsLimitPrice();
            tvToPurchaseOrder.setTag(promote);
            tvToPurchaseOrder.setText(GlobalUtils.getString(R.string.to_payment));
            tvSkuGoodsName.setText(data.getGoodsName());
            tvSkuUnit.setText(String.format("/%s", data.getGoodsUnit()));
            // The first SKU is chosen unless another one already is.
            int selected = 0;
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).isIsselect()) {
                    selected = i;
                    break;
                }
            }
            for (int i = 0; i < skuList.size(); i++) {
                skuList.get(i).setIsselect(i == selected);
            }
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(salePrice.apply(skuList.get(selected)))));
            tvSkuOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(selected).getGoodsCurPrice())));
            tvSkuOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(mActivity).load(skuList.get(selected).getGoodsImg()).apply(OptionsUtils.transform(mActivity, 4)).into(ivSkuImg);
            editSelectNum.setText("1");

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerSku.setLayoutManager(layoutManager);
            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            GoodsSkuAdapter skuAdapter = new GoodsSkuAdapter(skuList);
            skuAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(salePrice.apply(skuList.get(position)))));
                tvSkuOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(position).getGoodsCurPrice())));
                Glide.with(mActivity).load(skuList.get(position).getGoodsImg()).apply(OptionsUtils.transform(mActivity, 4)).into(ivSkuImg);
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setIsselect(i == position);
                }
                adapter.notifyDataSetChanged();
            });
            recyclerSku.setAdapter(skuAdapter);

            setContentView(mainView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable());
            setAnimationStyle(R.style.AnimBottom);
            // The screen behind is dimmed while the popup shows.
            WindowManager.LayoutParams lp = LimitDetailActivity.this.getWindow().getAttributes();
            lp.alpha = 0.5f;
            LimitDetailActivity.this.getWindow().setAttributes(lp);
            setOnDismissListener(() -> {
                WindowManager.LayoutParams attributes = LimitDetailActivity.this.getWindow().getAttributes();
                attributes.alpha = 1f;
                LimitDetailActivity.this.getWindow().setAttributes(attributes);
            });
            // A finger lifted above the panel closes the popup.
            mainView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < llSku.getTop()) {
                    dismiss();
                }
                return true;
            });
        }

        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = mGoodsDetailBean.getData().getGoodsSku();
            GoodsDetailBean.DataBean.GoodSkuListBean selected = null;
            for (GoodsDetailBean.DataBean.GoodSkuListBean item : skuList) {
                if (item.isIsselect()) {
                    selected = item;
                    break;
                }
            }
            int totalNum = TextUtils.isEmpty(editSelectNum.getText()) ? 1 : Integer.parseInt(editSelectNum.getText().toString().trim());
            switch (view.getId()) {
                case R.id.iv_sum_reduce:
                    if (selected == null) {
                        ToastUtils.show("请选择商品规格");
                        return;
                    }
                    if (totalNum <= 1) {
                        ToastUtils.show("最少选择一件商品");
                        return;
                    }
                    editSelectNum.setText(String.valueOf(totalNum - 1));
                    selected.setSelectNum(totalNum - 1);
                    break;
                case R.id.iv_sum_add:
                    if (selected == null) {
                        ToastUtils.show("请选择商品规格");
                        return;
                    }
                    editSelectNum.setText(String.valueOf(totalNum + 1));
                    selected.setSelectNum(totalNum + 1);
                    break;
                case R.id.tv_to_purchase_order:
                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }
                    if (selected == null) {
                        ToastUtils.show("请选择商品规格");
                        return;
                    }
                    // 直接下单
                    ArrayList<GoodsAndSkuList> goodsAndSkuList = new ArrayList<>();
                    GoodsAndSkuList item = new GoodsAndSkuList();
                    item.setSkuId(selected.getSkuId());
                    item.setGoodsBuyNum(String.valueOf(totalNum));
                    item.setGoodsId(mGoodsDetailBean.getData().getGoodsId());
                    goodsAndSkuList.add(item);
                    final int promote = (int) tvToPurchaseOrder.getTag();
                    mApiHelper.toFlashSaleBalance(GlobalFun.getUserId(), mGoodsDetailBean.getData().getShopId(), goodsAndSkuList, promote == 1)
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
                                    closeProgressDialog();
                                    dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("state", 2);
                                    bundle.putInt("promote", promote);
                                    bundle.putSerializable("bean", bean);
                                    bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                                    bundle.putString("takePhoneNum", bean.getData().getTakePhoneNum());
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
                    break;
            }
        }
    }

    /**
     * Centre popup of pop_code_sku (a list with a close button), as its binding describes. No job
     * of this screen opens it: the goods detail carries no commodity codes, which its rows are for.
     */
    class CodeSkuPopupWindow extends PopupWindow {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;

        public CodeSkuPopupWindow(Context context) {
            super(context);
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_code_sku, null);
            ButterKnife.bind(this, mainView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ivCancel.setOnClickListener(v -> dismiss());
            setContentView(mainView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable());
        }
    }
}
