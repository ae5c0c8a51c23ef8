package com.dorrivik.wujigou.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.bean.bean.ShopTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.fragment.classify.TabClassifyFragment;
import com.dorrivik.wujigou.ui.fragment.nearby.NearByGoodsFragment;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The 分类 and 附近 tabs, joined as LimitTabFragment joins its pages: 全部 first, then a
 * TabClassifyFragment per shop type ("typeId", "" for 全部) or a NearByGoodsFragment per
 * first-level goods category ("pfgTypeId", none for 全部).
 */
public class TypeTabsFragment extends BaseFragment {

    private boolean goods;
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    public static TypeTabsFragment newInstance(boolean goods) {
        TypeTabsFragment fragment = new TypeTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("goods", goods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        goods = getArguments().getBoolean("goods");
        startLoading();
        if (goods) {
            // No activity code ("" where OneYuanActivity sends -1), no shop, no flash-sale phase:
            // every category of goods on sale.
            load(mApiHelper.getPfgTypeList("", null, GlobalFun.getLng(), GlobalFun.getLat(), null, 0), bean -> {
                for (PfgTypeListBean.DataBean type : bean.getData()) {
                    addPage(type.getPfgTypeName1(), type.getPfgTypeId1());
                }
            });
        } else {
            load(mApiHelper.getShopTypeList("", GlobalFun.getLng(), GlobalFun.getLat()), bean -> {
                for (ShopTypeListBean.ShopTypeListBeans type : bean.getShopTypeList()) {
                    addPage(type.getShopTypeName(), type.getShopTypeId());
                }
            });
        }
    }

    private <T extends BaseBean> void load(Observable<T> types, Consumer<T> addTypes) {
        types.compose(this.<T>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSuccess(T bean) {
                        // getShopList sends typeId in a query map, which takes no null: "" is every type.
                        addPage("全部", goods ? null : "");
                        addTypes.accept(bean);
                        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getChildFragmentManager(),
                                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                        adapter.setTitles(titles);
                        adapter.setFragments(pages);
                        ViewPager viewPager = mRootView.findViewById(R.id.viewPager);
                        // The pages are BaseFragments, which load again with the page number they
                        // kept when the pager drops and rebuilds a view: every page is kept.
                        viewPager.setOffscreenPageLimit(pages.size());
                        viewPager.setAdapter(adapter);
                        ((SlidingTabLayout) mRootView.findViewById(R.id.tabLayout)).setViewPager(viewPager);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        showLoadErrorView("加载失败，点击重新加载", v -> init());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> init());
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    private void addPage(String title, String id) {
        Fragment page = goods ? NearByGoodsFragment.newInstance() : TabClassifyFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString(goods ? "pfgTypeId" : "typeId", id);
        page.setArguments(bundle);
        titles.add(title);
        pages.add(page);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_limit_base;
    }
}
