/*
 * Lists, in a two-column grid, the goods that one shop offers under one full-reduction activity,
 * below a header with the shop's logo, name and activity text. The shop and activity ids and the
 * header data come from the launching intent, either as a serialized shopInfo row or as separate
 * shopLogo, shopName and actDesc strings. Paging works as it does on the shop list screen:
 * nowPage, totalPage and mList are shared by the refresh listener, getFullGoodsList and
 * setFullGoodsList, so page 1 replaces the list and later pages append to it. Tapping a goods cell
 * opens FullReduceDetailActivity, and the search icon opens SearchFullReduceActivity for the same
 * shop and activity.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FullReduceMoreListAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.FullGoodsListBean;
import com.dorrivik.wujigou.bean.bean.FullShopListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.search.SearchFullReduceActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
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

public class FullReduceMoreActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_factory_active)
    RelativeLayout rlFactoryActive;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_full_reduce_content)
    TextView tvFullReduceContent;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_show_search)
    ImageView ivShowSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String shopId;
    private String actId;
    private String shopLogo;
    private String shopName;
    private String actDesc;
    private int nowPage = 1;
    private int totalPage;
    private String searchKey;

    private FullShopListBean.DataBeanX.ShopListBean shopInfo;//店铺信息

    private FullReduceMoreListAdapter mAdapter;
    private List<FullGoodsListBean.DataBeanX.GoodsListBean> mList;

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_full_reduce_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // With no extras, every id and header field stays null, and the goods request is still
        // sent, with null actId and shopId.
        if (getIntent().getExtras() != null) {
            // shopInfo is present when the screen is opened from FullReduceActivity. When it is
            // missing, the header falls back to the three separate strings read below.
            shopInfo = (FullShopListBean.DataBeanX.ShopListBean) getIntent().getSerializableExtra("shopInfo");
            shopId = getIntent().getExtras().getString("shopId");
            actId = getIntent().getExtras().getString("actId");
            shopLogo = getIntent().getExtras().getString("shopLogo");
            shopName = getIntent().getExtras().getString("shopName");
            actDesc = getIntent().getExtras().getString("actDesc");
        }
        initView();
        loadData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The count check stops a second grid decoration from being added if the view already has
        // one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }
        mList = new ArrayList<>();
        mAdapter = new FullReduceMoreListAdapter(mList);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each cell opens the detail screen for its goods id. The shop list uses the same
                // target for its banner and its goods slots.
                bundle.putString("goodsId", mList.get(position).getGoodsid());
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same guard as on the shop list: the next page is requested only while
                // mList.size() is below totalPage.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getFullGoodsList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                nowPage = 1;
                getFullGoodsList();
            }
        });
    }

    /**
     * There is no banner request here, so the loading view waits only for the goods request.
     */
    private void loadData() {
        startLoading();
        getFullGoodsList();
    }

    //根据店铺id获取当前店铺正在进行中的全部商品列表 促销类型 1 秒杀 2 拼团 3 预售 4 满减
    private void getFullGoodsList() {
        // actId and shopId come from the intent and are sent unchanged with every page; the third
        // argument is passed as null.
        mApiHelper.getFullGoodsList(actId, shopId, null, nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FullGoodsListBean>() {

                    @Override
                    public void onSuccess(FullGoodsListBean fullGoodsListBean) {
                        setFullGoodsList(fullGoodsListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                        // Both error paths retry through loadData after 300 ms. That shows the
                        // loading view again and requests the current nowPage again, not page 1.
                        showLoadErrorView("网络连接异常，请点击重新加载", v -> GlobalFun.getHandler().postDelayed(() -> loadData(), 300));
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

    //数据
    private void setFullGoodsList(FullGoodsListBean fullGoodsListBean) {
        //店铺信息
        if (shopInfo != null) {
            // The header is set again on every page response, and a non-null shopInfo takes
            // priority over the separate shopLogo, shopName and actDesc extras, so the header
            // stays empty until the first request succeeds.
            tvFullReduceContent.setText(shopInfo.getActdesc());
            tvFactoryName.setText(shopInfo.getShopname());
            Glide.with(this)
                    .load(shopInfo.getShoplogo1())
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivShopImg);
        } else {
            tvFullReduceContent.setText(actDesc);
            tvFactoryName.setText(shopName);
            Glide.with(this)
                    .load(shopLogo)
                    .apply(OptionsUtils.transform(this, 5))
                    .into(ivShopImg);
        }

        // Same merge rule as on the shop list: totalPage is replaced on every response, nowPage 1
        // clears mList first, and later pages append.
        totalPage = fullGoodsListBean.getData().getTotalPage();
        if (nowPage <= 1) {
            mList.clear();
        }
        if (!ListUtil.isEmpty(fullGoodsListBean.getData().getGoodsList())) {
            mList.addAll(fullGoodsListBean.getData().getGoodsList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void finishLoad() {
        stopLoading();
        // Example: with totalPage 20 and 10 goods loaded, load-more stays enabled; once 20 or more
        // goods are loaded, the footer switches to no more data.
        if (mList.size() < totalPage) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_full_reduce_content, R.id.tv_factory_name, R.id.iv_shop_img, R.id.iv_show_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://关闭
                finish();
                break;
            case R.id.tv_full_reduce_content://满减内容
                break;
            case R.id.tv_factory_name://工厂名称
                break;
            case R.id.iv_shop_img://工厂logo
                break;
            case R.id.iv_show_search:
                Bundle bundle = new Bundle();
                // The search is scoped by passing the same shopId and actId that this screen uses
                // for its own goods request.
                bundle.putString("shopId", shopId);
                bundle.putString("actId", actId);
                ActivityUtils.startActivity(SearchFullReduceActivity.class, bundle);
                break;
            default:
                break;
        }
    }

}
