/*
 * Binds one shop card per cart entry, with two nested lists of goods: getDeliverygoodslist feeds
 * recyclerView and getNotDeliverygoodslist feeds recyclerViewNo, each with its own
 * ShopCartGoodsAdapter and click listener. Clicks on a good open a detail screen, open the
 * quantity dialog, toggle selection and roll it up into the shop's select and enabled flags, or
 * change the count by one. A count change is applied to the bean and label at once, then sent by
 * addShopCart on an IO thread. At zero, success chains into removeShopCart, and any failure goes
 * to restoreNum. Every change posts a ShoppingCartEvent whose flag is true for the first list and
 * false for the second.
 */
package com.dorrivik.wujigou.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.RemoveCart;
import com.dorrivik.wujigou.bean.bean.ChangeCartBean;
import com.dorrivik.wujigou.bean.bean.DeliverygoodslistBean;
import com.dorrivik.wujigou.bean.bean.GetShopCartListBean;
import com.dorrivik.wujigou.event.ShoppingCartEvent;
import com.dorrivik.wujigou.event.removeShopCartEvent;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.dialog.GoodsSelectNumDialog;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseQuickAdapter<GetShopCartListBean.ShopCartListBean, BaseViewHolder> {

    /**
     * This is the same list passed to super, so edits made through the base adapter show up here
     * too.
     */
    private List<GetShopCartListBean.ShopCartListBean> data;
    /**
     * Used only to reach a fragment manager when showing GoodsSelectNumDialog from either nested
     * list.
     */
    private Activity activity;

    /**
     * Every row is inflated from item_cart_shop; the activity is kept only for the quantity
     * dialog.
     */
    public ShoppingCartAdapter(Activity activity, List<GetShopCartListBean.ShopCartListBean> data) {
        super(R.layout.item_cart_shop, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetShopCartListBean.ShopCartListBean item) {
        // Built afresh on each bind, with red suffix text and a red background for the time
        // blocks, and applied to this row's countdown before any start or stop below.
        final DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                .setBackgroundInfo(new DynamicConfig.BackgroundInfo()
                        .setColor(GlobalUtils.getColor(R.color.color_font_red)))
                .build();
        CountdownView countdownView = helper.getView(R.id.countdownView);
        countdownView.dynamicShow(dynamicConfig);

        // When getExpireDate is empty, any running countdown is stopped and shown as zero. The
        // view is made visible again before each start, since onEnd hides it.
        if (!TextUtils.isEmpty(item.getExpireDate())) {

            // The value is read as seconds and converted to milliseconds. For example, "3600"
            // becomes 3600000 ms, which is one hour. The multiply is done in long. A non-numeric
            // string throws NumberFormatException.
            long time = Long.parseLong(item.getExpireDate()) * 1000L;


            countdownView.setVisibility(View.VISIBLE);
            countdownView.start(time);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countdownView.setVisibility(View.GONE);
                }
            });
        } else {
            // Stopping matters for recycled rows: a countdown started for an earlier shop would
            // otherwise keep ticking on this shop's card.
            countdownView.stop();
            countdownView.allShowZero();
        }

        helper.setText(R.id.tv_shop_name, item.getShopname());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // These ids are reported through this adapter's item child click listener, so the
        // shop-level select icons and settlement buttons are handled wherever that listener is
        // set, not in this class.
        helper.addOnClickListener(R.id.iv_delivery_select);
        helper.addOnClickListener(R.id.iv_delivery_no_select);
        helper.addOnClickListener(R.id.tv_order_settlement);
        helper.addOnClickListener(R.id.tv_order_settlement_no);

        // goodsList1 backs recyclerView and events posted with true; goodsList2 backs
        // recyclerViewNo and events posted with false. The click listeners below index these same
        // lists by position.
        List<DeliverygoodslistBean> goodsList1 = item.getDeliverygoodslist();
        List<DeliverygoodslistBean> goodsList2 = item.getNotDeliverygoodslist();

        // The description comes from the first not-delivery item, or is empty when there is none.
        helper.setText(R.id.tv_desc, goodsList2 != null && !goodsList2.isEmpty() ? goodsList2.get(0).getActdesc() : "");
        RelativeLayout rlDelery = helper.getView(R.id.rl_delivery);
        RelativeLayout rl_delivery_no = helper.getView(R.id.rl_delivery_no);


        // Both totals go from string to double to formatted price text: tv_price shows
        // getTotalPrice and tv_price_no shows getTotalPriceNo.
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getTotalPrice())));

        TextView tvPriceNo = helper.getView(R.id.tv_price_no);
        tvPriceNo.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(item.getTotalPriceNo())));

        TextView tvOrderSettlement = helper.getView(R.id.tv_order_settlement);
        // isEnabled and isSelect are set by selections in the first list and paint
        // tv_order_settlement and iv_delivery_select. The flags with Delivery in their name are
        // set by the second list and paint tv_order_settlement_no and iv_delivery_no_select.
        if (item.isEnabled()) {
            tvOrderSettlement.setBackground(GlobalUtils.getDrawable(R.drawable.ic_order_07));//可结算
        } else {
            tvOrderSettlement.setBackground(GlobalUtils.getDrawable(R.drawable.ic_order_08));//不可结算
        }

        TextView tvOrderSettlementNo = helper.getView(R.id.tv_order_settlement_no);
        if (item.isDeliveryEnabled()) {
            tvOrderSettlementNo.setBackground(GlobalUtils.getDrawable(R.drawable.ic_order_07));//可结算
        } else {
            tvOrderSettlementNo.setBackground(GlobalUtils.getDrawable(R.drawable.ic_order_08));//不可结算
        }
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_delivery_select, R.drawable.ic_check);
        } else {
            helper.setImageResource(R.id.iv_delivery_select, R.drawable.ic_uncheck);
        }

        if (item.isDeliverySelect()) {
            helper.setImageResource(R.id.iv_delivery_no_select, R.drawable.ic_check);
        } else {
            helper.setImageResource(R.id.iv_delivery_no_select, R.drawable.ic_uncheck);
        }


        // The nested adapter and layout manager are recreated on each bind so the list reflects
        // the current item. The decoration is added only when none exists, because decorations
        // pile up on a reused RecyclerView and would draw extra dividers.
        ShopCartGoodsAdapter adapter = new ShopCartGoodsAdapter(goodsList1, true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearItemDecoration(LinearLayoutManager.VERTICAL, false));
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the nested adapter, which was built on goodsList1, so it
                // indexes the same list.
                DeliverygoodslistBean itemBean = goodsList1.get(position);

                switch (view.getId()) {
                    case R.id.rl_goods://进入商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", itemBean.getGoodsId());//goodsId
                        // Example: wssubtype 6 is neither 0 nor 4, so it opens
                        // LimitDetailActivity. Each detail screen receives only the goodsId
                        // string.
                        if (itemBean.getWssubtype()==0){//普通商品
                            ActivityUtils.startActivity(GeneralDetailActivity.class,bundle);
                        }else if (itemBean.getWssubtype()==4){//满减区专区
                            ActivityUtils.startActivity(FullReduceDetailActivity.class,bundle);
                        }else {//限时抢购专区
                            ActivityUtils.startActivity(LimitDetailActivity.class,bundle);
                        }

                        break;
                    case R.id.tv_select_num:
                        GoodsSelectNumDialog goodsSelectNumDialog = GoodsSelectNumDialog.newInstance(item.getShopid(), itemBean.getProducttypes(),
                                itemBean.getCommoditycode(), mContext, itemBean.getGoodsId(), itemBean.getGoodsskuid(),
                                itemBean.getStocknum(), itemBean.getNum());
                        // With setCancelable(false), back press and outside touch do not close the
                        // dialog.
                        goodsSelectNumDialog.setCancelable(false);
                        goodsSelectNumDialog.show(activity.getFragmentManager(), "GoodsSelectNumDialog");
                        break;
                    case R.id.iv_goods_select:
                        // Unselecting first clears both shop flags, then sets them back if any
                        // other good in this list is still selected. Example: with two goods
                        // selected, unselecting one leaves the flags true; unselecting the last
                        // leaves them false. Selecting always sets both true.
                        if (itemBean.isGoodsSelect()) {
                            itemBean.setGoodsSelect(false);
                            item.setEnabled(false);
                            item.setSelect(false);
                            for (int i = 0; i < goodsList1.size(); i++) {
                                if (goodsList1.get(i).isGoodsSelect()) {
                                    item.setEnabled(true);
                                    item.setSelect(true);
                                    break;
                                }
                            }
                        } else {
                            itemBean.setGoodsSelect(true);
                            item.setEnabled(true);
                            item.setSelect(true);
                        }
                        EventBus.getDefault().post(new ShoppingCartEvent(true));
                        break;
                    case R.id.iv_sum_reduce:

                        // At count 0 nothing is changed, sent or posted. Example: count 1 becomes
                        // 0, the label shows 0, and addShopCart gets num 0 with operational -1, so
                        // a successful call then removes the good from the cart.
                        int booklistPosi = itemBean.getNum();
                        if (booklistPosi == 0) {
                            return; // 如果数量已经是0，直接返回
                        }

                        // getViewByPosition gives null when the row is not laid out; the bean is
                        // still updated in that case.
                        TextView tvSelectNum = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_select_num);
                        if (booklistPosi > 0) {
                            booklistPosi--; // 减少数量
                            itemBean.setNum(booklistPosi);
                            if (tvSelectNum != null) {
                                tvSelectNum.setText(String.valueOf(booklistPosi)); // 更新 UI
                            }
                        } else {
                            itemBean.setNum(0); // 如果小于0，则设为0
                            tvSelectNum.setText(String.valueOf(0));
                        }
                        addShopCart(item.getShopid(), itemBean.getProducttypes(), itemBean.getCommoditycode(), booklistPosi, itemBean.getGoodsId(), itemBean.getGoodsskuid(), -1, itemBean, true, tvSelectNum);
                        // Posted right away, before the request returns. If the request fails,
                        // restoreNum posts a second event after undoing the change.
                        EventBus.getDefault().post(new ShoppingCartEvent(true));
                        break;
                    case R.id.iv_sum_add:
                        // The local count and label are updated optimistically. addShopCart rolls
                        // them back if the call fails.
                        int shopCart = itemBean.getNum();
                        TextView tvSelectNum1 = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_select_num);
                        shopCart += 1;
                        itemBean.setNum(shopCart);
                        if (tvSelectNum1 != null) {
                            tvSelectNum1.setText(String.valueOf(shopCart)); // 更新 UI
                        }

                        // Example: count 2 becomes 3 in the bean and label, and addShopCart gets
                        // num 3 and operational 1; a failure brings both back to 2.
                        addShopCart(item.getShopid(), itemBean.getProducttypes(), itemBean.getCommoditycode(), shopCart, itemBean.getGoodsId(), itemBean.getGoodsskuid(), 1, itemBean, true, tvSelectNum1);
                        EventBus.getDefault().post(new ShoppingCartEvent(true));

                        break;
                }
            }
        });
        // The second list repeats the first one's setup and clicks on recyclerViewNo and
        // goodsList2, but writes the shop's delivery flags and posts events with false.
        RecyclerView recyclerViewNo = helper.getView(R.id.recyclerViewNo);
        ShopCartGoodsAdapter adapterNo = new ShopCartGoodsAdapter(goodsList2, false);
        LinearLayoutManager managerNo = new LinearLayoutManager(mContext);
        managerNo.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerViewNo.getItemDecorationCount() == 0) {
            recyclerViewNo.addItemDecoration(new LinearItemDecoration(LinearLayoutManager.VERTICAL, false));
        }
        recyclerViewNo.setLayoutManager(managerNo);
        recyclerViewNo.setAdapter(adapterNo);

        adapterNo.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeliverygoodslistBean itemBean = goodsList2.get(position);

                switch (view.getId()) {
                    case R.id.rl_goods://进入商品详情

                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", itemBean.getGoodsId());//goodsId
                        if (itemBean.getWssubtype()==0){//普通商品
                            ActivityUtils.startActivity(GeneralDetailActivity.class,bundle);
                        }else if (itemBean.getWssubtype()==4){//满减区专区
                            ActivityUtils.startActivity(FullReduceDetailActivity.class,bundle);
                        }else {//限时抢购专区
                            ActivityUtils.startActivity(LimitDetailActivity.class,bundle);
                        }
                        break;
                    case R.id.tv_select_num:
                        GoodsSelectNumDialog goodsSelectNumDialog = GoodsSelectNumDialog.newInstance(item.getShopid(), itemBean.getProducttypes(),
                                itemBean.getCommoditycode(), mContext, itemBean.getGoodsId(), itemBean.getGoodsskuid(),
                                itemBean.getStocknum(), itemBean.getNum());
                        goodsSelectNumDialog.setCancelable(false);
                        goodsSelectNumDialog.show(activity.getFragmentManager(), "GoodsSelectNumDialog");
                        break;
                    case R.id.iv_goods_select://选择商品
                        // Same roll-up as in the first list, applied to deliveryEnabled and
                        // deliverySelect, so it drives tv_order_settlement_no and
                        // iv_delivery_no_select.
                        if (itemBean.isGoodsSelect()) {
                            itemBean.setGoodsSelect(false);
                            item.setDeliveryEnabled(false);
                            item.setDeliverySelect(false);
                            for (int i = 0; i < goodsList2.size(); i++) {
                                if (goodsList2.get(i).isGoodsSelect()) {
                                    item.setDeliveryEnabled(true);
                                    item.setDeliverySelect(true);
                                    break;
                                }
                            }
                        } else {
                            itemBean.setGoodsSelect(true);
                            item.setDeliveryEnabled(true);
                            item.setDeliverySelect(true);
                        }
                        EventBus.getDefault().post(new ShoppingCartEvent(false));
                        break;
                    case R.id.iv_sum_reduce:
                        // Same rules as the first list's reduce: stop at 0, decrement by one, and
                        // let a successful call at 0 remove the good.
                        int booklistPosi = itemBean.getNum();
                        if (booklistPosi == 0) {
                            return; // 如果数量已经是0，直接返回
                        }

                        TextView tvSelectNum = (TextView) adapter.getViewByPosition(recyclerViewNo, position, R.id.tv_select_num);
                        if (booklistPosi > 0) {
                            booklistPosi--; // 减少数量
                            itemBean.setNum(booklistPosi);
                            if (tvSelectNum != null) {
                                tvSelectNum.setText(String.valueOf(booklistPosi)); // 更新 UI
                            }
                        } else {
                            itemBean.setNum(0); // 如果小于0，则设为0
                            tvSelectNum.setText(String.valueOf(0));
                        }
                        addShopCart(item.getShopid(), itemBean.getProducttypes(), itemBean.getCommoditycode(), booklistPosi, itemBean.getGoodsId(), itemBean.getGoodsskuid(), -1, itemBean, false, tvSelectNum);


                        EventBus.getDefault().post(new ShoppingCartEvent(false));
                        break;
                    case R.id.iv_sum_add:
                        // Same optimistic add as in the first list, with delivery false, so a
                        // rollback posts a false event.
                        int shopCart = itemBean.getNum();
                        TextView tvSelectNum1 = (TextView) adapter.getViewByPosition(recyclerViewNo, position, R.id.tv_select_num);
                        shopCart = shopCart + 1;
                        itemBean.setNum(shopCart);
                        if (tvSelectNum1 != null) {
                            tvSelectNum1.setText(String.valueOf(shopCart)); // 更新 UI
                        }
                        addShopCart(item.getShopid(), itemBean.getProducttypes(), itemBean.getCommoditycode(), shopCart, itemBean.getGoodsId(), itemBean.getGoodsskuid(), 1, itemBean, false, tvSelectNum1);
                        EventBus.getDefault().post(new ShoppingCartEvent(false));
                        break;
                }
            }
        });
        helper.addOnClickListener(R.id.iv_delivery_select);
        helper.addOnClickListener(R.id.iv_delivery_no_select);
    }

    /**
     * Sends a one-unit change: operational is +1 or -1, and 2 is passed as a fixed argument. num
     * is the count after the local change and is used only to decide whether to remove the good.
     * The bean, delivery and tvSelectNum arguments are used only to undo the local change on failure.
     */
    private void addShopCart(String shopId, int producttypes, String commoditycode, int num, String goodsId, String goodsKey, int operational, DeliverygoodslistBean bean, boolean delivery, TextView tvSelectNum) {

        // products of type 0 are keyed by SKU id, others by commodity code
        String cartKey;
        if (producttypes == 0) {
            cartKey = goodsKey;
        } else {
            cartKey = commoditycode;
        }
        // Work runs on the IO scheduler and callbacks arrive on the main thread, which restoreNum
        // relies on because it writes to a TextView.
        new ApiHelperImp().addShopCart(shopId, GlobalFun.getUserId(), goodsId, cartKey, 2, operational)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangeCartBean>() {
                    @Override
                    public void onSuccess(ChangeCartBean dataBean) {

                        Log.e(TAG, "onSuccess: " + num);
                        // num is the count after the local change, so only a reduce that reaches 0
                        // leads to removal. removeShopCart picks the key the same way cartKey was
                        // picked above.
                        if (num == 0) {
                            removeShopCart(shopId, goodsKey, producttypes, commoditycode);
                        }

                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Exceptions and failures both undo the local change in the same way.
                        restoreNum(bean, delivery, operational, tvSelectNum);

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        restoreNum(bean, delivery, operational, tvSelectNum);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Subtracting operational reverses either direction: an add from 4 to 5 goes back to 4, and a
     * reduce from 1 to 0 goes back to 1. The label is rewritten from the bean, and the event
     * carries the list's flag so listeners see the restored count.
     */
    private void restoreNum(DeliverygoodslistBean bean, boolean delivery, int operational, TextView tvSelectNum) {
        bean.setNum(bean.getNum() - operational);
        if (tvSelectNum != null) {
            tvSelectNum.setText(String.valueOf(bean.getNum()));
        }
        EventBus.getDefault().post(new ShoppingCartEvent(delivery));
    }

    /**
     * Builds a single RemoveCart with the shop id and a skuId holding goodsKey for product type 0
     * or commoditycode otherwise, matching the key addShopCart sent. The request list holds just
     * that one entry.
     */
    private void removeShopCart(String shopId, String goodsKey, int producttypes, String commoditycode) {
        RemoveCart removeCart = new RemoveCart();
        if (producttypes == 0) {
            removeCart.setShopId(shopId);
            removeCart.setSkuId(goodsKey);
        } else {
            removeCart.setShopId(shopId);
            removeCart.setSkuId(commoditycode);
        }
        ArrayList<RemoveCart> jsonList = new ArrayList<>();
        jsonList.add(removeCart);
        new ApiHelperImp().removeShopCart(GlobalFun.getUserId(), jsonList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean dataBean) {

                        // Only a successful removal posts removeShopCartEvent. On exception or
                        // failure nothing is posted, and the bean's count stays at 0.
                        EventBus.getDefault().post(new removeShopCartEvent());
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
}
