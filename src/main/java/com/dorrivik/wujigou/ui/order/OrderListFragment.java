/*
 * Shows the user's retail orders as a paged, pull-to-refresh list and sends each row's buttons to
 * the matching order action. init reads the "isAll" and "type" arguments, registers with EventBus,
 * wires the RecyclerView and refresh layout, then loads page 1. loadData fetches one page on an IO
 * thread, and saveData merges it into mData, the list the adapter also holds. After a successful
 * confirm or cancel, an OrderStateEvent with the update flag is posted, and onOrderStateEvent
 * turns it into a reload from page 1. The share button downloads the first goods image, scales it,
 * merges it into a card bitmap and passes it to ShareUtils.
 */
package com.dorrivik.wujigou.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.ComOrderListBean;
import com.dorrivik.wujigou.event.OrderStateEvent;
import com.dorrivik.wujigou.listener.OnItemClickListener;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.ApplyRefundActivity;
import com.dorrivik.wujigou.ui.activity.CommentGoodsActivity;
import com.dorrivik.wujigou.ui.activity.ErCodeActivity;
import com.dorrivik.wujigou.ui.pay.OrderPayActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three click interfaces so that whole-row clicks, child-view clicks and the adapter's
 * own row listener all arrive here.
 */
public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnItemClickListener {
    /**
     * Both views are assigned by OrderListFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * When isAll is true, the request sends -1 in place of type.
     */
    private boolean isAll;
    private int type;
    private OrderListAdapter adapter;
    /**
     * Passed to startActivityForResult when a refund screen is opened.
     */
    private final int REQUEST_CODE_COMMON = 0x01;//申请售后

    /**
     * Sets no arguments, so unless the caller adds some, isAll stays false and type stays 0, and
     * the list requests type 0.
     */
    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    protected void init() {
        // onDestroy removes this registration; it is in place before the first load starts.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isAll = getArguments().getBoolean("isAll");
            type = getArguments().getInt("type");
        }
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds the 7dp spacing only when no decoration exists, so running init again on the same
        // view does not stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        // The adapter keeps a reference to mData, so later loads change that list in place and
        // notify instead of swapping adapters.
        adapter = new OrderListAdapter(mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnMyItemClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Compares the number of loaded orders with totalPage from the last response; when
                // the count is not lower, it marks no more data and sends no request.
                if (mData.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 matters because saveData clears mData only when nowPage is
                // 1; the no-more-data flag is cleared so paging works again.
                nowPage = 1;
                refreshLayout.setNoMoreData(false);
                loadData();
            }
        });
    }

    private void initData() {
        loadData();
    }

    /**
     * mData is shared with the adapter, nowPage is the 1-based page to request next, and totalPage
     * comes from the latest response.
     */
    List<ComOrderListBean.DataBeanX.OrderListBean> mData = new ArrayList<>();
    private int nowPage = 1;
    private int totalPage;

    final void loadData() {
        // Ends any running refresh or load-more animation before showing the loading state for the
        // new request.
        initFinish();
        startLoading();
        // Arguments are the user id, -1 or the type filter, 0, and the page number.
        mApiHelper.getMyRetailOrderList(GlobalFun.getUserId(), isAll ? -1 : type, 0, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComOrderListBean>() {
                    @Override
                    public void onSuccess(ComOrderListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        // Both error paths offer a retry that calls loadData again with the same
                        // nowPage.
                        showLoadErrorView(e.getMessage(), view -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(view -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append. For example, nowPage 2 with 10 orders adds
     * them after page 1's rows. An empty page 1 shows the no-order view, whose retry reloads after
     * a 300 ms delay. An empty later page adds nothing.
     */
    private void saveData(ComOrderListBean bean) {
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        if (!ListUtil.isEmpty(bean.getData().getOrderList())) {
            mData.addAll(bean.getData().getOrderList());
        } else if (nowPage == 1) {
            showNoContentView(
                    GlobalUtils.getString(R.string.no_order_tip),
                    GlobalUtils.getDrawable(R.drawable.ic_empty_order),
                    view -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
        }
        // Redraws the whole list, because rows may have been both cleared and added.
        adapter.notifyDataSetChanged();
    }

    private void initFinish() {
        // refresh is null before binding and after unbind, so the check lets loadData run then
        // without touching a missing view.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }


    /**
     * On success it shows a toast and posts an update event, which makes every registered
     * subscriber, this fragment included, reload from page 1. Both error callbacks only stop the
     * loading state.
     */
    private void confirmOrder(String orderNo) {
        mApiHelper.confirmOrder(GlobalFun.getUserId(), orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("收货成功");
                        EventBus.getDefault().post(new OrderStateEvent(true));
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
     * Uses the same pattern as confirmOrder: a toast and an update event on success, and only
     * stopLoading on an error.
     */
    private void cancelOrder(String orderNo) {
        mApiHelper.cancelOrder(GlobalFun.getUserId(), orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("订单取消成功");
                        EventBus.getDefault().post(new OrderStateEvent(true));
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
     * Opens a bottom sheet with share and close actions. Sharing uses the first goods entry of the
     * order at index i in mData, read at the moment of the click.
     */
    private void share(int i) {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(
                getContext(), R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView tv_share = view.findViewById(R.id.tv_share);
        TextView tv_finish_share = view.findViewById(R.id.tv_finish_share);
        tv_finish_share.setOnClickListener(view1 -> dialog.dismiss());
        tv_share.setOnClickListener(view12 -> {
            if(ListUtil.isEmpty(mData.get(i).getGoodsList())){
                ToastUtils.show("获取商品信息失败");
                return;
            }
            // Order type 7 takes the goods' current price and any other type takes the cost price;
            // each string goes through NumberUtils before parsing.
            double price = mData.get(i).getOrderType() == 7 ?
                    Double.parseDouble(NumberUtils.stringToDoublePrice(mData.get(i).getGoodsList().get(0).getGoodsCurPrice())) :
                    Double.parseDouble(NumberUtils.stringToDoublePrice(mData.get(i).getGoodsList().get(0).getGoodscostprice()));
            //先下载图片,为了缩小Bitmap
            Glide.with(this).downloadOnly()
                    .load(mData.get(i).getGoodsList().get(0).getGoodsImg())
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's default handling, so
                            // nothing is shown and nothing is shared.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                //得到bitmap
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());//解析为bitmap
                                // Scales to exactly 200x200 with filtering, whatever the source
                                // aspect ratio.
                                Bitmap afterBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);//修改大小
                                // The source bitmap is freed unless the scale returned it. Only the
                                // scaled copy is passed on to mergeBitmap.
                                if (afterBitmap != bitmap) bitmap.recycle();//释放
                                // The label joins the parsed double, a slash and the unit, so a
                                // price of 12 with unit "kg" becomes "12.0/kg". The second
                                // argument is 5 for order type 7 and 1 otherwise.
                                Bitmap bitmap1 = ImageUtils.mergeBitmap(afterBitmap,
                                        mData.get(i).getOrderType() == 7 ? 5 : 1,
                                        mData.get(i).getGoodsList().get(0).getGoodsName(),
                                        price + "/" + mData.get(i).getGoodsList().get(0).getGoodsUnit(), mData.get(i).getOrderType() == 7 ? "大众拼团" : "小众拼团");
                                // The share call is posted through Store's handler instead of
                                // running inline in the Glide callback.
                                Store.getHandler().post(() -> ShareUtils.WXshare(getContext(),
                                        mData.get(i).getShopName(),
                                        mData.get(i).getGoodsList().get(0).getGoodsId(),
                                        mData.get(i).getOrderType() == 7 ? 5 : 1,
                                        bitmap1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide also deliver the file to its own target.
                            return false;
                        }
                    }).preload();
        });
    }

    /**
     * MAIN delivery means loadData and the refresh layout are used on the main thread, whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStateEvent(OrderStateEvent event) {
        // Only events with the update flag set trigger a reload. The reload starts from page 1.
        if (event.isUpData()) {
            nowPage = 1;
            refresh.setNoMoreData(false);
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when registration never happened, for example if init did
        // not run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Acts on the clicked view id and then on the order's type code; type codes not listed do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                switch (mData.get(i).getType()) {
                    case 14:
                        if (TextUtils.isEmpty(mData.get(i).getRfstate())) {//还没申请售后
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mData.get(i).getOrderNo());
                            // The cast needs the goods list to be a Serializable implementation;
                            // otherwise it throws ClassCastException.
                            bundle.putSerializable("goodsList", (Serializable) mData.get(i).getGoodsList());
                            ActivityUtils.startActivityForResult(getActivity(), ApplyRefundActivity.class, REQUEST_CODE_COMMON, bundle);
                        }
                        break;
                    case 0:
                    case 1:
                        // cancelOrder runs only from the positive button; the negative button has
                        // no listener.
                        DialogUtils.createDialog(mContext, "您确定要取消订单吗?",
                                (dialog, which) -> cancelOrder(mData.get(i).getOrderNo()),
                                null).show();
                        break;
                }
                break;
            case R.id.tv_right:
                switch (mData.get(i).getType()) {
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", mData.get(i).getOrderNo());
                        bundle.putString("orderId", mData.get(i).getOrderNo());
                        ActivityUtils.startActivity(CommentGoodsActivity.class, bundle);
                        break;
                    case 1:
                        // If any goods entry has state "1", a toast is shown and the method
                        // returns before sharing.
                        for (int index = 0;index<mData.get(i).getGoodsList().size();index++) {
                            if(!TextUtils.isEmpty(mData.get(i).getGoodsList().get(index).getGoodsState())&&
                                mData.get(i).getGoodsList().get(index).getGoodsState().equals("1")){
                                ToastUtils.show("该订单商品已下架,请重新选购");
                                return;
                            }
                        }
                        share(i);
                        break;
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderNo", mData.get(i).getOrderNo());
                        // The order sum string is passed on unchanged as the amount to pay.
                        bundle1.putString("payCash", mData.get(i).getOrderSum());
                        ActivityUtils.startActivity(OrderPayActivity.class, bundle1);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(mData.get(i).getRfstate())) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("orderId", mData.get(i).getOrderNo());
                            bundle2.putSerializable("goodsList", (Serializable) mData.get(i).getGoodsList());
                            ActivityUtils.startActivityForResult(getActivity(), ApplyRefundActivity.class, REQUEST_CODE_COMMON, bundle2);
                        }
                        break;
                    case 3:
                    case 14:
                        Bundle bundle3 = new Bundle();
                        // Joins the order number and verno with a comma, so order A1 with verno 88
                        // gives "A1,88".
                        bundle3.putString("code", mData.get(i).getOrderNo()+","+mData.get(i).getVerno());
                        ActivityUtils.startActivity(ErCodeActivity.class, bundle3);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == -1) {
            // Posting the event reloads this list through onOrderStateEvent.
            EventBus.getDefault().post(new OrderStateEvent(true));
        }
    }

    /**
     * Opens the order detail and passes the order number under both the "orderId" and "orderNo"
     * keys.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mData.get(i).getOrderNo());
        bundle.putString("orderNo", mData.get(i).getOrderNo());
        ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
    }

    /**
     * This is the adapter's own listener, set through setOnMyItemClickListener; it opens the same
     * detail screen as onItemClick.
     */
    @Override
    public void onItemClickListener(View view, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mData.get(i).getOrderNo());
        bundle.putString("orderNo", mData.get(i).getOrderNo());
        ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
    }

}
