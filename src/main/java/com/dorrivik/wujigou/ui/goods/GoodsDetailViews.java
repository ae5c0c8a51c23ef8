/*
 * What the goods detail screens of the team (GeneralDetailActivity, LimitDetailActivity and
 * FullReduceDetailActivity) do alike: the fading toolbar and tabs, the banner, the shop block, the
 * delivery text, the detail image, the comment preview, the shop's and the nearby picks, collecting,
 * the chat with the shop, the share dialog, the appeal menu and the parts of the SKU popup that do
 * not depend on the kind of goods. The screens' layouts share the view ids, so the views are looked
 * up on the activity where the screens did not already hold them.
 *
 * The requests go through the screen's ApiHelperImp and are bound to the screen's lifecycle; the
 * progress dialog of BaseActivity is reached through the callbacks the screens pass.
 */
package com.dorrivik.wujigou.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.dorrivik.wujigou.adapter.viewpager.RecommendPagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsCmtListBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.bean.bean.SelectGoodsSku;
import com.dorrivik.wujigou.common.ViewPagerChangeListener;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.net.ApiHelperImp;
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
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.dorrivik.wujigou.view.ViewPagerIndicator;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.DoubleFunction;

/**
 * 商品详情页共用的视图与操作
 */
final class GoodsDetailViews {

    private GoodsDetailViews() {
    }

