/*
 * The open groups of a small-group goods item (查看拼团 on PinShallDetailActivity). Its extras are
 * goodsId, tourNum (people per group), mShopId, and the detail bean and SKU list of the detail
 * screen (mGoodsDetailBean, mSkuList). It pages through getGoodsTourList; 去拼单 on a row joins that
 * group: after choosing the SKU (asked only when there are several) one piece is priced through
 * toTourBalance with flag 1 and the group's tourId, which leads to ConfirmOrderActivity with state 5.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.GroupMoreAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.GoodsTourListBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.pay.ConfirmOrderActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多拼团
 */
public class GroupMoreActivity extends BaseActivity {

    /**
     * goodsId selects the list and the goods to price, mShopId is sent only to toTourBalance, and
     * tourNum is used only in the title.
     */
    private String goodsId, tourNum, mShopId;
    private GoodsDetailBean mGoodsDetailBean;
    private List<GoodsDetailBean.DataBean.GoodSkuListBean> mSkuList;
    /**
     * nowPage starts at 1 and moves with refresh and load-more. totalPage is replaced by every
     * successful response.
     */
    private int nowPage = 1, totalPage;
    /**
     * The adapter shows this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private List<GoodsTourListBean.DataBeanX.TourListBean> mData = new ArrayList<>();
    private GroupMoreAdapter mAdapter;
    private SmartRefreshLayout refresh;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_more;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "更多拼团";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
            tourNum = getIntent().getExtras().getString("tourNum");
            mShopId = getIntent().getExtras().getString("mShopId");
            mGoodsDetailBean = (GoodsDetailBean) getIntent().getExtras().getSerializable("mGoodsDetailBean");
            mSkuList = (List<GoodsDetailBean.DataBean.GoodSkuListBean>) getIntent().getExtras().getSerializable("mSkuList");
        }
        // title comes from the base screen. For example, tourNum "3" shows "3人团".
        if (title != null && tourNum != null) {
            title.setText(String.format("%s人团", tourNum));
        }
        initView();
        // The loading view shown here is removed by onFinish, onFailed or onExceptions of the
        // first request.
        startLoading();
        loadData();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refresh = findViewById(R.id.refresh);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapter = new GroupMoreAdapter(mData);
        // 去拼单
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> chooseSku(mData.get(position)));
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested while the number of rows held is below totalPage. For
                // example, 2 rows with totalPage 5 moves nowPage to 2 and fetches it; otherwise no
                // more data is signalled.
                if (mData.size() < totalPage) {
                    nowPage++;
                    loadData();
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
                // The footer is closed at once, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear the list, so the refresh replaces the
                // rows instead of adding to them.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadData() {
        mApiHelper.getGoodsTourList(goodsId, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsTourListBean>() {
                    @Override
                    public void onSuccess(GoodsTourListBean bean) {
                        totalPage = bean.getData().getTotalPage();
                        // Page 1 replaces the rows and later pages are added after them.
                        if (nowPage == 1) {
                            mData.clear();
                        }
                        if (!ListUtil.isEmpty(bean.getData().getTourList())) {
                            mData.addAll(bean.getData().getTourList());
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mData.isEmpty()) {
                            // The retry action reloads the current nowPage.
                            showNoContentView("暂无正在进行的拼团", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> loadData());
                        } else {
                            hindNoContentView();
                        }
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
     * Joins the group with the only SKU, or with the one picked from a list when there are several.
     */
    private void chooseSku(GoodsTourListBean.DataBeanX.TourListBean tour) {
        // A null or empty SKU list stops with a toast, because no skuId can be sent.
        if (ListUtil.isEmpty(mSkuList)) {
            ToastUtils.show("获取规格数据失败");
            return;
        }
        // A single SKU goes straight to pricing without the dialog.
        if (mSkuList.size() == 1) {
            toTourBalance(tour.getTourId(), mSkuList.get(0).getSkuId());
            return;
        }
        String[] names = new String[mSkuList.size()];
        for (int i = 0; i < names.length; i++) {
            // The names follow mSkuList order, so the dialog's which index picks the same SKU.
            names[i] = mSkuList.get(i).getSkuValue1();
        }
        // The dialog title is the goods name when the detail bean was passed, and otherwise
        // "选择规格".
        new AlertDialog.Builder(this)
                .setTitle(mGoodsDetailBean != null ? mGoodsDetailBean.getData().getGoodsName() : "选择规格")
                .setItems(names, (dialog, which) -> toTourBalance(tour.getTourId(), mSkuList.get(which).getSkuId()))
                .show();
    }

    /**
     * 参团: flag 1 with the group's tourId, one piece.
     */
    private void toTourBalance(final String tourId, final String skuId) {
        // Joining always uses flag 1 and one piece. The same values are passed on to
        // ConfirmOrderActivity.
        final int flag = 1;
        final String goodsBuyNum = "1";
        mApiHelper.toTourBalance(GlobalFun.getUserId(), mShopId, flag, tourId, goodsId, skuId, goodsBuyNum)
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
                        Bundle bundle = new Bundle();
                        // State 5, together with the response and the request values, tells
                        // ConfirmOrderActivity how to place the group order. This screen stays
                        // open under it.
                        bundle.putInt("state", 5);
                        bundle.putSerializable("bean", bean);
                        bundle.putInt("flag", flag);
                        bundle.putString("tourId", tourId);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("skuId", skuId);
                        bundle.putString("goodsBuyNum", goodsBuyNum);
                        // takePhoneNum is taken from the pricing response, not from this screen.
                        bundle.putString("takePhoneNum", bean.getData().getTakePhoneNum());
                        ActivityUtils.startActivity(ConfirmOrderActivity.class, bundle);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Each end path closes the progress dialog, so it never stays open after a
                        // failure.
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
}
