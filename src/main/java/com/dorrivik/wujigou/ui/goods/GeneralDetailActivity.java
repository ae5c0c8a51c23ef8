/*
 * Detail screen of a general goods item (kind 0), opened with the extra goodsId. It loads the detail
 * and only then the comment preview, the shop's picks and the nearby picks, because those need the
 * shop id. From here the buyer takes the goods coupons, chooses an SKU and a quantity to add to the
 * purchase order or to buy at once (toCsBalance, then ConfirmOrderActivity with state 0), collects
 * the goods or the shop, chats with the shop and shares the goods.
 *
 * The class holds only what its popup bindings and its share listener (ShareImageListener)
 * use: the loaded detail in mGoodsDetailBean and the two popups. Everything else (the ids, the
 * collect flags, the SKU selection) is read from the detail bean and the views when needed.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.adapter.CommentAdapter;
import com.dorrivik.wujigou.adapter.GoodsSkuAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.PurchaseOrderActivity;
import com.dorrivik.wujigou.ui.actpools.GeneralCouponUseActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通商品详情
 */
public class GeneralDetailActivity extends BaseActivity {

    /**
     * Null until the detail request succeeds. The share listener (ShareImageListener), the popups
     * and the click handlers read the ids, prices, SKUs and collect flags from it; the SKU beans in
     * it also carry the popup's selection from one popup to the next.
     */
    GoodsDetailBean mGoodsDetailBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_general_detail;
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
        final String goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId") : null;

        Banner banner = findViewById(R.id.banner);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabWithScrollView tabScrollView = findViewById(R.id.tabScrollView);
        DrawableTextView tvGoodsCollect = findViewById(R.id.tv_goods_collect);
        TextView tvFactoryCollect = findViewById(R.id.tv_factory_collect);
        ImageView ivDetailImg = findViewById(R.id.iv_detail_img);

        // The toolbar and the tabs fade in over the banner's height, as in the other detail screens.
        GoodsDetailViews.setupTabs(toolbar, banner, tabLayout, tabScrollView, findViewById(R.id.ll_banner),
                findViewById(R.id.ll_goods_comment), findViewById(R.id.ll_recommend), findViewById(R.id.ll_goods_detail_img));
        final CommentAdapter commentAdapter = GoodsDetailViews.setupComments(this, findViewById(R.id.recycler_comment));

        // 收藏状态: the goods icon and the shop label follow the flags of the detail bean.
        final Runnable showCollect = () -> GoodsDetailViews.showCollect(mGoodsDetailBean.getData(), tvGoodsCollect, tvFactoryCollect);

