/*
 * Shows one store's goods for a category as a paged, pull-to-refresh list and opens a detail
 * screen when an item is tapped. init reads the shop, category and disstate arguments, sends the
 * first request and wires the list and refresh layout. getGoodsList fetches page nowPage, and
 * saveData either replaces or extends mList, which the adapter displays. The nested
 * GoodsSkuPopupWindow lets the user pick an SKU and a quantity and then either sends the choice to
 * toCsBalance, which opens order confirmation, or passes it to addShopCart. While that popup is
 * set up, backgroundAlpha dims the host window, and PpwDismissListener restores it when the popup
 * closes.
 */
package com.dorrivik.wujigou.ui.fragment.store;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.GoodsSkuAdapter;
import com.dorrivik.wujigou.adapter.TabStoreAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.GoodsListBean;
import com.dorrivik.wujigou.bean.GoodsSku;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TabStoreFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private TabStoreAdapter mAdapter;
    /**
     * Popup that dismissPop closes, but only when it is set and currently showing.
     */
    private GoodsSkuPopupWindow mSkuPopupWindow;
    private String typeId;
    private String shopId;
    /**
     * Copied from the arguments onto every loaded goods item in saveData.
     */
    private boolean disstate;

    /**
     * Values of the popup's type field: BUY_GOODS builds an order list for toCsBalance, and
     * ADD_PUR_ORDER passes a single SKU to addShopCart.
     */
    public final int BUY_GOODS = 1;
    public final int ADD_PUR_ORDER = 2;
    /**
     * Page number, starting at 1, for the next request. Load more raises it, refresh resets it to
     * 1, and a failed load-more request lowers it again.
     */
    private int nowPage = 1;
    /**
     * Taken from each response; onLoadMore compares it with mList.size() to decide whether another
     * page may be requested.
     */
    private int totalPage;
    /**
     * Backing list passed to the adapter. saveData changes it in place and then notifies the
     * adapter, so it is never swapped for a new list.
     */
    private List<StoreGoodsListBean.DataBeanX.GoodsList> mList = new ArrayList<>();

    public static TabStoreFragment newInstance() {
        TabStoreFragment fragment = new TabStoreFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tab_store;
    }

    @Override
    protected void init() {
        // Without arguments, typeId and shopId stay null and disstate stays false, and the request
        // below is still sent with those values.
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
            shopId = getArguments().getString("shopId");
            disstate = getArguments().getBoolean("disstate");
        }
        // The request starts before the adapter exists, but it runs on the io scheduler and is
        // observed on the main thread, which is busy with init. So saveData, which uses mAdapter,
        // runs only after init has created it.
        loadData();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(2), false));
        mAdapter = new TabStoreAdapter(mList);
        // Shown by the adapter while mList has no items, for example after a first load that
        // returns no goods.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for another page only while fewer items are loaded than totalPage;
                // otherwise it closes the footer and marks no more data. Example: totalPage 5 with
                // 5 items loaded stops further loading.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getGoodsList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes saveData clear mList before adding, and resetting the
                // no-more-data flag lets load more work again after a refresh.
                nowPage = 1;
                getGoodsList();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void loadData() {
        // Paired with the stopLoading calls in the request callbacks of getGoodsList.
        startLoading();
        getGoodsList();
    }

    private void getGoodsList() {
        // The requested page is captured so that a failure undoes only its own increment. A failed
        // request for page 3 sets nowPage back to 2, so the next load more asks for 3 again. If a
        // refresh has meanwhile set nowPage to 1, the value is left alone.
        final int page = nowPage;
        // bindToLifecycle ties the subscription to the fragment's lifecycle. The request runs on
        // the io scheduler, and the callbacks arrive on the main thread, where mList and the
        // adapter are touched.
        mApiHelper.getGoodsList("0", shopId, typeId, nowPage, null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StoreGoodsListBean>() {
                    @Override
                    public void onSuccess(StoreGoodsListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        if (page > 1 && nowPage == page) nowPage = page - 1;
                        finishRefresh();
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        if (page > 1 && nowPage == page) nowPage = page - 1;
                        finishRefresh();
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh and loading state on this path too; the two error
                        // callbacks do the same on their own.
                        finishRefresh();
                        stopLoading();
                    }
                });
    }


    private void saveData(StoreGoodsListBean bean) {
        // Uses the current nowPage, not the page that was requested. When it is 1, the result is
        // treated as a refresh or first load, and the old items are cleared before the new ones
        // are added.
        totalPage = bean.getData().getTotalPage();
        //如果是刷新数据，则清空原始数据
        if (nowPage == 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {
                // Each incoming item is stamped with this fragment's disstate before it is shown.
                bean.getData().getGoodsList().get(i).setDisstate(disstate);
            }
            mList.addAll(bean.getData().getGoodsList());
        }
        // A full refresh is used because the list may have been cleared and refilled, not just
        // extended.
        mAdapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        // The null check guards the calls for any time the refresh view field is not set.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }


    /**
     * Sends the chosen SKUs with the user id and shop id. On success it opens ConfirmOrderActivity
     * with state 0, the response, the same SKU list and the pickup phone number taken from the
     * response.
     */
    private void toCsBalance(ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        mApiHelper.toCsBalance(GlobalFun.getUserId(), shopId, null, null, goodsAndSkuList).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("state", 0);
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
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


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each wssubtype that has a case opens its own detail activity with the item's goodsId.
        // Any other value, such as 1, 2 or 5, opens nothing.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mList.get(position).getGoodsId());
        switch (mList.get(position).getWssubtype()) {
            case 3:
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case 6:
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 7:
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8:
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case 9:
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
            case 0:
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
    }


    /**
     * Undoes the 0.5 dimming that setPopupWindow applies, by setting the host window alpha back to
     * 1 when the popup closes.
     */
    class PpwDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1);
        }
    }


    /**
     * Bottom popup for choosing an SKU and a quantity of one goods item, using the fragment's
     * toCsBalance, addShopCart and backgroundAlpha. The selection lives in each GoodsSku's
     * isselect flag, and the quantity lives in totalNum.
     */
    class GoodsSkuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;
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
        private GoodsSkuAdapter mSkuAdapter;
        /**
         * Quantity shared by the plus and minus buttons and the number box. Minus never lowers it
         * below 1, and the order button overwrites it with the box's contents.
         */
        private int totalNum = 1;
        private GoodsListBean.GoodsList goodsList;
        private Context context;
        private int type;   //1 直接购买   2加入采购单
        /**
         * Separate list holding the same GoodsSku objects as the goods item, so isselect flags set
         * here also change what the adapter draws.
         */
        private List<GoodsSku> skuList;

        public GoodsSkuPopupWindow(Context context, GoodsListBean.GoodsList goodsList, int type) {
            super(context);
            this.context = context;
            this.goodsList = goodsList;
            this.type = type;
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_store_goods_sku, null);
            // Binding must run before any of the bound view fields above is used.
            ButterKnife.bind(this, contentView);
            skuList = new ArrayList<>();
            // getGoodsSku() must return a list here, because addAll runs before the emptiness
            // check below.
            skuList.addAll(goodsList.getGoodsSku());
            tvSkuGoodsName.setText(goodsList.getGoodsName());
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(goodsList.getGoodsCurPrice())));
            tvSkuUnit.setText(String.format("/%s", goodsList.getGoodsUnit()));
            // Type 2 labels the button as add to cart, and any other value labels it as go to
            // payment.
            if (type == 2) {
                tvToPurchaseOrder.setText(GlobalUtils.getString(R.string.add_shopping_car));
            } else {
                tvToPurchaseOrder.setText(GlobalUtils.getString(R.string.to_payment));
            }
            // With no SKUs, construction stops here, so no image, SKU list, window settings,
            // starting quantity or default selection is applied.
            if (ListUtil.isEmpty(goodsList.getGoodsSku())) {
                return;
            }
            // The first SKU's image is shown until another SKU is tapped.
            Glide.with(context).load(goodsList.getGoodsSku().get(0).getGoodsImg()).apply(OptionsUtils.transform(context, 4)).into(ivSkuImg);
            //规格列表
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            // SKU chips flow in rows from the left and wrap to the next row when a row is full.
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerSku.setLayoutManager(manager);
            recyclerSku.addItemDecoration(GlobalUtils.getVerticalItemDecoration(context));
            // The adapter gets its own list object, but it holds the same GoodsSku elements as
            // skuList.
            mSkuAdapter = new GoodsSkuAdapter(new ArrayList<>(skuList));
            mSkuAdapter.setOnItemChildClickListener(this);
            recyclerSku.setAdapter(mSkuAdapter);

            //弹窗设置
            setPopupWindow(contentView);
            // The box starts at 1, matching the initial value of totalNum.
            editSelectNum.setText("1");
            setSelectItem();
        }

        /**
         * Makes sure an SKU is selected by default. Item 0 is marked selected first, but if a
         * later item is already selected, item 0 is unmarked and the method returns without
         * redrawing. Example: flags [false, true] end as [false, true], while [false, false] end
         * as [true, false] and the list is redrawn.
         */
        private void setSelectItem() {
            if (!ListUtil.isEmpty(skuList)) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).isIsselect() && i != 0) {
                        //如果选中的不是第一项,则把第一项的选择取消
                        skuList.get(0).setIsselect(false);
                        return;
                    }
                    skuList.get(0).setIsselect(true);
                }
            }
            mSkuAdapter.notifyDataSetChanged();
        }

        private void setPopupWindow(View contentView) {
            this.setContentView(contentView);
            this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Needing an input method and using adjust-resize let the soft keyboard resize the
            // popup while the number box is being edited.
            setInputMethodMode(INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // A background drawable is set so that touches outside the focusable popup can dismiss
            // it.
            this.setBackgroundDrawable(new ColorDrawable());
            // This dimming is reverted by PpwDismissListener, registered on the next line.
            backgroundAlpha(0.5f);
            this.setOnDismissListener(new PpwDismissListener());
            this.setAnimationStyle(R.style.AnimBottom);//设置动画
            // Lifting a finger above the top of ll_sku closes the popup, and every touch is
            // consumed. Example: if ll_sku starts at y 300, an ACTION_UP at y 120 dismisses the
            // popup, while one at y 400 does not.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = contentView.findViewById(R.id.ll_sku).getTop();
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


        @OnClick({R.id.iv_sum_add, R.id.iv_sum_reduce, R.id.tv_to_purchase_order, R.id.iv_sku_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_sum_add:
                    // Plus acts only on the first selected SKU and stores the new count on it.
                    // With no SKU selected, it shows a prompt to choose a spec instead.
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
                case R.id.iv_sum_reduce:
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isIsselect()) {
                            // Minus stops at 1: at that point it shows a message asking for at
                            // least one item and leaves the count unchanged.
                            if (totalNum > 1) {
                                totalNum--;
                                editSelectNum.setText(String.valueOf(totalNum));
                                skuList.get(i).setSelectNum(totalNum);
                                return;
                            }
                            ToastUtils.show("最少选择一件商品");
                            return;
                        }
                    }
                    ToastUtils.show("请选择商品规格");
                    break;
                // An empty box is rejected. Otherwise its trimmed text becomes totalNum, which is
                // then used as the quantity for the order.
                case R.id.tv_to_purchase_order:
                    //判断输入框是否为空
                    if (TextUtils.isEmpty(editSelectNum.getText())) {
                        ToastUtils.show("商品数量不能为空");
                        return;
                    }
                    totalNum = Integer.valueOf(editSelectNum.getText().toString().trim());

                    switch (type) {
                        // Buy mode builds one GoodsAndSkuList per selected SKU, each with the same
                        // quantity. With none selected, an empty list is sent.
                        case BUY_GOODS:
                            ArrayList<GoodsAndSkuList> goodsAndSkuList = new ArrayList<>();
                            for (GoodsSku goodsSku : skuList) {
                                if (goodsSku.isIsselect()) {
                                    GoodsAndSkuList bean = new GoodsAndSkuList();
                                    bean.setSkuId(goodsSku.getSkuId());
                                    bean.setGoodsBuyNum(String.valueOf(totalNum));
                                    bean.setGoodsId(goodsList.getGoodsId());
                                    goodsAndSkuList.add(bean);
                                }
                            }
                            toCsBalance(goodsAndSkuList);
                            break;
                        case ADD_PUR_ORDER:
                            // Cart mode sends only the first selected SKU and clears its flag.
                            // Without any selected SKU, it asks for at least one spec.
                            for (int i = 0; i < skuList.size(); i++) {
                                if (skuList.get(i).isIsselect()) {
                                    addShopCart(goodsList.getGoodsId(), skuList.get(i).getSkuId(), String.valueOf(totalNum));
                                    skuList.get(i).setIsselect(false);
                                    return;
                                }
                            }
                            ToastUtils.show("请最少选择一个规格");
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes getGoodsSku() directly, which works because skuList was filled from
            // that list in the same order.
            tvSkuPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(goodsList.getGoodsSku().get(position).getGoodsCurPrice())));
            Glide.with(context).load(goodsList.getGoodsSku().get(position).getGoodsImg()).apply(OptionsUtils.transform(context, 4)).into(ivSkuImg);

            // Marks only the tapped SKU as selected, so at most one isselect flag is true
            // afterwards.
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
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window: 0.5 dims it while the popup
        // shows, and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    private void addShopCart(String goodsId, String skuId, String goodsBuyNum) {
    }


    /**
     * Dismisses only a popup that exists and is currently showing, so calling this at any time is
     * harmless.
     */
    private void dismissPop() {
        if (mSkuPopupWindow != null) {
            if (mSkuPopupWindow.isShowing()) {
                mSkuPopupWindow.dismiss();
            }
        }
    }
}
