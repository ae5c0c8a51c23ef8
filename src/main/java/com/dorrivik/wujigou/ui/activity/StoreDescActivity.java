/*
 * Shows a shop's basic details and its images. The name, business hours and address come from the
 * launching intent's extras, and a list of shop images is fetched from the API into a vertical
 * RecyclerView. onCreate runs initView before loadData, because the request needs the shop id read
 * from the extras and the success callback needs the adapter created there.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.StoreDescAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.ShopImgBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoreDescActivity extends BaseActivity {
    @BindView(R.id.tv_shore_name)
    TextView tvShoreName;
    @BindView(R.id.tv_shore_time)
    TextView tvShoreTime;
    @BindView(R.id.tv_shore_address)
    TextView tvShoreAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * These stay null when the intent carries no extras. setText then shows empty text, and
     * getShopImg receives a null shop id.
     */
    private String mShopName, mShopAddr, mBusiTime, mShopId;
    /**
     * Starts empty and is the list given to the adapter in initView; the image value of each
     * returned item is appended to it when the request succeeds.
     */
    private List<String> mShopBriefImg = new ArrayList<>();
    private StoreDescAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void loadData() {
        // bindToLifecycle ties the subscription to the activity lifecycle. The request runs on the
        // io scheduler, and its callbacks arrive on the main thread, where updating the adapter is
        // allowed.
        mApiHelper.getShopImg(mShopId, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopImgBean>() {
                    @Override
                    public void onSuccess(ShopImgBean shopImgBean) {
                        // When ListUtil reports the data empty, this returns early without
                        // touching the list or notifying the adapter.
                        if (ListUtil.isEmpty(shopImgBean.getData())) return;

                        // This appends rather than replaces, so a second successful load would add
                        // the images again after the first set; in this class only onCreate starts
                        // a load.
                        for (int i = 0; i < shopImgBean.getData().size(); i++) {
                            mShopBriefImg.add(shopImgBean.getData().get(i).getImg());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Failure, exception and finish each call stopLoading, so the loading
                        // state is ended on any of these paths.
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

    private void initView() {
        if (getIntent().getExtras() != null) {
            mShopName = getIntent().getExtras().getString("mShopName");
            mShopAddr = getIntent().getExtras().getString("mShopAddr");
            mBusiTime = getIntent().getExtras().getString("mBusiTime");
            mShopId = getIntent().getExtras().getString("mShopId");
        }

        tvShoreName.setText(mShopName);
        tvShoreTime.setText(mBusiTime);
        tvShoreAddress.setText(mShopAddr);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new StoreDescAdapter(mShopBriefImg);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store_desc;
    }

    @Override
    protected CharSequence getTitleContent() {
        // The screen title is a fixed Chinese string, not taken from the shop data.
        return "店铺基本信息";
    }
}