        startLoading();
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), goodsId, 0, GlobalFun.getLng(), GlobalFun.getLat())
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
                        GoodsDetailViews.showBanner(banner, data.getGoodsImg());
                        ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoodsName());
                        ((TextView) findViewById(R.id.tv_goodsCurPrice)).setText(NumberUtils.stringToDoublePrice(data.getGoodsMinPrice()));
                        ((TextView) findViewById(R.id.tv_goodsUnit)).setText(String.format("/%s", data.getGoodsUnit()));
                        TextView tvGoodsOrigPrice = findViewById(R.id.tv_goodsOrigPrice);
                        if (!TextUtils.isEmpty(data.getOrigprice()) && !"0".equals(data.getOrigprice())) {
                            tvGoodsOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getOrigprice())));
                            tvGoodsOrigPrice.getPaint().setFlags(tvGoodsOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        showCollect.run();
                        GoodsDetailViews.showShop(GeneralDetailActivity.this, data);
                        GoodsDetailViews.showDetailImage(GeneralDetailActivity.this, data.getGoodsDesc(), ivDetailImg);

                        // The follow-up requests need the shop id of this detail.
                        GoodsDetailViews.loadFollowUps(GeneralDetailActivity.this, mApiHelper, goodsId, data.getShopId(), commentAdapter);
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
            if (GoodsDetailViews.onCommonClick(this, mApiHelper, view, data, this::showProgeressDialog, this::closeProgressDialog, showCollect)) {
                return;
            }
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_goods_coupon:
                    // state 0: the coupons of this goods, taken from the detail bean.
                    bundle.putInt("state", 0);
                    bundle.putSerializable("bean", mGoodsDetailBean);
                    ActivityUtils.startActivity(GeneralCouponUseActivity.class, bundle);
                    break;
                case R.id.tv_bottom_purchase_order:
                    bundle.putString("shopId", data.getShopId());
                    ActivityUtils.startActivity(PurchaseOrderActivity.class, bundle);
                    break;
                case R.id.tv_bottom_add_pur_order:
                case R.id.tv_bottom_buy:
                    if ("1".equals(data.getGoodsState())) {
                        ToastUtils.show("商品已下架,不支持购买");
                        return;
                    }
                    if (ListUtil.isEmpty(data.getGoodsSku())) {
                        ToastUtils.show("获取规格数据失败");
                        return;
                    }
                    new SkuPopupWindow(this, view.getId() == R.id.tv_bottom_buy ? 1 : 2)
                            .showAtLocation((View) findViewById(R.id.ll_goods_bottom_btn), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.tv_bottom_kefu:
                    // The shop id is also the shop's IM peer; a goods card goes with the chat.
                    GoodsDetailViews.startChat(this, data, 0, "");
                    break;
                case R.id.tv_goods_share:
                    // 分享: the card is composed from the first two goods images by ShareImageListener.
                    GoodsDetailViews.showShare(this, data, data.getGoodsMinPrice(),
                            price -> new ShareImageListener(this, price));
                    break;
            }
        };
        for (int id : new int[]{R.id.tv_goods_collect, R.id.tv_goods_share, R.id.tv_goods_coupon, R.id.tv_factory_collect,
                R.id.ll_factory_collect, R.id.tv_to_factory, R.id.ll_to_factory, R.id.rl_factory, R.id.tv_all_comment,
                R.id.tv_factory_recommend_more, R.id.tv_find_good_more, R.id.tv_bottom_kefu, R.id.tv_bottom_factory,
                R.id.tv_bottom_purchase_order, R.id.tv_bottom_add_pur_order, R.id.tv_bottom_buy}) {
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
        // 申诉: login gate, then the appeal form with this goods' name, image, price and shop.
        if (item.getItemId() == R.id.appeal && !GoodsDetailViews.openAppeal(mGoodsDetailBean)) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bottom popup for one SKU and a quantity. Type 1 buys at once (toCsBalance, then
     * ConfirmOrderActivity with state 0); type 2 adds the SKU to the purchase order (addCart). The
     * type rides on the button's tag. The selection lives in the SKU beans of mGoodsDetailBean.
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

        public SkuPopupWindow(Context context, int type) {
            super(context);
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            ButterKnife.bind(this, mainView);
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = data.getGoodsSku();
            tvToPurchaseOrder.setTag(type);
            tvToPurchaseOrder.setText(GlobalUtils.getString(type == 1 ? R.string.to_payment : R.string.add_shopping_car));
            tvSkuGoodsName.setText(data.getGoodsName());
            tvSkuUnit.setText(String.format("/%s", data.getGoodsUnit()));
            // The first SKU is chosen unless another one already is.
            int selected = GoodsDetailViews.selectSku(skuList);
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(selected).getGoodsCurPrice())));
            GoodsDetailViews.showSkuImage(mActivity, skuList.get(selected), ivSkuImg);
            editSelectNum.setText("1");

            GoodsDetailViews.setupSkuList(context, recyclerSku);
            GoodsSkuAdapter skuAdapter = new GoodsSkuAdapter(skuList);
            skuAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(position).getGoodsCurPrice())));
                GoodsDetailViews.showSkuImage(mActivity, skuList.get(position), ivSkuImg);
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setIsselect(i == position);
                }
                adapter.notifyDataSetChanged();
            });
            recyclerSku.setAdapter(skuAdapter);

            GoodsDetailViews.setupBottomPopup(GeneralDetailActivity.this, this, mainView, llSku);
        }

        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = mGoodsDetailBean.getData().getGoodsSku();
            GoodsDetailBean.DataBean.GoodSkuListBean selected = GoodsDetailViews.selectedSku(skuList);
            int totalNum = TextUtils.isEmpty(editSelectNum.getText()) ? 1 : Integer.parseInt(editSelectNum.getText().toString().trim());
            switch (view.getId()) {
                case R.id.iv_sum_reduce:
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, -1);
                    break;
                case R.id.iv_sum_add:
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, 1);
                    break;
                case R.id.tv_to_purchase_order:
                    if (!GoodsDetailViews.checkOrder(editSelectNum, selected)) {
                        return;
                    }
                    if ((int) tvToPurchaseOrder.getTag() == 2) {
                        // 加入采购单
                        GoodsDetailViews.addCart(GeneralDetailActivity.this, mApiHelper, selected.getSkuId(), totalNum, this);
                        return;
                    }
                    // 直接下单
                    ArrayList<GoodsAndSkuList> goodsAndSkuList = GoodsDetailViews.orderLine(mGoodsDetailBean.getData().getGoodsId(),
                            selected.getSkuId(), totalNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("state", 0);
                    GoodsDetailViews.toBalance(GeneralDetailActivity.this, mApiHelper.toCsBalance(GlobalFun.getUserId(), mGoodsDetailBean.getData().getShopId(), null, null, goodsAndSkuList),
                            goodsAndSkuList, bundle, this, GeneralDetailActivity.this::showProgeressDialog, GeneralDetailActivity.this::closeProgressDialog);
                    break;
            }
        }
    }

    /**
     * Centre popup of pop_code_sku (a list with a close button), as its binding describes. Nothing
     * on this screen opens it: the goods detail carries no commodity codes, which its rows are for.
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

    /**
     * Download callback for the first goods image; finalCurPrice is fixed when the listener is built.
     */
    static class ShareImageListener implements RequestListener<File> {
        final GeneralDetailActivity activity;
        final double finalCurPrice;

        ShareImageListener(GeneralDetailActivity activity, double finalCurPrice) {
            this.activity = activity;
            this.finalCurPrice = finalCurPrice;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            try {
                // A null decode result makes the scale call throw into the catch.
                FileInputStream in = new FileInputStream(resource);
                Bitmap sendBitmapThumb;
                try {
                    sendBitmapThumb = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // Both paths share this 200x200 copy; it is the one handed to the second-image step.
                final Bitmap sendBitmap = Bitmap.createScaledBitmap(sendBitmapThumb, 200, 200, true);
                // Recycled right away unless the scale returned it, so only sendBitmap may be used after this.
                if (sendBitmap != sendBitmapThumb) {
                    sendBitmapThumb.recycle();
                }

                // With a single image share it directly, otherwise fetch the second image first
                if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                    // With no SKUs the single-image path shares nothing.
                    if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                        final Bitmap finalMergeBitmap = ImageUtils.mergeBitmap(sendBitmap, 6,
                                activity.mGoodsDetailBean.getData().getGoodsName(),
                                finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "");
                        Store.getHandler().post(new ShareOneImage(this, finalMergeBitmap));
                    }
                } else {
                    // Hands the scaled first image on so it can be merged once the second image
                    // arrives.
                    Store.getHandler().post(new LoadSecondImage(this, sendBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false leaves Glide's default handling of the resource in place.
            return false;
        }
    }

    /**
     * Posted to the Store handler so the share call runs there rather than on the Glide callback
     * thread; used when the goods have fewer than two images.
     */
    static class ShareOneImage implements Runnable {
        final ShareImageListener listener;
        final Bitmap finalMergeBitmap;

        ShareOneImage(ShareImageListener listener, Bitmap finalMergeBitmap) {
            this.listener = listener;
            this.finalMergeBitmap = finalMergeBitmap;
        }

        @Override
        public void run() {
            // Reads the detail bean again at run time, so it must still be loaded when this runs.
            ShareUtils.WXshare(listener.activity, listener.activity.mGoodsDetailBean.getData().getShopName(),
                    listener.activity.mGoodsDetailBean.getData().getGoodsId(), 6, finalMergeBitmap);
        }
    }

    /**
     * Posted to the Store handler, then starts the download of the second goods image.
     */
    static class LoadSecondImage implements Runnable {
        final ShareImageListener listener;
        final Bitmap finalBitmap;

        LoadSecondImage(ShareImageListener listener, Bitmap finalBitmap) {
            this.listener = listener;
            this.finalBitmap = finalBitmap;
        }

        @Override
        public void run() {
            // Download the second goods image so it can be merged with the first one
            Glide.with(listener.activity).downloadOnly()
                    .load(listener.activity.mGoodsDetailBean.getData().getGoodsImg().get(1))
                    .listener(new SecondImageListener(this)).preload();
        }
    }

    /**
     * Receives the downloaded second image and merges it with the scaled first image held by loadTask.
     */
    static class SecondImageListener implements RequestListener<File> {
        final LoadSecondImage loadTask;

        SecondImageListener(LoadSecondImage loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // Returning false lets Glide handle the failure as usual; no share happens for this image.
            return false;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            try {
                GeneralDetailActivity activity = loadTask.listener.activity;
                // The stream opened on the cached file is closed once decoded.
                FileInputStream sendStream = new FileInputStream(resource);
                Bitmap sendBitmapThumb;
                try {
                    sendBitmapThumb = BitmapFactory.decodeStream(sendStream);
                } finally {
                    sendStream.close();
                }
                // Fixed 200x200 size, so non-square images are stretched.
                final Bitmap sendBitmap = Bitmap.createScaledBitmap(sendBitmapThumb, 200, 200, true);
                // The unscaled bitmap is only needed for scaling and is recycled right after,
                // unless scaling returned that same bitmap.
                if (sendBitmapThumb != sendBitmap) {
                    sendBitmapThumb.recycle();
                }
                // No SKUs means nothing is shared at all.
                if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                    final Bitmap finalMergeBitmap = ImageUtils.mergeBitmap(loadTask.finalBitmap, sendBitmap, 6,
                            activity.mGoodsDetailBean.getData().getGoodsName(),
                            loadTask.listener.finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "");
                    // The price text is finalCurPrice, then "/", then the unit, e.g. 12.5 and "kg"
                    // give "12.5/kg".
                    Store.getHandler().post(new ShareTwoImages(this, finalMergeBitmap));
                }
            } catch (Exception e) {
                // Any failure in decode, scale or merge only logs, and no share follows.
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Share step for the two-image path, posted after the second image has been merged with the first.
     */
    static class ShareTwoImages implements Runnable {
        final SecondImageListener secondListener;
        final Bitmap finalMergeBitmap;

        ShareTwoImages(SecondImageListener secondListener, Bitmap finalMergeBitmap) {
            this.secondListener = secondListener;
            this.finalMergeBitmap = finalMergeBitmap;
        }

        @Override
        public void run() {
            // Reaches the activity through the listener chain that started the first download.
            GeneralDetailActivity activity = secondListener.loadTask.listener.activity;
            ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(),
                    activity.mGoodsDetailBean.getData().getGoodsId(), 6, finalMergeBitmap);
        }
    }
}
