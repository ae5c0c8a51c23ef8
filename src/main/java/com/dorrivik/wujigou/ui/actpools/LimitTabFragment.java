/*
 * Fetches the goods categories for the current location and shop, then builds one tab per
 * category, each holding a LimitFragment. newInstance puts the limit, shop, category-type and
 * store settings in the arguments, which init reads back into fields. init calls loadData, which
 * shows the loading view and requests the type list. On success setTabViewPager puts an extra
 * first tab in front of one tab per returned category and attaches them to the ViewPager and
 * SlidingTabLayout. Errors and an empty list show views that retry loadData.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LimitTabFragment extends CacheFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> tabList;
    private String limit, shopId, fstype;
    private boolean isStore;

    /**
     * The values are put in an arguments Bundle, and init reads them back into the fields, so
     * they are kept when the system recreates the fragment.
     */
    public static LimitTabFragment newInstance(String limit, String shopId, String fstype, boolean isStore) {
        LimitTabFragment limitFragment = new LimitTabFragment();
        Bundle args = new Bundle();
        args.putString("limit", limit);
        args.putString("shopId", shopId);
        args.putString("fstype", fstype);
        args.putBoolean("isStore", isStore);
        limitFragment.setArguments(args);
        return limitFragment;
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        if (args != null) {
            limit = args.getString("limit");
            shopId = args.getString("shopId");
            fstype = args.getString("fstype");
            isStore = args.getBoolean("isStore");
        }
        loadData();
    }

    final void loadData() {
        startLoading();
        getData();
    }

    private void getData() {
        // The store flag is sent as 1 for true and 0 for false, the same encoding LimitFragment
        // uses.
        int isStore1 = isStore ? 1 : 0;
        // The literal "6" matches the 6 that LimitFragment sends with its goods-pool request.
        mApiHelper.getPfgTypeList("6", shopId, GlobalFun.getLng(), GlobalFun.getLat(), fstype, isStore1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PfgTypeListBean>() {

                    @Override
                    public void onSuccess(PfgTypeListBean bean) {
                        setTabViewPager(bean.getData());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        // Tapping the error view retries loadData after a 300 ms delay posted on
                        // the shared handler.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    final void setTabViewPager(List<PfgTypeListBean.DataBean> list) {
        // A null or empty category list shows the no-content view, and tapping it reloads. No
        // pager is set up in that case.
        if (ListUtil.isEmpty(list)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> loadData());
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // The first tab lists every category: its LimitFragment gets a null pfgTypeId, while the
        // other tabs get a specific type id.
        tabList.add("全部");
        BaseFragment fragment = LimitFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("pfgTypeId", null);
        bundle.putString("limit", limit);
        bundle.putString("shopId", shopId);
        bundle.putBoolean("isStore",isStore);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        // Titles and fragments are added in the same order, so category i sits at index i + 1 in
        // both lists, after the all-categories tab.
        for (int i = 0; i < list.size(); i++) {
            tabList.add(list.get(i).getPfgTypeName1());
        }
        for (int i = 0; i < list.size(); i++) {
            BaseFragment fragmentItem = LimitFragment.newInstance();
            Bundle bundleTem = new Bundle();
            bundleTem.putString("pfgTypeId", list.get(i).getPfgTypeId1());
            bundleTem.putString("shopId", shopId);
            bundleTem.putString("limit", limit);
            bundleTem.putBoolean("isStore",isStore);
            fragmentItem.setArguments(bundleTem);
            fragmentList.add(fragmentItem);
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(
                getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        // The tab strip is attached after the adapter is set, so it reads the titles from the
        // adapter.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_limit_base;
    }
}
