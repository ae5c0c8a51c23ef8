/*
 * Detail screen of a flash-sale goods item (kind 6), opened with the extras goodsId, goodsType (6)
 * and isExclusive (the new-user gift from the home popup). It shows the sale price against the
 * original price and counts down to the sale's start and then to its end; once the sale is over the
 * countdown goes and buying is refused. Buying goes through toFlashSaleBalance (the promote balance
 * when exclusive) to ConfirmOrderActivity with state 2 and promote 1/0. The comment preview, the
 * shop's and the nearby picks, collect, chat, share and the appeal menu work as on the other detail
 * screens.
 *
 * The class holds only what its popup bindings and its share listener (ShareImageListener)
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

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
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
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 限时抢购商品详情
 */
public class LimitDetailActivity extends BaseActivity {

    /**
     * Null until the detail request succeeds. The share listener (ShareImageListener), the popups
     * and the click handlers read the ids, prices, SKUs and collect flags from it; the SKU beans in
     * it also carry the popup's selection from one popup to the next.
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

    /**
     * Builds the screen in one pass: status bar, extras, view lookups, tab and comment setup, then
     * the detail request; the click listener is wired at the end, and its handlers return early
     * while mGoodsDetailBean is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Falls back to an empty Bundle so that the later reads of extras, including the
        // isExclusive read in the buy click, never run on a null bundle. A missing goodsId reads
        // as null, goodsType defaults to 6 and isExclusive to false.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        final String goodsId = extras.getString("goodsId");

        Banner banner = findViewById(R.id.banner);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        TabWithScrollView tabScrollView = findViewById(R.id.tabScrollView);
        DrawableTextView tvGoodsCollect = findViewById(R.id.tv_goods_collect);
        TextView tvFactoryCollect = findViewById(R.id.tv_factory_collect);
        ImageView ivDetailImg = findViewById(R.id.iv_detail_img);
        TextView tvActiveStart = findViewById(R.id.tv_active_start);
        CountdownView countdownView = findViewById(R.id.countdownView);

        // The toolbar and the tabs fade in over the banner's height, as in the other detail screens.
        GoodsDetailViews.setupTabs(toolbar, banner, tabLayout, tabScrollView, findViewById(R.id.ll_banner),
                findViewById(R.id.ll_goods_comment), findViewById(R.id.ll_recommend), findViewById(R.id.ll_goods_detail_img));
        final CommentAdapter commentAdapter = GoodsDetailViews.setupComments(this, findViewById(R.id.recycler_comment));

        // 收藏状态: the goods icon and the shop label follow the flags of the detail bean.
        final Runnable showCollect = () -> GoodsDetailViews.showCollect(mGoodsDetailBean.getData(), tvGoodsCollect, tvFactoryCollect);

        // The loading state opened here is closed by stopLoading in each of onFinish, onExceptions
        // and onFailed, so whichever of these BaseObserver calls, the indicator is closed.
        startLoading();
        // The request sends the user id, the goods id, the goods type (6 unless the extra says
        // otherwise) and the user's location. bindToLifecycle ties the subscription to this
        // activity. The work runs on the io scheduler and the results come back on the main
        // thread, so onSuccess may touch views directly.
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), goodsId, extras.getInt("goodsType", 6), GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // Stored before any other step, because showCollect, the click listener
                        // and the popups all read mGoodsDetailBean; until this line runs, every
                        // click stops at the null check.
                        mGoodsDetailBean = bean;
                        GoodsDetailBean.DataBean data = bean.getData();
                        // A goodsState of "1" marks the goods as stopped. The warning banner shows
                        // here, and the buy click refuses with a toast for the same value.
                        if ("1".equals(data.getGoodsState())) {
                            findViewById(R.id.fl_goods_stop_warning).setVisibility(View.VISIBLE);
                        }
                        GoodsDetailViews.showBanner(banner, data.getGoodsImg());
                        ((TextView) findViewById(R.id.tv_goods_name)).setText(data.getGoodsName());
                        // 抢购价 against the original price, struck through.
                        ((TextView) findViewById(R.id.tv_goodsCurPrice)).setText(NumberUtils.stringToDoublePrice(
                                TextUtils.isEmpty(data.getGoodsLimitPrice()) ? data.getGoodsMinPrice() : data.getGoodsLimitPrice()));
                        ((TextView) findViewById(R.id.tv_goodsUnit)).setText(String.format("/%s", data.getGoodsUnit()));
                        // The original price shows only when it is non-empty and not "0";
                        // otherwise the view keeps whatever its layout gives it. The
                        // strike-through flag is ORed into the existing paint flags, so the other
                        // flags stay set.
                        TextView tvGoodsOrigPrice = findViewById(R.id.tv_goodsOrigPrice);
                        if (!TextUtils.isEmpty(data.getOrigprice()) && !"0".equals(data.getOrigprice())) {
                            tvGoodsOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(data.getOrigprice())));
                            tvGoodsOrigPrice.getPaint().setFlags(tvGoodsOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        // 倒计时: to the start while the sale is ahead, then to its end; over, it goes.
                        final long start = TextUtils.isEmpty(data.getGoStartTime()) ? 0 : TimeUtils.string2Millis(data.getGoStartTime());
                        // An empty start or end time maps to 0. With start 0 and a real end, now <
                        // start is never true, so the countdown goes straight to the end.
                        final long end = TextUtils.isEmpty(data.getGoEndTime()) ? 0 : TimeUtils.string2Millis(data.getGoEndTime());
                        // The countdown is restyled from code: the suffix uses the dark font
                        // colour and the time cells get a dark gray background.
                        countdownView.dynamicShow(new DynamicConfig.Builder().setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_dark))
                                .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.dark_gray))).build());
                        // Set before any start call so that the first countdown to finish is
                        // caught. For a sale from 10:00 to 12:00 opened at 09:30, the view counts
                        // 30 minutes; at 10:00 this listener finds now < end and restarts it for
                        // the remaining two hours under 距结束. When that run ends, now >= end, so
                        // the label changes and the view is hidden.
                        countdownView.setOnCountdownEndListener(cv -> {
                            if (System.currentTimeMillis() < end) {
                                tvActiveStart.setText("距结束");
                                countdownView.start(end - System.currentTimeMillis());
                            } else {
                                tvActiveStart.setText("活动已结束");
                                countdownView.setVisibility(View.GONE);
                            }
                        });
                        // Read once, so the three comparisons below judge one instant. For
                        // example, with end = now - 1 the last branch hides the countdown at once.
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
                        // Runs only after mGoodsDetailBean is set, because the Runnable
                        // dereferences it.
                        showCollect.run();
                        GoodsDetailViews.showShop(LimitDetailActivity.this, data);
                        GoodsDetailViews.showDetailImage(LimitDetailActivity.this, data.getGoodsDesc(), ivDetailImg);

                        // The follow-up requests need the shop id of this detail.
                        GoodsDetailViews.loadFollowUps(LimitDetailActivity.this, mApiHelper, goodsId, data.getShopId(), commentAdapter);
                    }

                    // stopLoading is repeated in the two error callbacks, so the loading state is
                    // closed on those paths as well.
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
            // The login check comes before the loaded check, so a logged-out user is sent to login
            // even before the detail has arrived.
            if (!GlobalFun.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            // Clicks before the detail loads, or after a failed load, do nothing.
            if (mGoodsDetailBean == null) {
                return;
            }
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            // Gets the progress-dialog callbacks and showCollect so that shared actions can show
            // progress and refresh the collect views. A true result ends the handler, so the
            // switch below only sees the views that call left unhandled.
            if (GoodsDetailViews.onCommonClick(this, mApiHelper, view, data, this::showProgeressDialog, this::closeProgressDialog, showCollect)) {
                return;
            }
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_bottom_buy:
                    // Three checks run in this order: the goods are stopped, the SKU list is empty
                    // (the popup reads an SKU by index, so it needs at least one), and the sale is
                    // over.
                    if ("1".equals(data.getGoodsState())) {
                        ToastUtils.show("商品已下架,不支持购买");
                        return;
                    }
                    if (ListUtil.isEmpty(data.getGoodsSku())) {
                        ToastUtils.show("获取规格数据失败");
                        return;
                    }
                    // The end time is re-read at click time, not taken from the countdown's state,
                    // so a screen left open past the end still refuses. An end equal to the
                    // current millisecond already counts as over; an empty end time skips this
                    // check.
                    if (!TextUtils.isEmpty(data.getGoEndTime()) && TimeUtils.string2Millis(data.getGoEndTime()) <= System.currentTimeMillis()) {
                        ToastUtils.show("活动已结束");
                        return;
                    }
                    // A true isExclusive extra gives promote 1, anything else gives 0. The popup
                    // opens at the bottom, anchored to the bottom button bar.
                    new SkuPopupWindow(this, extras.getBoolean("isExclusive") ? 1 : 0)
                            .showAtLocation((View) findViewById(R.id.ll_goods_bottom_btn), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.tv_bottom_kefu:
                    // The shop id is also the shop's IM peer; a goods card goes with the chat.
                    GoodsDetailViews.startChat(this, data, 6, "");
                    break;
                // The share price is chosen the same way as the price on the screen: the limit
                // price, or the minimum price when the limit price is empty. The factory builds
                // one ShareImageListener per share with the price that showShare passes to it.
                case R.id.tv_goods_share:
                    // 分享: the card is composed from the first two goods images by ShareImageListener.
                    GoodsDetailViews.showShare(this, data, TextUtils.isEmpty(data.getGoodsLimitPrice()) ? data.getGoodsMinPrice() : data.getGoodsLimitPrice(),
                            price -> new ShareImageListener(this, price));
                    break;
            }
        };
        // One listener serves all thirteen views. A view that onCommonClick does not handle and
        // the switch does not name does nothing more.
        for (int id : new int[]{R.id.tv_goods_collect, R.id.tv_goods_share, R.id.tv_factory_collect, R.id.ll_factory_collect,
                R.id.tv_to_factory, R.id.ll_to_factory, R.id.rl_factory, R.id.tv_all_comment, R.id.tv_factory_recommend_more,
                R.id.tv_find_good_more, R.id.tv_bottom_kefu, R.id.tv_bottom_factory, R.id.tv_bottom_buy}) {
            findViewById(id).setOnClickListener(onClick);
        }
    }

    /**
     * Adds the appeal item from menu_appeal on top of whatever the base class creates.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appeal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * For the appeal item, a false result from openAppeal returns false without calling super.
     * Every other case, including a handled appeal, falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 申诉: login gate, then the appeal form with this goods' name, image, price and shop.
        if (item.getItemId() == R.id.appeal && !GoodsDetailViews.openAppeal(mGoodsDetailBean)) {
            return false;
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

        /**
         * Reads mGoodsDetailBean and its SKU list without checks; the buy click builds this popup
         * only after both the loaded check and the non-empty SKU check.
         */
        public SkuPopupWindow(Context context, int promote) {
            super(context);
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            ButterKnife.bind(this, mainView);
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = data.getGoodsSku();
            // 抢购价 of an SKU, its current price when it has none.
            final Function<GoodsDetailBean.DataBean.GoodSkuListBean, String> salePrice = sku ->
                    TextUtils.isEmpty(sku.getGoodsLimitPrice()) || "0".equals(sku.getGoodsLimitPrice()) ? sku.getGoodsCurPrice() : sku.getGoodsLimitPrice();
            // The promote flag is kept as an Integer on the button's tag; onViewClicked casts it
            // back when the order is placed, so nothing else in the popup needs to hold it.
            tvToPurchaseOrder.setTag(promote);
            tvToPurchaseOrder.setText(GlobalUtils.getString(R.string.to_payment));
            tvSkuGoodsName.setText(data.getGoodsName());
            tvSkuUnit.setText(String.format("/%s", data.getGoodsUnit()));
            // The first SKU is chosen unless another one already is.
            int selected = GoodsDetailViews.selectSku(skuList);
            // The large price is the SKU's sale price (its current price when the limit price is
            // empty or "0"), and the struck-through price below is always the current price. When
            // an SKU has no limit price, both show the same figure.
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(salePrice.apply(skuList.get(selected)))));
            tvSkuOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(selected).getGoodsCurPrice())));
            tvSkuOrigPrice.getPaint().setFlags(tvSkuOrigPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            GoodsDetailViews.showSkuImage(mActivity, skuList.get(selected), ivSkuImg);
            // Every popup starts at a quantity of 1, even if an earlier popup changed it.
            editSelectNum.setText("1");

            GoodsDetailViews.setupSkuList(context, recyclerSku);
            GoodsSkuAdapter skuAdapter = new GoodsSkuAdapter(skuList);
            // On a tap, the prices and image follow the tapped row first. Then the isselect flags
            // are rewritten so that exactly that row is selected, and the whole list is redrawn.
            // The flags live in the shared beans, so the next popup opens on this SKU.
            skuAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(salePrice.apply(skuList.get(position)))));
                tvSkuOrigPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(position).getGoodsCurPrice())));
                GoodsDetailViews.showSkuImage(mActivity, skuList.get(position), ivSkuImg);
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setIsselect(i == position);
                }
                adapter.notifyDataSetChanged();
            });
            recyclerSku.setAdapter(skuAdapter);

            GoodsDetailViews.setupBottomPopup(LimitDetailActivity.this, this, mainView, llSku);
        }

        /**
         * Recomputes the selected SKU and the quantity on every click, from the beans and the text
         * field, instead of keeping them in fields.
         */
        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = mGoodsDetailBean.getData().getGoodsSku();
            GoodsDetailBean.DataBean.GoodSkuListBean selected = GoodsDetailViews.selectedSku(skuList);
            // An empty field counts as 1; otherwise the trimmed text is parsed as an int.
            int totalNum = TextUtils.isEmpty(editSelectNum.getText()) ? 1 : Integer.parseInt(editSelectNum.getText().toString().trim());
            switch (view.getId()) {
                case R.id.iv_sum_reduce:
                    // Steps the quantity down by one; changeNum gets the selected SKU, the current
                    // number and the step.
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, -1);
                    break;
                case R.id.iv_sum_add:
                    // Steps the quantity up by one, with the same arguments as the step down.
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, 1);
                    break;
                case R.id.tv_to_purchase_order:
                    // If checkOrder returns false, the order is not placed.
                    if (!GoodsDetailViews.checkOrder(editSelectNum, selected)) {
                        return;
                    }
                    // 直接下单
                    ArrayList<GoodsAndSkuList> goodsAndSkuList = GoodsDetailViews.orderLine(mGoodsDetailBean.getData().getGoodsId(),
                            selected.getSkuId(), totalNum);
                    // Casting the tag back to int unboxes the Integer stored in the constructor.
                    final int promote = (int) tvToPurchaseOrder.getTag();
                    Bundle bundle = new Bundle();
                    // State 2 and the promote value go to ConfirmOrderActivity in this bundle. The
                    // balance request gets the same flag as a boolean, true only for promote 1.
                    bundle.putInt("state", 2);
                    bundle.putInt("promote", promote);
                    GoodsDetailViews.toBalance(LimitDetailActivity.this, mApiHelper.toFlashSaleBalance(GlobalFun.getUserId(), mGoodsDetailBean.getData().getShopId(), goodsAndSkuList, promote == 1),
                            goodsAndSkuList, bundle, this, LimitDetailActivity.this::showProgeressDialog, LimitDetailActivity.this::closeProgressDialog);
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

        /**
         * A full-width, wrap-height window whose close icon dismisses it. It is made focusable and
         * given a ColorDrawable background so that back and outside touches can close it.
         */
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
     * Receives the first goods image as a downloaded file and reduces it to a 200x200 bitmap. With
     * fewer than two images it merges a one-image card and posts the share; with more, it posts
     * LoadSecondImage to fetch image 1. Both callbacks return false, so Glide carries on with its
     * own handling.
     */
    static class ShareImageListener implements RequestListener<File> {

        final LimitDetailActivity activity;

        final double finalCurPrice;

        ShareImageListener(LimitDetailActivity activity, double finalCurPrice) {
            this.activity = activity;
            this.finalCurPrice = finalCurPrice;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // A failed first image ends the share with nothing shown to the user.
            return false;
        }

        @Override
        public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            try {
                // The stream is closed in the finally block whether or not decoding succeeds.
                FileInputStream in = new FileInputStream(file);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // Always exactly 200x200 with filtering, so a non-square image is stretched, not
                // cropped.
                Bitmap imageBitmap300 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                // The full-size decode is freed unless the scale returned it; only the 200x200 copy is
                // kept for merging.
                if (imageBitmap300 != bitmap) bitmap.recycle();
                // With fewer than two images, a card is built only when the SKU list is non-empty;
                // with an empty list nothing is shared.
                if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                    if (!ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                        Bitmap mBitmap = ImageUtils.mergeBitmap(imageBitmap300, 2, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), "限时抢购");
                        // The share is posted through Store's handler instead of being started
                        // inside the Glide callback.
                        Store.getHandler().post(new ShareOneImage(this, mBitmap));
                    }
                } else {
                    Store.getHandler().post(new LoadSecondImage(this, imageBitmap300));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Starts the share for a one-image card with the shop name, the goods id, the value 2 and the
     * merged bitmap.
     */
    static class ShareOneImage implements Runnable {

        final ShareImageListener listener;

        final Bitmap sendBitmap;

        ShareOneImage(ShareImageListener listener, Bitmap sendBitmap) {
            this.listener = listener;
            this.sendBitmap = sendBitmap;
        }

        @Override
        public void run() {
            //分享到微信
            ShareUtils.WXshare(listener.activity, listener.activity.mGoodsDetailBean.getData().getShopName(), listener.activity.mGoodsDetailBean.getData().getGoodsId(), 2, sendBitmap);
        }
    }

    /**
     * Holds the scaled first image while the second image, index 1 of the goods images, is
     * downloaded. Its listener gets this task so it can reach both the first bitmap and the
     * activity.
     */
    static class LoadSecondImage implements Runnable {

        final ShareImageListener listener;

        final Bitmap firstBitmap;

        LoadSecondImage(ShareImageListener listener, Bitmap firstBitmap) {
            this.listener = listener;
            this.firstBitmap = firstBitmap;
        }

        @Override
        public void run() {
            // downloadOnly with preload fetches the file into Glide's cache with no view target;
            // the result arrives only through SecondImageListener.
            Glide.with(listener.activity)
                    .downloadOnly()
                    .load(listener.activity.mGoodsDetailBean.getData().getGoodsImg().get(1))
                    .listener(new SecondImageListener(this))
                    .preload();

        }
    }

    /**
     * Second step of the two-image share: it decodes and scales image 1 exactly as the first step
     * does, then merges it with the first bitmap.
     */
    static class SecondImageListener implements RequestListener<File> {

        final LoadSecondImage preloadTask;

        SecondImageListener(LoadSecondImage preloadTask) {
            this.preloadTask = preloadTask;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            // try-with-resources closes the stream after decoding, including when an exception is
            // thrown.
            try (FileInputStream in = new FileInputStream(file)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                Bitmap imageBitmap300 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                if (imageBitmap300 != bitmap) bitmap.recycle();
                // The same SKU-list condition as in the one-image path; with an empty list no card
                // is made and nothing is shared.
                if (!ListUtil.isEmpty(preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsSku())) {
                    Bitmap mBitmap = ImageUtils.mergeBitmap(preloadTask.firstBitmap, imageBitmap300, 2, preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsName(), preloadTask.listener.finalCurPrice + "/" + preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsUnit(), "限时抢购");
                    Store.getHandler().post(new ShareTwoImages(this, mBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Reaches the activity through the listener chain (SecondImageListener, then LoadSecondImage,
     * then ShareImageListener) and shares the two-image card the same way as the one-image case.
     */
    static class ShareTwoImages implements Runnable {

        final SecondImageListener requestListener;

        final Bitmap sendBitmap;

        ShareTwoImages(SecondImageListener requestListener, Bitmap sendBitmap) {
            this.requestListener = requestListener;
            this.sendBitmap = sendBitmap;
        }

        @Override
        public void run() {
            ShareUtils.WXshare(requestListener.preloadTask.listener.activity, requestListener.preloadTask.listener.activity.mGoodsDetailBean.getData().getShopName(), requestListener.preloadTask.listener.activity.mGoodsDetailBean.getData().getGoodsId(), 2, sendBitmap);
        }
    }
}
