/*
 * Detail screen of a full-reduction goods item (kind 4), opened with the extra goodsId. It shows the
 * shop's reduction rule (actDesc) under the price. The SKU popup adds the chosen SKU and quantity to
 * the purchase order (addCart) or buys it at once through toFullReduceBalance, which leads to
 * ConfirmOrderActivity with state 1. The comment preview, the shop's and the nearby picks, collect,
 * chat, share and the appeal menu work as on the other detail screens.
 *
 * The class holds only what its bindings and its share listener (ShareImageListener) use:
 * the bound views, onViewClicked, the loaded detail in mGoodsDetailBean and the two popups.
 * Everything else is read from the detail bean and the views when needed.
 */
package com.dorrivik.wujigou.ui.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * 满减商品详情
 */
public class FullReduceDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_goodsCurPrice)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_goodsUnit)
    TextView tvGoodsUnit;
    @BindView(R.id.tv_goods_collect)
    DrawableTextView tvGoodsCollect;
    @BindView(R.id.tv_goods_share)
    DrawableTextView tvGoodsShare;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Filled with the detail's actDesc; the same text also goes with the chat card and is printed
     * on the share image.
     */
    @BindView(R.id.tv_actDesc)
    TextView tvActDesc;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.iv_factory_logo)
    ImageView ivFactoryLogo;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_factory_grade)
    TextView tvFactoryGrade;
    @BindView(R.id.tv_factory_location)
    DrawableTextView tvFactoryLocation;
    @BindView(R.id.tv_shopDistance)
    TextView tvShopDistance;
    @BindView(R.id.tv_factory_collect)
    TextView tvFactoryCollect;
    @BindView(R.id.ll_factory_collect)
    LinearLayout llFactoryCollect;
    @BindView(R.id.tv_to_factory)
    TextView tvToFactory;
    @BindView(R.id.ll_to_factory)
    LinearLayout llToFactory;
    @BindView(R.id.rl_factory)
    RelativeLayout rlFactory;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.ll_goods_comment)
    LinearLayout llGoodsComment;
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
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_detail_img)
    ImageView ivDetailImg;
    @BindView(R.id.ll_goods_detail_img)
    LinearLayout llGoodsDetailImg;
    @BindView(R.id.tabScrollView)
    TabWithScrollView tabScrollView;
    @BindView(R.id.tv_bottom_kefu)
    DrawableTextView tvBottomKefu;
    @BindView(R.id.tv_bottom_factory)
    DrawableTextView tvBottomFactory;
    @BindView(R.id.tv_bottom_purchase_order)
    DrawableTextView tvBottomPurchaseOrder;
    /**
     * This and the buy button below both open SkuPopupWindow: this one with type 2, the buy button
     * with type 1.
     */
    @BindView(R.id.tv_bottom_add_pur_order)
    TextView tvBottomAddPurOrder;
    @BindView(R.id.tv_bottom_buy)
    TextView tvBottomBuy;
    /**
     * Anchor for the SKU popup, which is shown at the bottom of the window.
     */
    @BindView(R.id.ll_goods_bottom_btn)
    LinearLayout llGoodsBottomBtn;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_distribut)
    TextView tvDistribut;
    @BindView(R.id.fl_distribut)
    FrameLayout flDistribut;
    /**
     * onSuccess makes this visible when goodsState is "1"; the same state blocks both buying
     * buttons in onViewClicked.
     */
    @BindView(R.id.fl_goods_stop_warning)
    FrameLayout flGoodsStopWarning;

    /**
     * Null until the detail request succeeds. The share listener (ShareImageListener), the popups
     * and the click handlers read the ids, prices, SKUs and collect flags from it; the SKU beans in
     * it also carry the popup's selection from one popup to the next.
     */
    GoodsDetailBean mGoodsDetailBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_full_reduce_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        // No title content is given; the toolbar is handled by setupTabs in onCreate.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light mode gives dark status bar icons, which stay readable on the white status bar
        // colour set next.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // A missing extras bundle leaves goodsId null; it is still passed to the detail request
        // and later to loadFollowUps.
        final String goodsId = getIntent().getExtras() != null ? getIntent().getExtras().getString("goodsId") : null;

        // The toolbar and the tabs fade in over the banner's height, as in the other detail screens.
        GoodsDetailViews.setupTabs(toolbar, banner, tabLayout, tabScrollView, llBanner, llGoodsComment, llRecommend, llGoodsDetailImg);
        // The comment adapter is made before the request so the list exists at once; the same
        // adapter is passed to loadFollowUps when the detail arrives.
        final CommentAdapter commentAdapter = GoodsDetailViews.setupComments(this, recyclerComment);

        // The indicator is stopped in onFinish, onExceptions and onFailed alike, so it ends
        // however the request ends.
        startLoading();
        // Kind 4 asks for the full-reduction detail; user id and the coordinates kept in GlobalFun
        // go with it, and bindToLifecycle ends the subscription with the activity's lifecycle.
        mApiHelper.getGoodsDetails(GlobalFun.getUserId(), goodsId, 4, GlobalFun.getLng(), GlobalFun.getLat())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // Stored before any view is filled; until this runs, onViewClicked and the
                        // appeal menu have no bean to work with.
                        mGoodsDetailBean = bean;
                        GoodsDetailBean.DataBean data = bean.getData();
                        // Only the exact string "1" shows the off-shelf warning; the rest of the
                        // detail is still displayed.
                        if ("1".equals(data.getGoodsState())) {
                            flGoodsStopWarning.setVisibility(View.VISIBLE);
                        }
                        GoodsDetailViews.showBanner(banner, data.getGoodsImg());
                        tvGoodsName.setText(data.getGoodsName());
                        tvGoodsCurPrice.setText(NumberUtils.stringToDoublePrice(data.getGoodsMinPrice()));
                        // Example: a unit of 箱 is shown as "/箱" after the price.
                        tvGoodsUnit.setText(String.format("/%s", data.getGoodsUnit()));
                        // 满减规则 of the shop
                        tvActDesc.setText(data.getActDesc());
                        // The same call is reused as the refresh callback after a collect click,
                        // so both collect views are always redrawn from the bean.
                        GoodsDetailViews.showCollect(data, tvGoodsCollect, tvFactoryCollect);
                        GoodsDetailViews.showShop(FullReduceDetailActivity.this, data);
                        GoodsDetailViews.showDetailImage(FullReduceDetailActivity.this, data.getGoodsDesc(), ivDetailImg);

                        // The follow-up requests need the shop id of this detail.
                        GoodsDetailViews.loadFollowUps(FullReduceDetailActivity.this, mApiHelper, goodsId, data.getShopId(), commentAdapter);
                    }

                    @Override
                    public void onFinish() {
                        // Stops the indicator when the stream completes.
                        stopLoading();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Stops the indicator on an exception.
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // Stops the indicator on a failed response.
                        stopLoading();
                    }
                });
    }

    /**
     * Every bound view reports here; all of them are behind the login gate, and none acts before
     * the detail is loaded.
     */
    @OnClick({R.id.banner, R.id.tv_goods_collect, R.id.tv_goods_share, R.id.tv_goods_name, R.id.tv_actDesc,
            R.id.iv_factory_logo, R.id.tv_factory_name, R.id.tv_factory_grade, R.id.tv_factory_location,
            R.id.tv_shopDistance, R.id.tv_factory_collect, R.id.tv_to_factory, R.id.ll_to_factory,
            R.id.rl_factory, R.id.tv_comment_num, R.id.recycler_comment, R.id.tv_empty_comment,
            R.id.tv_all_comment, R.id.ll_goods_comment, R.id.vp_factory_recommend,
            R.id.ll_indicator_factory_recommend, R.id.tv_factory_recommend_more, R.id.ll_factory_recommend,
            R.id.vp_find_good, R.id.ll_indicator_find_good, R.id.tv_find_good_more, R.id.ll_find_good,
            R.id.ll_recommend, R.id.iv_detail_img, R.id.ll_goods_detail_img, R.id.tabScrollView,
            R.id.tv_bottom_kefu, R.id.tv_bottom_factory, R.id.tv_bottom_purchase_order,
            R.id.tv_bottom_add_pur_order, R.id.tv_bottom_buy, R.id.ll_goods_bottom_btn, R.id.tab_layout})
    public void onViewClicked(View view) {
        // The login check comes first, so a logged-out user is sent to login even before the
        // detail has loaded.
        if (!GlobalFun.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // Clicks before onSuccess, or after a failed request, do nothing.
        if (mGoodsDetailBean == null) {
            return;
        }
        GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
        // onCommonClick gets the progress dialog show and close callbacks plus a collect refresh;
        // when it returns true the click is handled and the switch below is skipped.
        if (GoodsDetailViews.onCommonClick(this, mApiHelper, view, data, this::showProgeressDialog, this::closeProgressDialog,
                () -> GoodsDetailViews.showCollect(data, tvGoodsCollect, tvFactoryCollect))) {
            return;
        }
        // Only the purchase-order case fills this bundle.
        Bundle bundle = new Bundle();
        // Ids with no case here fall through without any action.
        switch (view.getId()) {
            case R.id.tv_bottom_purchase_order:
                bundle.putString("shopId", data.getShopId());
                ActivityUtils.startActivity(PurchaseOrderActivity.class, bundle);
                break;
            case R.id.tv_bottom_add_pur_order:
            case R.id.tv_bottom_buy:
                // Goods in state "1" can be neither added nor bought, whichever button was tapped.
                if ("1".equals(data.getGoodsState())) {
                    ToastUtils.show("商品已下架,不支持购买");
                    return;
                }
                // The popup indexes the SKU list, so an empty list stops here with a toast
                // instead.
                if (ListUtil.isEmpty(data.getGoodsSku())) {
                    ToastUtils.show("获取规格数据失败");
                    return;
                }
                // Example: tv_bottom_buy gives type 1 (buy now), tv_bottom_add_pur_order gives
                // type 2 (add to purchase order).
                new SkuPopupWindow(this, view.getId() == R.id.tv_bottom_buy ? 1 : 2)
                        .showAtLocation(llGoodsBottomBtn, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_bottom_kefu:
                // The shop id is also the shop's IM peer; a goods card goes with the chat.
                GoodsDetailViews.startChat(this, data, 4, data.getActDesc());
                break;
            case R.id.tv_goods_share:
                // 分享: the card is composed from the first two goods images by ShareImageListener.
                GoodsDetailViews.showShare(this, data, data.getGoodsMinPrice(), price -> new ShareImageListener(this, price));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the appeal item handled in onOptionsItemSelected.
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
     * Bottom popup for one SKU and a quantity. Type 1 buys at once (toFullReduceBalance, then
     * ConfirmOrderActivity with state 1); type 2 adds the SKU to the purchase order (addCart). The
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
        /**
         * Quantity field; reset to 1 each time a popup is built and read again on every click.
         */
        @BindView(R.id.edit_select_num)
        EditText editSelectNum;
        @BindView(R.id.iv_sum_add)
        ImageView ivSumAdd;
        @BindView(R.id.ll_sum)
        LinearLayout llSum;
        /**
         * Its tag holds the popup type from the constructor, which decides between adding and
         * buying.
         */
        @BindView(R.id.tv_to_purchase_order)
        TextView tvToPurchaseOrder;
        @BindView(R.id.ll_sku)
        LinearLayout llSku;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;

        public SkuPopupWindow(Context context, int type) {
            super(context);
            View mainView = LayoutInflater.from(context).inflate(R.layout.pop_goods_sku, null);
            // Binding onto this popup routes the popup's clicks to its own onViewClicked, not the
            // activity's.
            ButterKnife.bind(this, mainView);
            // The caller builds the popup only after checking that the bean exists and has SKUs,
            // so these reads and the index below have data.
            GoodsDetailBean.DataBean data = mGoodsDetailBean.getData();
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = data.getGoodsSku();
            tvToPurchaseOrder.setTag(type);
            tvToPurchaseOrder.setText(GlobalUtils.getString(type == 1 ? R.string.to_payment : R.string.add_shopping_car));
            tvSkuGoodsName.setText(data.getGoodsName());
            tvSkuUnit.setText(String.format("/%s", data.getGoodsUnit()));
            // The first SKU is chosen unless another one already is.
            int selected = GoodsDetailViews.selectSku(skuList);
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(selected).getGoodsCurPrice())));
            // mActivity is the activity's own reference, used here for the image load.
            GoodsDetailViews.showSkuImage(mActivity, skuList.get(selected), ivSkuImg);
            // The quantity starts at 1 even when a SKU choice survives from an earlier popup.
            editSelectNum.setText("1");

            GoodsDetailViews.setupSkuList(context, recyclerSku);
            GoodsSkuAdapter skuAdapter = new GoodsSkuAdapter(skuList);
            // A row tap updates price and image, then rewrites every isselect flag so exactly one
            // SKU is selected; example: tapping position 2 of three gives false, false, true.
            skuAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(skuList.get(position).getGoodsCurPrice())));
                GoodsDetailViews.showSkuImage(mActivity, skuList.get(position), ivSkuImg);
                for (int i = 0; i < skuList.size(); i++) {
                    skuList.get(i).setIsselect(i == position);
                }
                // All rows are redrawn because both the old and the new selected row change.
                adapter.notifyDataSetChanged();
            });
            recyclerSku.setAdapter(skuAdapter);

            // setupBottomPopup gets the activity, this popup, its root view and the SKU area.
            GoodsDetailViews.setupBottomPopup(FullReduceDetailActivity.this, this, mainView, llSku);
        }

        @OnClick({R.id.iv_sum_reduce, R.id.iv_sum_add, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            // List and selection are read afresh on each click, since row taps move the selection
            // between beans.
            List<GoodsDetailBean.DataBean.GoodSkuListBean> skuList = mGoodsDetailBean.getData().getGoodsSku();
            GoodsDetailBean.DataBean.GoodSkuListBean selected = GoodsDetailViews.selectedSku(skuList);
            // An empty field counts as 1; example: "3" in the field gives totalNum 3.
            int totalNum = TextUtils.isEmpty(editSelectNum.getText()) ? 1 : Integer.parseInt(editSelectNum.getText().toString().trim());
            switch (view.getId()) {
                case R.id.iv_sum_reduce:
                    // The current total, the selected SKU and a step of -1 go to changeNum, which
                    // writes the result back to the field.
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, -1);
                    break;
                case R.id.iv_sum_add:
                    // Same as above with a step of +1.
                    GoodsDetailViews.changeNum(editSelectNum, selected, totalNum, 1);
                    break;
                case R.id.tv_to_purchase_order:
                    // When checkOrder returns false nothing is sent and the popup stays open.
                    if (!GoodsDetailViews.checkOrder(editSelectNum, selected)) {
                        return;
                    }
                    // The tag set in the constructor decides: 2 adds to the purchase order, any
                    // other value buys at once.
                    if ((int) tvToPurchaseOrder.getTag() == 2) {
                        // 加入采购单
                        GoodsDetailViews.addCart(FullReduceDetailActivity.this, mApiHelper, selected.getSkuId(), totalNum, this);
                        return;
                    }
                    // 直接下单
                    ArrayList<GoodsAndSkuList> goodsAndSkuList = GoodsDetailViews.orderLine(mGoodsDetailBean.getData().getGoodsId(),
                            selected.getSkuId(), totalNum);
                    Bundle bundle = new Bundle();
                    // state 1 is what ConfirmOrderActivity receives for this buy-now path.
                    bundle.putInt("state", 1);
                    // The balance request for this shop is built here and handed to toBalance
                    // together with the popup and the progress dialog callbacks.
                    GoodsDetailViews.toBalance(FullReduceDetailActivity.this, mApiHelper.toFullReduceBalance(GlobalFun.getUserId(), mGoodsDetailBean.getData().getShopId(), null, null, goodsAndSkuList),
                            goodsAndSkuList, bundle, this, FullReduceDetailActivity.this::showProgeressDialog, FullReduceDetailActivity.this::closeProgressDialog);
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
            // Rows are stacked vertically; no adapter is set here.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ivCancel.setOnClickListener(v -> dismiss());
            setContentView(mainView);
            // Full width, content height.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A focusable popup with a background drawable is closed by touches outside it and by
            // the back key.
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable());
        }
    }

    /**
     * Static, so it reaches the activity only through its field; Glide calls it with the first
     * goods image downloaded as a File.
     */
    static class ShareImageListener implements RequestListener<File> {
        final FullReduceDetailActivity activity;

        /**
         * Printed on the card as price, "/" and unit; example: 12.5 and 箱 give "12.5/箱".
         */
        final double finalCurPrice;

        @Override
        public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
            // Returning false leaves failure handling to Glide; no share happens.
            return false;
        }

        @Override
        public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
            try {
                Bitmap bitmap;
                // try-with-resources closes the file stream once the bitmap is decoded.
                try (FileInputStream fis = new FileInputStream(resource)) {
                    bitmap = BitmapFactory.decodeStream(fis);
                }
                // Both images are scaled to 200x200 so the merged share image has tiles of equal size;
                // the full-size bitmap is recycled, unless the scale returned it, to free memory.
                Bitmap shareBitmap1 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                if (shareBitmap1 != bitmap) bitmap.recycle();
                // With a single image, share it alone; otherwise load the second image and merge both
                if (activity.mGoodsDetailBean.getData().getGoodsImg().size() < 2) {
                    // With no SKUs nothing is shared; the two-image branch makes the same check.
                    if (ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                        return false;
                    }
                    // The single tile is merged with name, price and unit, and the reduction text.
                    Bitmap bitmap1 = ImageUtils.mergeBitmap(shareBitmap1, 3, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), activity.mGoodsDetailBean.getData().getActDesc());
                    // The share call is posted through Store's handler instead of being made
                    // inside the Glide callback.
                    Store.getHandler().post(new Runnable() {
                        public void run() {
                            ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(), activity.mGoodsDetailBean.getData().getGoodsId(), 3, bitmap1);
                        }
                    });
                    return false;
                }
                // The second download is started from a posted Runnable; its own listener merges
                // both tiles.
                Store.getHandler().post(new Runnable() {
                    public void run() {
                        // Index 1 is the second image; the size check above ensures it exists on
                        // this path.
                        Glide.with(activity).downloadOnly().load(activity.mGoodsDetailBean.getData().getGoodsImg().get(1)).listener(new RequestListener<File>() {
                            public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                                return false;
                            }

                            public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                try {
                                    Bitmap bitmap;
                                    try (FileInputStream fis = new FileInputStream(resource)) {
                                        bitmap = BitmapFactory.decodeStream(fis);
                                    }
                                    // The second tile is scaled to the same 200x200 as the first.
                                    Bitmap shareBitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                    if (shareBitmap2 != bitmap) bitmap.recycle();
                                    if (ListUtil.isEmpty(activity.mGoodsDetailBean.getData().getGoodsSku())) {
                                        return false;
                                    }
                                    // Both tiles are merged with the same text as the one-image
                                    // card.
                                    Bitmap bitmap1 = ImageUtils.mergeBitmap(shareBitmap1, shareBitmap2, 3, activity.mGoodsDetailBean.getData().getGoodsName(), finalCurPrice + "/" + activity.mGoodsDetailBean.getData().getGoodsUnit(), activity.mGoodsDetailBean.getData().getActDesc());
                                    Store.getHandler().post(new Runnable() {
                                        public void run() {
                                            ShareUtils.WXshare(activity, activity.mGoodsDetailBean.getData().getShopName(), activity.mGoodsDetailBean.getData().getGoodsId(), 3, bitmap1);
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any failure while decoding or merging is printed and nothing
                                    // is shared.
                                    e.printStackTrace();
                                }
                                // false leaves the download result to Glide.
                                return false;
                            }
                        }).preload();
                    }
                });
            } catch (Exception e) {
                // Failures on the first image are printed and no share follows.
                e.printStackTrace();
            }
            // false leaves the resource handling to Glide.
            return false;
        }

        /**
         * The activity must already hold its detail bean, since both callbacks read it.
         */
        ShareImageListener(FullReduceDetailActivity activity, double finalCurPrice) {
            this.activity = activity;
            this.finalCurPrice = finalCurPrice;
        }
    }
}
