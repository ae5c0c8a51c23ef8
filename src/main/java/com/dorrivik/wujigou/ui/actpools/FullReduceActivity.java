/*
 * Shows the full-reduction promotion screen: an ad banner above a paged, vertical list of nearby
 * shops that take part in the promotion. onCreate sets up the list and pull-to-refresh, then
 * loadData starts the ad request and the first shop page request side by side. Both report back on
 * the main thread and both end in finishLoad, which stops the loading view and sets the refresh
 * footer state. nowPage, totalPage and mList are shared by the refresh listener, the shop request
 * and setFullActShopList, so page 1 replaces the list and later pages append to it. Tapping a shop
 * row opens FullReduceMoreActivity with that shop's data, and tapping one of its goods opens
 * FullReduceDetailActivity.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FullReduceListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.AdInfoBean;
import com.dorrivik.wujigou.bean.bean.FullShopListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for taps on whole rows and for taps on child views inside each
 * row, so the adapter forwards both kinds of tap here.
 */
public class FullReduceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Page to request next: reset to 1 on refresh, and raised by one before each load-more
     * request.
     */
    private int nowPage = 1;
    /**
     * Holds the value from the latest shop-list response; it is 0 until one arrives, and
     * finishLoad then treats the list as complete.
     */
    private int totalPage;

    private FullReduceListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is changed in place and the adapter is then notified,
     * so it must stay the same instance.
     */
    private List<FullShopListBean.DataBeanX.ShopListBean> mList;

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_full_reduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        initView();
        loadData();
    }

    private void initView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The 8dp gap is converted to pixels for the current screen density before it is given to
        // the decoration.
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(8), true));
        mList = new ArrayList<>();
        mAdapter = new FullReduceListAdapter(mList);
        // The adapter shows this empty view whenever mList has no items, for example before the
        // first page arrives or after a refresh that returns no shops.
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAdapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more request goes out only while mList.size() is below totalPage;
                // otherwise no request is sent and nowPage is left unchanged.
                if (mList.size() < totalPage) {
                    // nowPage is raised before the call because getFullActShopList reads it when
                    // it builds the request. If that request fails, nowPage keeps the raised
                    // value, so a retry from the error view asks for the same page again.
                    nowPage++;
                    getFullActShopList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setFullActShopList clear mList before it adds the new page.
                nowPage = 1;
                getFullActShopList();
            }
        });
    }

    /**
     * Runs on create and again from the network-failure retry in getAd. It shows the loading view
     * and starts two independent requests; each one calls finishLoad when it ends.
     */
    private void loadData() {
        startLoading();
        getAd();
        getFullActShopList();
    }

    //获取广告
    private void getAd() {
        // The four numeric arguments are passed straight to the API helper. bindToLifecycle ties
        // the subscription to this activity's lifecycle, the request runs on the io scheduler, and
        // the callbacks arrive on the main thread, where views can be touched.
        mApiHelper.getAd(0, 2, 1, 6)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdInfoBean>() {

                    @Override
                    public void onSuccess(AdInfoBean adInfoBean) {
                        // An empty ad list hides the banner completely instead of showing an empty
                        // carousel.
                        if (ListUtil.isEmpty(adInfoBean.getData().getData())) {
                            banner.setVisibility(View.GONE);
                        } else {
                            banner.setVisibility(View.VISIBLE);
                            setBanner(adInfoBean.getData().getData());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        // On a network failure the retry view reruns the whole loadData after 300
                        // ms, so both the banner and the shop page are requested again.
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }

                });
    }

    //从某一点获取附近店铺中正在参加xx进行中的全部店铺列表 促销类型 1 秒杀 2 拼团 3 预售 4 满减
    private void getFullActShopList() {
        // Promotion type "4" is the full-reduction entry in the list above. The user's current
        // longitude and latitude from GlobalFun, together with nowPage, complete the request.
        mApiHelper.getFullActShopList("4", GlobalFun.getLng(), GlobalFun.getLat(), nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FullShopListBean>() {

                    @Override
                    public void onSuccess(FullShopListBean fullShopListBean) {
                        setFullActShopList(fullShopListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // This path retries the same page at once, while onFailed below waits 300
                        // ms before it retries.
                        showLoadErrorView("获取店铺失败，请点击重新获取", v -> getFullActShopList());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                        // Retries only the shop request with the current nowPage and leaves the
                        // banner as it is.
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> getFullActShopList(), 300));
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }

                });
    }

    //数据
    private void setFullActShopList(FullShopListBean fullShopListBean) {
        // totalPage is overwritten on every response, whether for page 1 or a later page.
        totalPage = fullShopListBean.getData().getTotalPage();
        // nowPage 1 means a first load or a refresh, so the old rows are dropped. For nowPage 2, 3
        // and later, the new shops are appended after the existing ones.
        if (nowPage <= 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(fullShopListBean.getData().getShopList())) {
            mList.addAll(fullShopListBean.getData().getShopList());
        }
        // The whole list is redrawn, because rows may have been cleared as well as added.
        mAdapter.notifyDataSetChanged();
    }

    private void finishLoad() {
        stopLoading();
        // While mList.size() is below totalPage, the footer is reset so another load-more can run;
        // otherwise it switches to the no-more-data state. Example: before any response totalPage
        // is 0 and the size is 0, so 0 < 0 is false and the no-more-data branch runs.
        if (mList.size() < totalPage) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    //广告
    private void setBanner(List<AdInfoBean.DataBeanX.DataBean> list) {
        // An empty list configures nothing, so the banner keeps whatever it showed before.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        List<String> images = new ArrayList<>();
        // Images are added in list order, so a banner position maps straight back to the same
        // index of list in the click handler below.
        for (AdInfoBean.DataBeanX.DataBean dataBean : list) {
            images.add(dataBean.getAdImg());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(position -> {
            // urlType 0 treats adUrl as a goods id and urlType 1 treats it as a shop id; any other
            // value makes the tap do nothing.
            switch (list.get(position).getUrlType()) {
                case 0://商品
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", list.get(position).getAdUrl());
                    ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                    break;
                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("shopId", list.get(position).getAdUrl());
                    ActivityUtils.startActivity(StoreActivity.class, bundle1);
                    break;
                default:
                    break;
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://关闭
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The whole shop row is passed serialized as shopInfo, together with its shopId and actId.
        // FullReduceMoreActivity fills its header from shopInfo and sends the two ids with its
        // goods request.
        bundle.putSerializable("shopInfo", mList.get(position));
        bundle.putString("shopId", mList.get(position).getShopid());
        bundle.putString("actId", mList.get(position).getActid());
        ActivityUtils.startActivity(FullReduceMoreActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_goods1://商品1
                // Slot 1 reads index 0 of the row's goods list and slot 2 reads index 1, so these
                // taps assume the row holds at least one goods item and two goods items
                // respectively.
                bundle.putString("goodsId", mList.get(position).getGoodsList().get(0).getGoodsid());
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case R.id.ll_goods2://商品2
                bundle.putString("goodsId", mList.get(position).getGoodsList().get(1).getGoodsid());
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            // Tapping the activity strip inside a row opens the same screen, with the same extras,
            // as tapping the row itself.
            case R.id.rl_factory_active:
                bundle.putSerializable("shopInfo", mList.get(position));
                bundle.putString("shopId", mList.get(position).getShopid());
                bundle.putString("actId", mList.get(position).getActid());
                ActivityUtils.startActivity(FullReduceMoreActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