    /**
     * The toolbar and the tabs fade in over the banner's height; the tabs 商品/评价/推荐/详情 scroll
     * to the four anchors.
     */
    static void setupTabs(Toolbar toolbar, Banner banner, TabLayout tabLayout, TabWithScrollView tabScrollView, View... anchors) {
        int toolbarHeight = SizeUtils.getMeasuredHeight(toolbar) + BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5);
        final float gradualHeight = SizeUtils.getMeasuredHeight(banner);
        tabLayout.setAlpha(0);
        toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, 0));
        List<View> anchorList = new ArrayList<>();
        for (View anchor : anchors) {
            anchorList.add(anchor);
        }
        tabScrollView.setAnchorList(anchorList);
        for (String item : new String[]{"商品", "评价", "推荐", "详情"}) {
            tabLayout.addTab(tabLayout.newTab().setText(item));
        }
        tabScrollView.setupWithTabLayout(tabLayout);
        tabScrollView.setTranslationY(toolbarHeight);
        tabScrollView.setOnScrollCallback((l, t, oldl, oldt) -> {
            float alpha = t <= 0 ? 0 : t < gradualHeight ? t / gradualHeight : 1;
            if (t > 0) {
                tabLayout.setVisibility(alpha > 0.3f ? View.VISIBLE : View.GONE);
            }
            tabLayout.setAlpha(alpha);
            toolbar.setBackgroundColor(GlobalUtils.setAlpha(R.color.white, (int) (255 * alpha)));
        });
    }

    /**
     * The comment preview's list, vertical and not scrolling on its own; its adapter starts empty.
     */
    static CommentAdapter setupComments(Activity activity, RecyclerView recyclerComment) {
        LinearLayoutManager commentManager = new LinearLayoutManager(activity);
        commentManager.setOrientation(RecyclerView.VERTICAL);
        recyclerComment.setLayoutManager(commentManager);
        recyclerComment.setNestedScrollingEnabled(false);
        CommentAdapter commentAdapter = new CommentAdapter(new ArrayList<>());
        recyclerComment.setAdapter(commentAdapter);
        return commentAdapter;
    }

    /**
     * 收藏状态: the goods icon and the shop label follow the flags of the detail bean.
     */
    static void showCollect(GoodsDetailBean.DataBean data, TextView tvGoodsCollect, TextView tvFactoryCollect) {
        tvGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(null, GlobalUtils.getDrawable(data.getIsCollect() != 0
                ? R.drawable.ic_goods_collect_select : R.drawable.ic_goods_collect_normal), null, null);
        tvGoodsCollect.setText("收藏");
        tvFactoryCollect.setText(data.getShopCollect() != 0 ? "已收藏" : "收藏店铺");
    }

    /**
     * The goods images in the banner; a tap opens them large from the tapped one.
     */
    static void showBanner(Banner banner, List<String> goodsImg) {
        if (ListUtil.isEmpty(goodsImg)) {
            return;
        }
        ArrayList<String> images = new ArrayList<>(goodsImg);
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

    /**
     * The shop block (logo, name, address, rating, distance) and the delivery text.
     */
    static void showShop(Activity activity, GoodsDetailBean.DataBean data) {
        Glide.with(activity).load(data.getShopLogo()).apply(OptionsUtils.transform(activity, 4))
                .into((ImageView) activity.findViewById(R.id.iv_factory_logo));
        ((TextView) activity.findViewById(R.id.tv_factory_name)).setText(data.getShopName());
        ((TextView) activity.findViewById(R.id.tv_factory_location)).setText(data.getDetailaddr());
        ((TextView) activity.findViewById(R.id.tv_factory_grade)).setText(String.format(GlobalUtils.getString(R.string.score), data.getShopRate() + "%"));
        // Distances arrive in metres: from 1000 on in km, under 100 as "<100m".
        if (!TextUtils.isEmpty(data.getShopDistance())) {
            double metres = Double.parseDouble(data.getShopDistance());
            ((TextView) activity.findViewById(R.id.tv_shopDistance)).setText(metres >= 1000
                    ? NumberUtils.stringToDoubleToDistance(data.getShopDistance()) + "km"
                    : metres >= 0 && metres < 100 ? String.format(GlobalUtils.getString(R.string.distance), "<100m")
                    : data.getShopDistance() + "m");
        }
        // 配送: the shop delivers ("0") and the goods is delivered by the platform ("0").
        TextView tvDistribut = activity.findViewById(R.id.tv_distribut);
        if ("0".equals(data.getShopdisstate()) && "0".equals(data.getDistribut())) {
            tvDistribut.setText(String.format(GlobalUtils.getString(R.string.goods_distribut),
                    TextUtils.isEmpty(data.getDisfee()) ? "0" : NumberUtils.stringToDoublePrice(data.getDisfee())));
            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut));
        } else {
            tvDistribut.setText(GlobalUtils.getString(R.string.goods_distribut_un));
            tvDistribut.setTextColor(GlobalUtils.getColor(R.color.color_distribut_un));
        }
    }

    /**
     * 图文详情: goodsDesc is an image URL, downloaded and shown in full.
     */
    static void showDetailImage(Activity activity, String goodsDesc, ImageView ivDetailImg) {
        if (TextUtils.isEmpty(goodsDesc)) {
            return;
        }
        Glide.with(activity).downloadOnly().load(goodsDesc).listener(new RequestListener<File>() {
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

    /**
     * The requests that follow the detail because they need its shop id: the comment preview, the
     * nearby picks (附近热推) and the shop's picks (店铺推荐).
     */
    static void loadFollowUps(BaseActivity activity, ApiHelperImp apiHelper, String goodsId, String shopId, CommentAdapter commentAdapter) {
        apiHelper.getGoodsCmtList(GlobalFun.getUserId(), goodsId, "0", 1)
                .compose(activity.bindToLifecycle())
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
                        activity.findViewById(R.id.tv_empty_comment).setVisibility(has ? View.GONE : View.VISIBLE);
                        activity.findViewById(R.id.recycler_comment).setVisibility(has ? View.VISIBLE : View.GONE);
                        activity.findViewById(R.id.tv_all_comment).setVisibility(has ? View.VISIBLE : View.GONE);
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
        apiHelper.getNgGoodsList("0", shopId, GlobalFun.getLng(), GlobalFun.getLat(), null, null, 1)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean near) {
                        showPages(activity, near, R.id.ll_find_good, R.id.vp_find_good, R.id.ll_indicator_find_good);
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
        apiHelper.getRecommendGoodsList(shopId, GlobalFun.getUserId(), null, 1)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NearGoodsListBean>() {
                    @Override
                    public void onSuccess(NearGoodsListBean recommend) {
                        showPages(activity, recommend, R.id.ll_factory_recommend, R.id.vp_factory_recommend, R.id.ll_indicator_factory_recommend);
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

    /**
     * 店铺推荐 / 附近热推: pages of three goods, at most three pages, in the section's pager with an
     * indicator; an empty list hides the section.
     */
    private static void showPages(Activity activity, NearGoodsListBean data, int sectionId, int pagerId, int indicatorId) {
        List<NearGoodsListBean.DataBeanX.GoodsListBean> list = data.getData().getGoodsList();
        if (ListUtil.isEmpty(list)) {
            activity.findViewById(sectionId).setVisibility(View.GONE);
            return;
        }
        activity.findViewById(sectionId).setVisibility(View.VISIBLE);
        ViewPager pager = activity.findViewById(pagerId);
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        params.height = (DeviceUtils.getScreenWidth(activity) - SizeUtils.dp2px(40)) / 3 + SizeUtils.dp2px(46);
        pager.setLayoutParams(params);
        List<List<NearGoodsListBean.DataBeanX.GoodsListBean>> pages = new ArrayList<>();
        for (int i = 0; i < list.size() && i < 9; i += 3) {
            pages.add(list.subList(i, Math.min(i + 3, list.size())));
        }
        ViewPagerIndicator indicator = new ViewPagerIndicator(activity);
        indicator.setCellCount(pages.size());
        indicator.setCurrentPosition(0);
        ((LinearLayout) activity.findViewById(indicatorId)).addView(indicator);
        pager.addOnPageChangeListener(new ViewPagerChangeListener(indicator));
        pager.setAdapter(new RecommendPagerAdapter(activity, pages));
    }

    /**
     * The clicks all three screens answer alike: collecting the goods or the shop (type "0" goods,
     * "1" shop; the server toggles, the flag flips on success and showCollect runs), the shop, the
     * comment list, the shop's picks and the nearby picks. Returns false for any other view.
     */
    static boolean onCommonClick(BaseActivity activity, ApiHelperImp apiHelper, View view, GoodsDetailBean.DataBean data,
                                 Consumer<String> showProgress, Runnable closeProgress, Runnable showCollect) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_goods_collect:
            case R.id.tv_factory_collect:
            case R.id.ll_factory_collect:
                final boolean goods = view.getId() == R.id.tv_goods_collect;
                final boolean collected = goods ? data.getIsCollect() != 0 : data.getShopCollect() != 0;
                apiHelper.collect(GlobalFun.getUserId(), goods ? "0" : "1", goods ? data.getGoodsId() : data.getShopId(), !collected)
                        .compose(activity.bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseBean>() {
                            @Override
                            public void onStart() {
                                showProgress.accept("");
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                closeProgress.run();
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
                                closeProgress.run();
                            }

                            @Override
                            public void onExceptions(ApiException e) {
                                closeProgress.run();
                            }

                            @Override
                            public void onFailed(ApiException e) {
                                closeProgress.run();
                            }
                        });
                return true;
            case R.id.tv_to_factory:
            case R.id.ll_to_factory:
            case R.id.rl_factory:
            case R.id.tv_bottom_factory:
                bundle.putString("shopId", data.getShopId());
                ActivityUtils.startActivity(StoreActivity.class, bundle);
                return true;
            case R.id.tv_all_comment:
                bundle.putString("goodsId", data.getGoodsId());
                ActivityUtils.startActivity(CommentListActivity.class, bundle);
                return true;
            case R.id.tv_factory_recommend_more:
                bundle.putString("shopId", data.getShopId());
                ActivityUtils.startActivity(StoreRecommendListActivity.class, bundle);
                return true;
            case R.id.tv_find_good_more:
                ActivityUtils.startActivity(FindGoodListActivity.class);
                return true;
            default:
                return false;
        }
    }

    /**
     * 客服: the shop id is also the shop's IM peer; a goods card of the given kind goes with the
     * chat. Logs in to the IM first when nobody is logged in there.
     */
    static void startChat(Activity activity, GoodsDetailBean.DataBean data, int goodsType, String actDesc) {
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
        chatGoods.setGoodsType(goodsType);
        chatGoods.setActDesc(actDesc);
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            ActivityUtils.startChatActivityForGoods(activity, chatInfo, chatGoods);
            return;
        }
        TIMManager.getInstance().login(SPStaticUtils.getString("userId"), SPStaticUtils.getString("rcToken"), new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.show("用户云通讯登录失败，请点击重新登录");
            }

            @Override
            public void onSuccess() {
                ActivityUtils.startChatActivityForGoods(activity, chatInfo, chatGoods);
            }
        });
    }

    /**
     * 分享: the share dialog; its share button downloads the first goods image and hands it to the
     * screen's share listener, made with the shown price.
     */
    static void showShare(Activity activity, GoodsDetailBean.DataBean data, String price, DoubleFunction<RequestListener<File>> shareListener) {
        View shareView = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        dialog.setContentView(shareView);
        dialog.show();
        shareView.findViewById(R.id.tv_finish_share).setOnClickListener(v -> dialog.dismiss());
        shareView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (ListUtil.isEmpty(data.getGoodsImg())) {
                return;
            }
            double finalCurPrice = Double.parseDouble(NumberUtils.stringToDoublePrice(price));
            Glide.with(activity).downloadOnly().load(data.getGoodsImg().get(0))
                    .listener(shareListener.apply(finalCurPrice)).preload();
        });
    }

    /**
     * 申诉: login gate, then the appeal form with this goods' name, image, price and shop. Returns
     * false when nothing is loaded yet or the login screen opened instead.
     */
    static boolean openAppeal(GoodsDetailBean bean) {
        if (bean == null) {
            return false;
        }
        if (!GlobalFun.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        GoodsDetailBean.DataBean data = bean.getData();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", data.getGoodsId());
        bundle.putString("goodsName", data.getGoodsName());
        bundle.putString("goodsImg", ListUtil.isEmpty(data.getGoodsImg()) ? null : data.getGoodsImg().get(0));
        bundle.putString("goodsPrice", data.getGoodsMinPrice());
        bundle.putString("shopName", data.getShopName());
        ActivityUtils.startActivity(AppealMsgActivity.class, bundle);
        return true;
    }

    /**
     * The SKU popup's chosen SKU: the first one unless another one already is. Marks it and returns
     * its index.
     */
    static int selectSku(List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList) {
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
        return selected;
    }

    /**
     * The SKU marked as chosen, null when none is.
     */
    static GoodsDetailBean.DataBean.GoodSkuListBean selectedSku(List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList) {
        for (GoodsDetailBean.DataBean.GoodSkuListBean item : skuList) {
            if (item.isIsselect()) {
                return item;
            }
        }
        return null;
    }

    /**
     * The SKU list of the popup, its rows flowing left to right.
     */
    static void setupSkuList(Context context, RecyclerView recyclerSku) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerSku.setLayoutManager(layoutManager);
        recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
    }

    /**
     * The SKU's image in the popup.
     */
    static void showSkuImage(Activity activity, GoodsDetailBean.DataBean.GoodSkuListBean sku, ImageView ivSkuImg) {
        Glide.with(activity).load(sku.getGoodsImg()).apply(OptionsUtils.transform(activity, 4)).into(ivSkuImg);
    }

    /**
     * A bottom popup over the dimmed screen: the screen lights up again on dismiss, and a finger
     * lifted above the panel closes it.
     */
    static void setupBottomPopup(Activity activity, PopupWindow popup, View mainView, View panel) {
        popup.setContentView(mainView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setAnimationStyle(R.style.AnimBottom);
        // The screen behind is dimmed while the popup shows.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        popup.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1f;
            activity.getWindow().setAttributes(attributes);
        });
        mainView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < panel.getTop()) {
                popup.dismiss();
            }
            return true;
        });
    }

    /**
     * The popup's minus (-1) and plus (+1) buttons: they need a chosen SKU, and the quantity stays
     * at least one. Returns false when they refused.
     */
    static boolean changeNum(EditText editSelectNum, GoodsDetailBean.DataBean.GoodSkuListBean selected, int totalNum, int step) {
        if (selected == null) {
            ToastUtils.show("请选择商品规格");
            return false;
        }
        if (step < 0 && totalNum <= 1) {
            ToastUtils.show("最少选择一件商品");
            return false;
        }
        editSelectNum.setText(String.valueOf(totalNum + step));
        selected.setSelectNum(totalNum + step);
        return true;
    }

    /**
     * The popup's confirm button needs a quantity and a chosen SKU. Returns false when it refused.
     */
    static boolean checkOrder(EditText editSelectNum, GoodsDetailBean.DataBean.GoodSkuListBean selected) {
        if (TextUtils.isEmpty(editSelectNum.getText())) {
            ToastUtils.show("商品数量不能为空");
            return false;
        }
        if (selected == null) {
            ToastUtils.show("请选择商品规格");
            return false;
        }
        return true;
    }

    /**
     * 加入采购单: the chosen SKU and quantity go to the cart; the popup closes on success.
     */
    static void addCart(BaseActivity activity, ApiHelperImp apiHelper, String skuId, int totalNum, PopupWindow popup) {
        SelectGoodsSku sku = new SelectGoodsSku();
        sku.setSkuId(skuId);
        sku.setGoodsBuyNum(totalNum);
        apiHelper.addCart(sku)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.show("加入购物车成功");
                        popup.dismiss();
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

    /**
     * The one goods line of a direct order.
     */
    static ArrayList<GoodsAndSkuList> orderLine(String goodsId, String skuId, int totalNum) {
        ArrayList<GoodsAndSkuList> goodsAndSkuList = new ArrayList<>();
        GoodsAndSkuList item = new GoodsAndSkuList();
        item.setSkuId(skuId);
        item.setGoodsBuyNum(String.valueOf(totalNum));
        item.setGoodsId(goodsId);
        goodsAndSkuList.add(item);
        return goodsAndSkuList;
    }

    /**
     * 直接下单: runs the screen's balance request under the progress dialog; on success the popup
     * closes and ConfirmOrderActivity opens with the screen's extras (state, promote) and the balance.
     */
    static void toBalance(BaseActivity activity, Observable<BalanceBean> balance, ArrayList<GoodsAndSkuList> goodsAndSkuList,
                          Bundle bundle, PopupWindow popup, Consumer<String> showProgress, Runnable closeProgress) {
        balance.compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onStart() {
                        showProgress.accept("正在结算...");
                    }

                    @Override
                    public void onSuccess(BalanceBean bean) {
                        closeProgress.run();
                        popup.dismiss();
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                        bundle.putString("takePhoneNum", bean.getData().getTakePhoneNum());
                        ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
                    }

                    @Override
                    public void onFinish() {
                        closeProgress.run();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgress.run();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgress.run();
                    }
                });
    }
}
