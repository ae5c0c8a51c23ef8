/*
 * Shows the signed-in user's shopping cart, grouped by shop into a delivery section and a
 * not-delivery section, above a two-column grid of recommended goods. Each server call runs on an
 * io thread, returns on the main thread and is bound to the fragment's lifecycle. Results are
 * copied into the lists that the adapters share. Selection state lives on the cart beans
 * themselves: click handlers flip those flags, then setCalculationPrice or setCalculationPriceNo
 * works out each shop's flags and totals again and redraws the rows. Settlement asks the server
 * for a balance and opens order confirmation, and EventBus events from other screens trigger
 * reloads or new totals.
 */
package com.dorrivik.wujigou.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FavoGoodsAdapter;
import com.dorrivik.wujigou.adapter.ShoppingCartAdapter;
import com.dorrivik.wujigou.base.LazyFragment;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.RemoveCart;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.DeliverygoodslistBean;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.bean.bean.GetShopCartListBean;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.event.ShoppingCartEvent;
import com.dorrivik.wujigou.event.removeShopCartEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BigDecimalUtil;
import com.dorrivik.wujigou.utils.CurrencyUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnItemChildClickListener so the cart adapter passes taps on controls inside a shop
 * row to onItemChildClick, with the row's position.
 */
public class ShoppingFragment extends LazyFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.shop)
    RecyclerView shop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_manage)
    DrawableTextView tvManage;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_delete)
    DrawableTextView tvDelete;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.fl_manage_view)
    FrameLayout flManageView;
    @BindView(R.id.tv_in_batch)
    DrawableTextView tvInBatch;
    @BindView(R.id.goods)
    RecyclerView goods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Mirrors the all-select icon. Refresh clears it, and so does deselecting any shop section.
     * Selecting sections one by one never sets it back to true.
     */
    private boolean isAll;

    /**
     * The backing list is shared with ShoppingCartAdapter, so it is changed in place
     * (clear/addAll, flag setters) and then notifyDataSetChanged is called; it is never
     * reassigned.
     */
    private List<GetShopCartListBean.ShopCartListBean> list = new ArrayList<>();

    /**
     * Shared with FavoGoodsAdapter. Item clicks index into it by adapter position.
     */
    private List<FavoGoodsBean.DataBeanX.GoodsListBean> data = new ArrayList<>();
    private ShoppingCartAdapter adapter;
    /**
     * Read from the fragment arguments and passed unchanged to the cart request; it stays null
     * when no arguments are supplied.
     */
    private String shopId;

    public static ShoppingFragment newInstance() {
        return new ShoppingFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's whole lifetime and not only while it is visible.
        EventBus.getDefault().register(this);
        // Both adapters are built before initView installs the refresh listener, because that
        // listener's loadData fills the lists the adapters wrap.
        initShopCart();
        initFavoGoods();
        initView();
    }

    /**
     * The visibility hint, showing the tab and onResume reload while the tab is visible, so the
     * cart and recommendations are fetched again whenever the tab becomes visible or the screen
     * returns to the foreground; a hidden tab neither reloads nor sends to the login screen, and
     * coming back from a login screen the tab opened does not open it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is not yet resumed, no load happens here; onResume does it instead, so
        // the data is not fetched twice.
        if (isVisibleToUser && isResumed()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: while logged out with loginAsked false, loadData opens the login screen and sets
        // the flag. On the next resume, still logged out, the condition is false and nothing is
        // loaded. Once logged in, every resume of a shown tab loads again.
        if (!isHidden() && (GlobalFun.isLogin() || !loginAsked)) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show/hide fragment transactions, which do not call setUserVisibleHint; the tab
        // reloads only when it is shown while already resumed.
        if (!hidden && isResumed()) {
            loadData();
        }
    }

    /**
     * Set from the "isHasBack" argument to decide whether the back arrow is shown. The tv_manage
     * handler later flips the same flag to track manage mode.
     */
    private boolean isHasBack;
    /**
     * Set to true only in loadData when the user is logged out; nothing in this class sets it back
     * to false.
     */
    private boolean loginAsked;

    private void initView() {

        // With no arguments, isHasBack stays false (back arrow hidden) and shopId stays null.
        if (getArguments() != null) {
            isHasBack = getArguments().getBoolean("isHasBack");
            shopId = getArguments().getString("shopId");
        }

        if (isHasBack) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }

        // Only pull-to-refresh is used. Load-more is switched off, and its callback just closes
        // the footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads everything and clears the all-select state. finishRefresh runs at
                // once, so the header closes before the responses arrive; the cart callbacks close
                // it again when they finish.
                loadData();
                isAll = false;
                ivAllSelect.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_uncheck));
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initShopCart() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        shop.setLayoutManager(manager);
        ((SimpleItemAnimator) shop.getItemAnimator()).setSupportsChangeAnimations(false);
        shop.setNestedScrollingEnabled(false);
        // Adds the 7dp spacing only when none is present, so running this setup again does not
        // stack extra gaps.
        if (shop.getItemDecorationCount() == 0) {
            shop.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7f), false));
        }
        // Cart empty state: the view set here shows the no-cart tip whenever list has no rows.
        adapter = new ShoppingCartAdapter(getActivity(), list);
        adapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_shop_cart_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_shop_cart)));
        shop.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private FavoGoodsAdapter dataAdapter;

    private int totalPage;

    private void initFavoGoods() {
        // Two-column grid. The decoration below is added only once, for the same reason as in the
        // cart list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        goods.setHasFixedSize(true);
        goods.setLayoutManager(manager);
        if (goods.getItemDecorationCount() == 0) {
            goods.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8f), true));
        }
        dataAdapter = new FavoGoodsAdapter(data);
        dataAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        goods.setAdapter(dataAdapter);
        goods.setNestedScrollingEnabled(false);
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The position i from the click indexes data directly, because the grid has no
                // header rows before the goods.
                bundle.putString("goodsId", data.get(i).getGoodsId());
                // open the detail page matching the goods subtype
                switch (data.get(i).getWssubtype()) {
                    case 0:
                        ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                        break;
                    case 4:
                        ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                        break;
                    case 9:
                        ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                        break;
                    case 8:
                        ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                        break;
                    case 7:
                        ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                        break;
                    case 6:
                        ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                        break;
                    case 3:
                        ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                        break;
                    // Any other subtype value, for example 1, 2 or 5, opens no page.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Recommendations are fetched even when logged out. The cart request and loading indicator are
     * used only for a logged-in user; otherwise the login screen opens.
     */
    private void loadData() {
        getFavoGoodsList();
        if (GlobalFun.isLogin()) {
            startLoading();
            getShopCartList();
        } else {
            // Marks that login has been offered, so that onResume does not open the login screen
            // again after the user backs out of it.
            loginAsked = true;
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    private void getShopCartList() {
        // shopId may be null here (no arguments). The response replaces the whole cart list, which
        // also drops any earlier selection flags.
        mApiHelper.getShopCartList(GlobalFun.getUserId(), shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetShopCartListBean>() {
                    @Override
                    public void onSuccess(GetShopCartListBean bean) {
                        // The loading indicator shown by loadData or removeShopCart is hidden
                        // here. The refresh header is closed in onFinish.
                        stopLoading();
                        saveShopCartList(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    // Closes both refresh indicators whatever the outcome, so a pull never leaves
                    // the header spinning.
                    @Override
                    public void onFinish() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void saveShopCartList(GetShopCartListBean bean) {
        // Clears first, so an empty response empties the cart instead of keeping old rows.
        list.clear();
        if (!ListUtil.isEmpty(bean.getShopCartList())) {
            list.addAll(bean.getShopCartList());
        } else {
            // Sets the empty view again so the no-cart tip shows for an empty response.
            adapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_shop_cart_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_shop_cart)));
        }
        adapter.notifyDataSetChanged();
    }

    private int nowPage = 1;

    private void getFavoGoodsList() {
        // Asks for page nowPage of recommendations. The literal 1 and the two nulls are passed
        // through as they stand.
        mApiHelper.getFavoGoodsList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 1,
                null, null, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavoGoodsBean>() {
                    @Override
                    public void onSuccess(FavoGoodsBean bean) {
                        saveFavoGoodsList(bean);
                    }

                    // On failure the grid keeps whatever it showed before; no message is shown.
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

    private void saveFavoGoodsList(FavoGoodsBean bean) {
        // totalPage is saved even when the page has no goods; the tv_in_batch handler compares it
        // against nowPage.
        totalPage = bean.getData().getTotalPage();
        // An empty page leaves the previous recommendations on screen instead of clearing them.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            data.clear();
            data.addAll(bean.getData().getGoodsList());
            dataAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends the chosen goods of one shop to the balance endpoint. On success it opens
     * ConfirmOrderActivity with the response and the same goodsAndSkuList, so the next screen can
     * submit what was sent.
     */
    private void toCsBalance(String shopId, ArrayList<GoodsAndSkuList> goodsAndSkuList) {
        mApiHelper.toTogetherBalance(GlobalFun.getUserId(), shopId, null, null, goodsAndSkuList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator appears when the request is subscribed. The error and
                        // finish callbacks hide it.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BalanceBean bean) {
                        Bundle bundle = new Bundle();
                        // Collects the wsType of each goods item in the balance response to choose
                        // the "state" extra.
                        List<Integer> typeList = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {
                            typeList.add(bean.getData().getGoodsList().get(i).getWsType());
                        }
                        if (typeList.contains(0)) {
                            bundle.putInt("state", 0);
                        }
                        // Checked after the 0 test, so it wins. Types {0, 4} give state 1, {0}
                        // gives 0, {4} gives 1, and {3} leaves "state" out of the bundle.
                        if (typeList.contains(4)) {
                            bundle.putInt("state", 1);
                        }
                        // balanceType 1 is fixed for cart settlement. The phone number and the
                        // goods list go along as Serializable extras.
                        bundle.putInt("balanceType", 1);
                        bundle.putSerializable("bean", bean);
                        bundle.putSerializable("takePhoneNum", bean.getData().getTakePhoneNum());
                        bundle.putSerializable("goodsAndSkuList", goodsAndSkuList);
                        ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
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

    private void removeShopCart(List<RemoveCart> list) {
        // An empty selection shows a toast asking the user to pick goods, and sends no request.
        if (ListUtil.isEmpty(list)) {
            ToastUtils.show("请选择要删除的商品");
            return;
        }
        mApiHelper.removeShopCart(GlobalFun.getUserId(), list)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        stopLoading();
                        // Reloads the cart after a delete. The new beans arrive unselected, so the
                        // totals start from zero again.
                        getShopCartList();
                        ToastUtils.show("删除成功");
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
     * Another screen posts removeShopCartEvent when the cart changed; only the cart is fetched
     * again, not the recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeShopCart(removeShopCartEvent event) {
        getShopCartList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because unregistering an object that is not registered makes EventBus log
        // an error.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        // Only a login triggers a reload; a logout event is ignored here.
        if (event.isLogin()) {
            loadData();
        }
    }

    /**
     * Subscribes to the String event type, so any String posted on the default bus reloads the
     * cart, whatever its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void load(String event) {
        getShopCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyNumberChange(ShoppingCartEvent event) {
        // The flag chooses which section's totals to work out again: the delivery list or the
        // not-delivery list.
        if (event.getDelivery()) {
            setCalculationPrice();
        } else {
            setCalculationPriceNo();
        }

    }

    @OnClick({R.id.iv_all_select, R.id.tv_delete, R.id.tv_in_batch, R.id.tv_manage, R.id.tv_all_select, R.id.ll_all_select, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_select:
            case R.id.ll_all_select:
            case R.id.tv_all_select:
                // Toggles every shop's two section flags and every goods item's flag to one value,
                // then works out both totals again.
                if (isAll) {
                    isAll = false;
                    ivAllSelect.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_uncheck));
                    for (int i = 0; i < list.size(); i++) {
                        GetShopCartListBean.ShopCartListBean bean = list.get(i);
                        bean.setSelect(false);
                        bean.setEnabled(false);

                        bean.setDeliverySelect(false);
                        bean.setDeliveryEnabled(false);
                        List<DeliverygoodslistBean> deliverygoodslist = list.get(i).getDeliverygoodslist();
                        for (int j = 0; j < deliverygoodslist.size(); j++) {
                            deliverygoodslist.get(j).setGoodsSelect(false);
                        }
                        List<DeliverygoodslistBean> notDeliverygoodslist = list.get(i).getNotDeliverygoodslist();
                        for (int j = 0; j < notDeliverygoodslist.size(); j++) {
                            notDeliverygoodslist.get(j).setGoodsSelect(false);
                        }
                    }
                } else {
                    isAll = true;
                    ivAllSelect.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_check));
                    for (int i = 0; i < list.size(); i++) {
                        GetShopCartListBean.ShopCartListBean bean = list.get(i);
                        bean.setSelect(true);
                        bean.setEnabled(true);

                        bean.setDeliverySelect(true);
                        bean.setDeliveryEnabled(true);
                        List<DeliverygoodslistBean> deliverygoodslist = list.get(i).getDeliverygoodslist();
                        for (int j = 0; j < deliverygoodslist.size(); j++) {
                            deliverygoodslist.get(j).setGoodsSelect(true);
                        }
                        List<DeliverygoodslistBean> notDeliverygoodslist = list.get(i).getNotDeliverygoodslist();
                        for (int j = 0; j < notDeliverygoodslist.size(); j++) {
                            notDeliverygoodslist.get(j).setGoodsSelect(true);
                        }
                    }
                }
                // The totals pass sets the shop flags again from the goods flags. For example, a
                // shop with an empty delivery list is marked selected above but left unselected
                // here, and so are shops whose selected goods are none of subtypes 0, 4 or 6.
                setCalculationPrice();
                setCalculationPriceNo();
                break;
            case R.id.tv_delete:
                //删除商品
                List<RemoveCart> listCart = new ArrayList<>();
                // Collects one RemoveCart for each selected goods item, across every shop, tagged
                // with its shop id.
                for (int i = 0; i < list.size(); i++) {
                    GetShopCartListBean.ShopCartListBean bean = list.get(i);
                    // Delivery goods are taken only when the shop's delivery section flag is set.
                    // The totals pass sets that flag exactly when a counted item in the section is
                    // selected.
                    if (bean.isSelect()) {
                        for (int j = 0; j < bean.getDeliverygoodslist().size(); j++) {
                            DeliverygoodslistBean bean1 = bean.getDeliverygoodslist().get(j);
                            if (bean1.isGoodsSelect()) {
                                RemoveCart removeCart = new RemoveCart();
                                removeCart.setShopId(bean.getShopid());
                                removeCart.setSkuId(bean1.getGoodsskuid());
                                listCart.add(removeCart);
                            }
                        }
                    }

                    if (bean.isDeliverySelect()) {
                        for (int j = 0; j < bean.getNotDeliverygoodslist().size(); j++) {
                            DeliverygoodslistBean bean1 = bean.getNotDeliverygoodslist().get(j);
                            if (bean1.isGoodsSelect()) {
                                RemoveCart removeCart = new RemoveCart();
                                removeCart.setShopId(bean.getShopid());
                                // Not-delivery goods with producttypes 0 are removed by
                                // goodsskuid; any other product type sends commoditycode in the
                                // sku id field.
                                if (bean1.getProducttypes() == 0) {
                                    removeCart.setSkuId(bean1.getGoodsskuid());
                                } else {
                                    removeCart.setSkuId(bean1.getCommoditycode());
                                }
                                listCart.add(removeCart);
                            }
                        }
                    }
                }
                removeShopCart(listCart);
                break;
            case R.id.tv_in_batch:
                // Page stepping, traced: if totalPage is 25, page 1 moves to 2 (10 < 25), 2 moves
                // to 3 (20 < 25), and 3 wraps back to 1 (30 is not < 25). Each step loads the page
                // again.
                if (nowPage * 10 < totalPage) {
                    nowPage++;
                    getFavoGoodsList();
                } else {
                    nowPage = 1;
                    getFavoGoodsList();
                }
                break;
            case R.id.tv_manage:
                // The first tap's branch depends on the isHasBack argument read in initView.
                // Entering manage mode shows the delete/all-select bar, and leaving hides it.
                if (isHasBack) {
                    isHasBack = false;
                    tvManage.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_manage_goods),
                            null, null, null);
                    tvManage.setText("管理商品");
                    flManageView.setVisibility(View.GONE);
                } else {
                    isHasBack = true;
                    tvManage.setCompoundDrawablesWithIntrinsicBounds(GlobalUtils.getDrawable(R.drawable.ic_manage_goods),
                            null, null, null);
                    tvManage.setText("完成");
                    flManageView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                // getActivity is null once the fragment is detached, so the back tap then does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes list directly. Each case below works on that one shop's row.
        GetShopCartListBean.ShopCartListBean bean = list.get(i);

        ArrayList<GoodsAndSkuList> goodsAndSkuList;
        switch (view.getId()) {
            case R.id.iv_delivery_select:
                if (bean.isSelect()) {
                    // Deselecting any shop's section means not everything is selected, so the
                    // all-select icon is cleared too.
                    if (isAll) {
                        isAll = false;
                        ivAllSelect.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_uncheck));
                    }
                    bean.setSelect(false);
                    bean.setEnabled(false);
                    for (int j = 0; j < bean.getDeliverygoodslist().size(); j++) {
                        bean.getDeliverygoodslist().get(j).setGoodsSelect(false);
                    }
                } else {
                    // Selecting a section cascades to all its goods but leaves isAll false, even
                    // if every shop is now fully selected.
                    bean.setSelect(true);
                    bean.setEnabled(true);
                    for (int j = 0; j < bean.getDeliverygoodslist().size(); j++) {
                        bean.getDeliverygoodslist().get(j).setGoodsSelect(true);
                    }
                }
                // Only the delivery totals are worked out again; this toggle leaves the
                // not-delivery section as it was.
                setCalculationPrice();
                break;
            case R.id.tv_order_settlement:
                // Builds the settlement request from the selected delivery goods of this shop
                // only, carrying sku, quantity as a string, goods id, subtype and commodity code.
                goodsAndSkuList = new ArrayList<>();
                for (int j = 0; j < bean.getDeliverygoodslist().size(); j++) {
                    if (bean.getDeliverygoodslist().get(j).isGoodsSelect()) {
                        GoodsAndSkuList goodsAndSkuBean = new GoodsAndSkuList();
                        goodsAndSkuBean.setSkuId(bean.getDeliverygoodslist().get(j).getGoodsskuid());
                        goodsAndSkuBean.setGoodsBuyNum(String.valueOf(bean.getDeliverygoodslist().get(j).getNum()));
                        goodsAndSkuBean.setGoodsId(bean.getDeliverygoodslist().get(j).getGoodsId());
                        goodsAndSkuBean.setGoodsType(bean.getDeliverygoodslist().get(j).getWssubtype());
                        goodsAndSkuBean.setCommoditycode(bean.getDeliverygoodslist().get(j).getCommoditycode());
                        goodsAndSkuList.add(goodsAndSkuBean);
                    }
                }
                toCsBalance(list.get(i).getShopid(), goodsAndSkuList);
                break;
            case R.id.iv_delivery_no_select:
                if (bean.isDeliverySelect()) {
                    if (isAll) {
                        isAll = false;
                        ivAllSelect.setImageDrawable(GlobalUtils.getDrawable(R.drawable.ic_uncheck));
                    }
                    bean.setDeliverySelect(false);
                    bean.setDeliveryEnabled(false);
                    for (int j = 0; j < bean.getNotDeliverygoodslist().size(); j++) {
                        bean.getNotDeliverygoodslist().get(j).setGoodsSelect(false);
                    }
                } else {
                    bean.setDeliverySelect(true);
                    bean.setDeliveryEnabled(true);
                    for (int j = 0; j < bean.getNotDeliverygoodslist().size(); j++) {
                        bean.getNotDeliverygoodslist().get(j).setGoodsSelect(true);
                    }
                }
                setCalculationPriceNo();
                break;
            case R.id.tv_order_settlement_no:
                // The not-delivery request carries the same fields except the goods type, which is
                // not set for these items.
                goodsAndSkuList = new ArrayList<>();
                for (int j = 0; j < bean.getNotDeliverygoodslist().size(); j++) {
                    if (bean.getNotDeliverygoodslist().get(j).isGoodsSelect()) {
                        GoodsAndSkuList goodsAndSkuBean = new GoodsAndSkuList();
                        goodsAndSkuBean.setSkuId(bean.getNotDeliverygoodslist().get(j).getGoodsskuid());
                        goodsAndSkuBean.setGoodsBuyNum(String.valueOf(bean.getNotDeliverygoodslist().get(j).getNum()));
                        goodsAndSkuBean.setGoodsId(bean.getNotDeliverygoodslist().get(j).getGoodsId());
                        goodsAndSkuBean.setCommoditycode(bean.getNotDeliverygoodslist().get(j).getCommoditycode());
                        goodsAndSkuList.add(goodsAndSkuBean);
                    }
                }
                toCsBalance(list.get(i).getShopid(), goodsAndSkuList);
                break;
            default:
                break;
        }
    }

    /**
     * Works out each shop's delivery-section selection and total from the goods flags. The shop
     * flags end up true exactly when at least one selected item has subtype 0, 4 or 6; items of
     * other subtypes are neither counted nor able to select the shop.
     */
    private void setCalculationPrice() {
        //合计
        for (int i = 0; i < list.size(); i++) {
            GetShopCartListBean.ShopCartListBean bean = list.get(i);
            // Each shop starts unselected with total "0.00", so the flags and totals reflect only
            // the current goods flags and not the previous pass.
            bean.setEnabled(false);
            bean.setSelect(false);
            bean.setShopTatalPrice("0.00");
            if (!ListUtil.isEmpty(bean.getDeliverygoodslist())) {
                for (int j = 0; j < bean.getDeliverygoodslist().size(); j++) {
                    DeliverygoodslistBean bean1 = bean.getDeliverygoodslist().get(j);
                    if (bean1.getWssubtype() == 0
                            || bean1.getWssubtype() == 6) {
                        //设置当前价格
                        if (bean1.isGoodsSelect()){
                            bean.setEnabled(true);
                            bean.setSelect(true);

                            // For subtypes 0 and 6, the displayed current price is overwritten
                            // with getGoodsCurPrice before the line total is computed.
                            bean1.setCurprice(bean1.getGoodsCurPrice());
                            // Line total is price times quantity; for example a price of "12.50"
                            // with num 2 gives 25.00, which is added to the running shop total.
                            String goodsTotal = BigDecimalUtil.mul(bean1.getGoodsCurPrice(), String.valueOf(bean1.getNum())).toString();
                            bean.setShopTatalPrice(BigDecimalUtil.add(bean.getTotalPrice(), goodsTotal).toString());
                        }
                    }
                    // tatal holds the subtype 4 line amount. It stays null for other subtypes and
                    // for unselected items.
                    String tatal = null;
                    if (bean1.getWssubtype() == 4) {
                        bean1.getFullprice();
                        bean1.getFreeprice();
                        if (bean1.isGoodsSelect()) {
                            bean.setEnabled(true);
                            bean.setSelect(true);

                            tatal = CurrencyUtils.add(null, CurrencyUtils.multiply(bean1.getGoodsCurPrice(),String.valueOf(bean1.getNum())).toString()).toString();
                        }
                    }

                    // A null or empty amount becomes "0", so the add that follows leaves the
                    // running total unchanged for items not counted.
                    if (TextUtils.isEmpty(tatal)) {
                        tatal = "0";
                    }

                    // Runs once for every goods item whether or not it was counted. For subtype 0
                    // and 6 items it adds "0" after the earlier add.
                    bean.setShopTatalPrice(CurrencyUtils.add(bean.getTotalPrice(), tatal).toString());
                }
            }
        }
        // Redraws every row so the section checkboxes and totals show the new values.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same pass as setCalculationPrice, applied to the not-delivery list: it uses the
     * deliverySelect/deliveryEnabled flags and stores the total with setShopTatalPricNo.
     */
    private void setCalculationPriceNo() {
        //合计
        for (int i = 0; i < list.size(); i++) {
            GetShopCartListBean.ShopCartListBean bean = list.get(i);
            bean.setDeliverySelect(false);
            bean.setDeliveryEnabled(false);
            // Resets with the same "0.00" starting total, so deselecting the last counted item
            // shows zero.
            bean.setShopTatalPricNo("0.00");
            if (!ListUtil.isEmpty(bean.getNotDeliverygoodslist())) {
                for (int j = 0; j < bean.getNotDeliverygoodslist().size(); j++) {
                    DeliverygoodslistBean bean1 = bean.getNotDeliverygoodslist().get(j);
                    if (bean1.getWssubtype() == 0
                            || bean1.getWssubtype() == 6) {
                        //设置当前价格
                        if (bean1.isGoodsSelect()){
                            bean.setDeliverySelect(true);
                            bean.setDeliveryEnabled(true);
                            bean1.setCurprice(bean1.getGoodsCurPrice());
                            String goodsTotal = BigDecimalUtil.mul(bean1.getGoodsCurPrice(), String.valueOf(bean1.getNum())).toString();
                            bean.setShopTatalPricNo(BigDecimalUtil.add(bean.getTotalPriceNo(), goodsTotal).toString());
                        }
                    }
                    String tatal = null;
                    if (bean1.getWssubtype() == 4) {
                        bean1.getFullprice();
                        bean1.getFreeprice();
                        if (bean1.isGoodsSelect()) {
                            bean.setDeliverySelect(true);
                            bean.setDeliveryEnabled(true);
                            // Subtype 4 amount is price times quantity for a selected item, the
                            // same rule as in the delivery section.
                            tatal = CurrencyUtils.add(null, CurrencyUtils.multiply(bean1.getGoodsCurPrice(),String.valueOf(bean1.getNum())).toString()).toString();
                        }
                    }

                    if (TextUtils.isEmpty(tatal)) {
                        tatal = "0";
                    }
                    // Adds the item's amount, or "0", to the shop's not-delivery running total.
                    bean.setShopTatalPricNo(CurrencyUtils.add(bean.getTotalPriceNo(), tatal).toString());
                }
            }
        }
        // A single full redraw covers every shop changed in the loop.
        adapter.notifyDataSetChanged();
    }
}
