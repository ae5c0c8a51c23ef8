/*
 * Screen that fetches category types for a shop and shows one tab per type, each holding a
 * NewPeopleFragment. onCreate styles the status bar, reads shopId from the intent extras and calls
 * initData. initData requests the type list and, on success, passes it to setTabViewPager, which
 * builds an extra first tab followed by one tab per type. Request errors and an empty result show
 * retry views that call initData again.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.viewpager.TabStatePagerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.base.BaseFragment;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewPeopleActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String shopId;
    private List<String> tabList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set to light mode with a white background, so its icons are drawn dark
        // and stay visible.
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));

        // With no extras, shopId stays null and is sent as null in the request.
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
        }
        initData();
    }

    final void initData() {
        // This request sends type "9" with a null category type and a store flag of 0, unlike
        // LimitTabFragment, which sends "6" and its own values.
        mApiHelper.getPfgTypeList("9", shopId, GlobalFun.getLng(), GlobalFun.getLat(), null, 0)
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
                        // Tapping the error view retries initData after a 300 ms delay posted on
                        // the shared handler.
                        showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        }, 300));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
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
        // A null or empty list shows a no-content view that reloads when tapped, and no pager is
        // created.
        if (ListUtil.isEmpty(list)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> initData());
            return;
        }
        tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // The first tab's fragment gets a null pfgTypeId, which stands for all categories. Each
        // later tab carries the type id at the same position in the list.
        tabList.add("全部");
        BaseFragment fragment = NewPeopleFragment.newInstance();
        Bundle bundle = new Bundle();
        // NewPeopleFragment receives only pfgTypeId in its arguments, with no shop, limit or store
        // values.
        bundle.putString("pfgTypeId", null);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        for (int i = 0; i < list.size(); i++) {
            tabList.add(list.get(i).getPfgTypeName1());
        }
        for (int i = 0; i < list.size(); i++) {
            BaseFragment fragmentItem = NewPeopleFragment.newInstance();
            Bundle bundleTem = new Bundle();
            bundleTem.putString("pfgTypeId", list.get(i).getPfgTypeId1());
            fragmentItem.setArguments(bundleTem);
            fragmentList.add(fragmentItem);
        }

        // The activity's support fragment manager hosts the pages here, and only the visible page
        // is resumed.
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(
                getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        adapter.setTitles(tabList);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_people;
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // The id is checked even though the annotation binds only iv_finish, so more ids can share
        // this handler later.
        if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }
}
