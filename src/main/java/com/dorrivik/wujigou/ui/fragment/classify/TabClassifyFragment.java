/*
 * Shows a two-column grid of shops for the category passed in the arguments, with an optional
 * banner image above it. Shops are fetched page by page from getShopList using the device
 * longitude and latitude. init reads the category, starts the first request, then sets up the
 * grid, adapter and pull-to-refresh listener. Refresh resets the page to 1, and load-more advances
 * it while fewer shops are held than the total the server reported. Each response goes through
 * saveData, which updates the banner and either replaces or extends mList. Tapping a shop or the
 * banner opens StoreActivity, but only for a logged-in user.
 */
package com.dorrivik.wujigou.ui.fragment.classify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.TabClassifyAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类 Fragment
 */
public class TabClassifyFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    private TabClassifyAdapter mAdapter;
    /**
     * Total item count from the last response. Load-more compares it with mList.size(), not with a
     * page count: a total of 25 with 20 shops held means another page is requested.
     */
    private int totalPage;
    /**
     * 1-based page sent to the server. It is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int nowPage = 1;
    /**
     * Category id read from the "typeId" argument. It stays null when the fragment has no
     * arguments, as with newInstance, and is then sent as is.
     */
    private String typeId;
    /**
     * Set only when a response carries a banner image. onViewClicked does nothing while it is
     * empty.
     */
    private String adUrl;

    /**
     * Backing list shared with the adapter. saveData changes it in place and then notifies, so it
     * must not be replaced by a new list.
     */
    private List<ShopListBean1.DataBeanX.ShopListBean.DataBean> mList = new ArrayList<>();

    public static TabClassifyFragment newInstance() {
        return new TabClassifyFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tab_classify;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        // The request is asynchronous and its result is delivered on the main thread, so the
        // adapter created below exists before saveData can run.
        loadData();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(10), false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TabClassifyAdapter(mList);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // A header height of 1 keeps pull-to-refresh working while showing almost no header.
        refresh.setHeaderHeight(1);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches the next page only while fewer shops are held than the reported total.
                // Otherwise the footer is closed and marked as having no more data.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getShopList();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that saveData clears mList before adding. It also
                // re-enables the load-more that an earlier end of data switched off.
                nowPage = 1;
                getShopList();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
    }

    private void loadData() {
        // The full-screen loading state is shown only for the first load and for retries from the
        // error views. Refresh and load-more rely on the layout's own indicators.
        startLoading();
        getShopList();
    }

    /**
     * 获取商店列表
     */
    private void getShopList() {
        // Network work runs on the io scheduler and callbacks run on the main thread, where views
        // can be touched. The last argument is always an empty string here.
        mApiHelper.getShopList(typeId, GlobalFun.getLng(), GlobalFun.getLat(), nowPage, "")
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopListBean1>() {
                    @Override
                    public void onSuccess(ShopListBean1 shopListBean) {
                        // A response without data leaves the list and the banner untouched.
                        if (shopListBean.getData() == null) {
                            return;
                        }
                        saveData(shopListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // Both error views retry through loadData after 300 ms. This shows the
                        // loading state again and requests the current nowPage, which after a
                        // failed load-more is the page that failed.
                        showLoadErrorView("该店铺分类下没有店铺", v -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    private void saveData(ShopListBean1 shopListBean) {
        // adUrl is updated only in this branch, so an earlier value stays when a later response
        // has no image.
        if (!TextUtils.isEmpty(shopListBean.getData().getAdImg())) {
            adUrl = shopListBean.getData().getAdUrl();
            Glide.with(mContext).load(shopListBean.getData().getAdImg()).apply(OptionsUtils.transform(mContext, 8))
                    .into(ivBannerImg);
            // ivBannerImg is null once the views are unbound, so the visibility change is skipped
            // then.
            if (ivBannerImg != null) {
                ivBannerImg.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivBannerImg != null) {
                ivBannerImg.setVisibility(View.GONE);
            }
        }

        totalPage = shopListBean.getData().getShopList().getTotal();
        // Page 1 (first load or refresh) replaces the list, and later pages append. For example,
        // 10 shops held plus 10 on page 2 gives 20.
        if (nowPage == 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(shopListBean.getData().getShopList().getData())) {
            mList.addAll(shopListBean.getData().getShopList().getData());
        }
        // Redraws the whole list, so the adapter shows its empty view when mList is empty.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears both the full-screen loading state and the refresh and load-more indicators. refresh
     * is null-checked because this may run after the views are unbound.
     */
    private void finishLoad() {
        stopLoading();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }


    /**
     * 店铺列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shop details require login. A logged-out user is sent to the login screen instead.
        if (!GlobalFun.isLogin()) {
            ToastUtils.show("请登录");
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // position indexes mList directly, which is the same list the adapter was built with.
        bundle.putString("shopId", mList.get(position).getShopId());
        ActivityUtils.startActivity(StoreActivity.class, bundle);
    }

    @OnClick(R.id.iv_banner_img)
    public void onViewClicked() {
        // An empty adUrl makes a banner tap do nothing, even for a logged-out user.
        if (!TextUtils.isEmpty(adUrl)) {
            if (!GlobalFun.isLogin()) {
                ToastUtils.show("请登录");
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The adUrl value is passed under the "shopId" key, so StoreActivity receives it as a
            // shop id.
            bundle.putString("shopId", adUrl);
            ActivityUtils.startActivity(StoreActivity.class, bundle);
        }
    }
}
