/*
 * Shows a time-limited sale screen for an optional shop. On creation it reads the shopId and
 * isStore extras and builds a three-column grid, and initData then fires three independent
 * requests: the ad banner, the limited goods list and the category list. The goods response fills
 * the grid with up to three items and fills a separate card with the fourth item and its
 * countdown. The category response builds one SellFragment tab for 全部 plus one per category, and
 * every tab shares shopId. All three requests share one loading indicator, and each has its own
 * retry scope.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SellLimitGoodsAdapter;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.AdInfoBean;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.StoreActivity;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.search.SearchSellActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.common.banner.GlideImageLoader;
import com.dorrivik.wujigou.view.ViewPagerForScrollView;
import com.dorrivik.wujigou.view.material.GridItemDecoration;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：限时抢购
 */
public class SellActivity extends BaseActivity {
    @BindView(R.id.base_view)
    RelativeLayout baseView;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_show_search)
    ImageView ivShowSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.tv_active_start)
    TextView tvActiveStart;
    @BindView(R.id.tv_more_limit)
    TextView tvMoreLimit;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_cur_price)
    TextView tvGoodsCurPrice;
    @BindView(R.id.tv_goodsSales)
    TextView tvGoodsSales;
    @BindView(R.id.tv_goods_orgPrice)
    TextView tvGoodsOrgPrice;
    @BindView(R.id.horizontal_limit)
    CardView horizontalLimit;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    /**
     * Backing list shared with sellLimitGoodsAdapter; saveData clears and refills this same
     * instance, so reassigning the field would leave the adapter showing a stale list.
     */
    private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    private SellLimitGoodsAdapter sellLimitGoodsAdapter;
    /**
     * Stays null when the intent has no extras; it is passed unchanged to every request, fragment
     * and search launch.
     */
    private String shopId;
    private List<String> tabList;
    /**
     * Defaults to false and is sent to the server as the int flag showStore, 1 when true and 0
     * otherwise.
     */
    private boolean isStore;

    @Override
    protected int getLayout() {
        return R.layout.activity_selling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置 白色沉浸式
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Without extras, shopId stays null and isStore stays false, and loading still proceeds.
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
            isStore = getIntent().getExtras().getBoolean("isStore");
        }
        // initView must run before initData because saveData notifies sellLimitGoodsAdapter, which
        // is only created in initView.
        initView();
        initData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvLimit.setHasFixedSize(true);
        rvLimit.setLayoutManager(gridLayoutManager);
        int space = SizeUtils.dp2px(7);
        // The span count 3 matches the GridLayoutManager above, and spacing is 7dp converted to
        // pixels.
        rvLimit.addItemDecoration(new GridItemDecoration(3, space, true));
        sellLimitGoodsAdapter = new SellLimitGoodsAdapter(mData);
        rvLimit.setAdapter(sellLimitGoodsAdapter);
        sellLimitGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which works because the adapter displays
                // that same list.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mData.get(position).getGoodsId());
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    final void initData() {
        // Loading starts once here and is stopped by the banner and category requests; the
        // goods-list request never stops it itself.
        startLoading();
        getAd();
        getLimitGoodsList();
        getData();
    }

    private void getAd() {
        // bindToLifecycle disposes the subscription with the activity's lifecycle, so callbacks do
        // not reach views after the screen is gone.
        mApiHelper.getAd(0, 7, 1, 6)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdInfoBean>() {
                    @Override
                    public void onSuccess(AdInfoBean bean) {
                        // An empty ad list hides the banner rather than starting it with no
                        // images.
                        if (ListUtil.isEmpty(bean.getData().getData())) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        setBanner(bean.getData().getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        // Retry reruns the whole initData after 300 ms, so all three requests
                        // repeat, not only the banner.
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> initData(), 300));
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }

                });
    }

    private void setBanner(List<AdInfoBean.DataBeanX.DataBean> dataBeans) {
        // Returns before configuring the banner, so it is never started with an empty image list.
        if (ListUtil.isEmpty(dataBeans)) {
            return;
        }
        //放图片地址的集合
        List<String> images = new ArrayList<>();
        // Images are added in the same order as dataBeans, so a banner position is also the right
        // index into dataBeans in the click listener below.
        for (AdInfoBean.DataBeanX.DataBean dataBean : dataBeans) {
            images.add(dataBean.getAdImg());
        }
        //设置图片加载器。
        banner.setImageLoader(new GlideImageLoader());
        //轮播图片的集合。
        banner.setImages(images);
        //设置轮播间隔时间。
        banner.setDelayTime(5000);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        // The ad URL carries the id handed to the target screen; any urlType other than 0 or 1
        // matches no case and the click does nothing.
        banner.setOnBannerListener(position -> {
            // 0：商品详情，1：店铺
            switch (dataBeans.get(position).getUrlType()) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", dataBeans.get(position).getAdUrl());
                    ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                    break;
                case 1:
                    Bundle bundles = new Bundle();
                    bundles.putString("shopId", dataBeans.get(position).getAdUrl());
                    ActivityUtils.startActivity(StoreActivity.class, bundles);
                    break;
            }
        });
        // start is called last so the loader, images, delay and listener are all in place before
        // the banner begins cycling.
        banner.start();
    }

    final void getLimitGoodsList() {
        int showStore = 0;
        if (isStore) {
            showStore = 1;
        }
        mApiHelper.getActCsgLimitGoodsList(0, 3, shopId, GlobalFun.getLng(), GlobalFun.getLat(), "", "", 1, 4, showStore)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsPoolListBean>() {
                    @Override
                    public void onSuccess(GoodsPoolListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Unlike the other two requests, both error paths here retry only
                        // getLimitGoodsList, leaving the banner and tabs as they are.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(() -> getLimitGoodsList(), 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> getLimitGoodsList(), 300));
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    final void saveData(GoodsPoolListBean bean) {
        // Clearing first keeps a retry from appending the same goods a second time.
        mData.clear();
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            // At most the first three goods go to the grid; with five goods, indices 0 to 2 fill
            // the grid, index 3 fills the card, and index 4 is not shown.
            if (bean.getData().getGoodsList().size() <= 3) {
                mData.addAll(bean.getData().getGoodsList().subList(0, bean.getData().getGoodsList().size()));
            } else {
                mData.addAll(bean.getData().getGoodsList().subList(0, 3));
            }
        }
        // The adapter is notified even when the list ended up empty, so old rows disappear.
        sellLimitGoodsAdapter.notifyDataSetChanged();
        // The card appears only with at least four goods; with exactly three, the grid is full and
        // the card is hidden.
        if (bean.getData().getGoodsList() != null && bean.getData().getGoodsList().size() > 3) {
            horizontalLimit.setVisibility(View.VISIBLE);
            // An empty image URL skips the load and leaves whatever the ImageView already shows.
            if (!TextUtils.isEmpty(bean.getData().getGoodsList().get(3).getGoodsImg())) {
                Glide.with(this)
                        .load(bean.getData().getGoodsList().get(3).getGoodsImg())
                        .into(ivGoodsImg);
            }
            tvGoodsName.setText(bean.getData().getGoodsList().get(3).getGoodsName());
            // Only the first three characters, 抢购价, are colored red; the trailing yuan sign keeps
            // the default text color.
            SpannableString spanText = new SpannableString("抢购价 ¥ ");
            spanText.setSpan(new ForegroundColorSpan(Color.RED),0,3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvGoodsCurPrice.setText(spanText);
            SpannableString spanPrice = GlobalUtils.getChangePrice(NumberUtils.stringToDoublePrice(bean.getData().getGoodsList().get(3).getMinPrice()));
            // The whole formatted price is colored red and appended after the label, so the view
            // reads label, sign, then price.
            spanPrice.setSpan(new ForegroundColorSpan(Color.RED),0,spanPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvGoodsCurPrice.append(spanPrice);
            tvGoodsSales.setText("已抢" + bean.getData().getGoodsList().get(3).getGoodsSales() + bean.getData().getGoodsList().get(3).getGoodsUnit());
            tvGoodsOrgPrice.setText("¥" + NumberUtils.stringToDoublePrice(bean.getData().getGoodsList().get(3).getOriginprice()));
            // OR-ing the flag keeps the existing paint flags and adds strike-through for the
            // original price.
            tvGoodsOrgPrice.setPaintFlags(tvGoodsOrgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The countdown is started only when both times are present; otherwise the countdown
            // view keeps its previous state.
            if (!TextUtils.isEmpty(bean.getData().getGoodsList().get(3).getActStartTime()) && !TextUtils.isEmpty(bean.getData().getGoodsList().get(3).getActEndTime())) {
                refreshTime(tvActiveStart, countdownView, bean.getData().getGoodsList().get(3).getActStartTime(), bean.getData().getGoodsList().get(3).getActEndTime());
            }
        } else {
            horizontalLimit.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the countdown in two phases. Before the start time it shows grey and counts down to the
     * start, and when that ends it calls itself again. By then the start time has passed, so the
     * second call shows red and counts down to the end, then hides the view. For example, a start
     * 10 minutes away and an end 70 minutes away first counts 600000 ms and then about 3600000 ms.
     */
    private void refreshTime(final TextView timeDec, final CountdownView countdownView, final String goStartTime, final String goEndTime) {
        if (TextUtils.isEmpty(goStartTime) || TextUtils.isEmpty(goEndTime)) {
            return;
        }
        try {
            // Any exception thrown while parsing the times or configuring the view is printed by
            // the catch below and otherwise ignored, so the view keeps its last state.
            long goStartTimeMills = TimeUtils.string2Millis(goStartTime);
            long goEndTimeMills = TimeUtils.string2Millis(goEndTime);
            // A negative difference means the start time has already passed, so the sale is
            // running and the end time is the target.
            if (goStartTimeMills - System.currentTimeMillis() < 0) {
                timeDec.setTextColor(getResources().getColor(R.color.color_font_red));
                countdownView.dynamicShow(new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_font_red))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.transparent)))
                        .build());
                // The remaining time is measured from now, so a restart after recursion counts
                // only the time still left.
                countdownView.start(goEndTimeMills - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Hiding the view is the final state; nothing in this class shows it again
                        // except a new saveData call.
                        countdownView.setVisibility(View.GONE);
                    }
                });
            } else {
                timeDec.setTextColor(getResources().getColor(R.color.color_84));
                countdownView.dynamicShow(new DynamicConfig.Builder()
                        .setSuffixTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setTimeTextColor(GlobalUtils.getColor(R.color.color_84))
                        .setBackgroundInfo(new DynamicConfig.BackgroundInfo().setColor(GlobalUtils.getColor(R.color.transparent)))
                        .build());
                countdownView.start(goStartTimeMills - System.currentTimeMillis());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Passing the same arguments again lets the start-time check above pick
                        // the running-sale branch.
                        refreshTime(timeDec, countdownView, goStartTime, goEndTime);
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void getData() {
        // No category filter is set here; pfgTypeId1 is always passed as null.
        String pfgTypeId1 = null;
        int showStore = 0;
        if (isStore) {
            showStore = 1;
        }
        mApiHelper.getPfgTypeList("3", shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId1, showStore)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {
                    @Override
                    public void onSuccess(PfgTypeListBean bean) {
                        // Builds the tabs from the category list; an empty list is handled inside
                        // setTabViewPager.
                        setTabViewPager(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        // As with the banner, a category failure retries the whole initData rather
                        // than this request alone.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(() -> initData(), 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(() -> initData(), 300));
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    final void setTabViewPager(List<PfgTypeListBean.DataBean> dataBean) {
        // An empty category list shows the no-content view, and its retry reruns all three
        // requests.
        if (ListUtil.isEmpty(dataBean)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> {
                initData();
            });
            return;
        }
        // tabList and fragmentList are built in parallel, so titles and pages must stay in the
        // same order.
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        tabList.add("全部");
        // Tab 0 is the 全部 page with a null pfgTypeId; category i then becomes tab i + 1.
        BaseFragment fragment = SellFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pfgTypeId", null);
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        // 设值titles
        for (int j = 0; j < dataBean.size(); j++) {
            tabList.add(dataBean.get(j).getPfgTypeName1());
        }
        // 设值分类详情
        for (int i = 0; i < dataBean.size(); i++) {
            BaseFragment fragments = SellFragment.newInstance();
            Bundle bundles = new Bundle();
            bundles.putString("pfgTypeId", dataBean.get(i).getPfgTypeId1());
            bundles.putString("shopId", shopId);
            fragments.setArguments(bundles);
            fragmentList.add(fragments);
        }
        // With this behavior only the visible fragment reaches RESUMED; the other pages are held
        // at STARTED.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        // The tab layout is bound after the adapter is set, because it reads its titles from that
        // adapter.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_finish, R.id.iv_show_search, R.id.tv_more_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_show_search:
                Bundle bundle = new Bundle();
                // Search opens with no category filter and carries the same shopId and isStore
                // this screen was started with.
                bundle.putString("pfgTypeId", null);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isStore", isStore);
                ActivityUtils.startActivity(SearchSellActivity.class, bundle);
                break;
            case R.id.tv_more_limit:
                // The more-limit screen is opened with no extras, so shopId and isStore are not
                // passed on to it.
                ActivityUtils.startActivity(SellLimitActivity.class);
                break;
        }
    }
}
