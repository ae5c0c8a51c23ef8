/*
 * Shows one appeal's details: onCreate takes appealId from the Intent, sets up the image grid and
 * requests the appeal for the current user. The response fills the type, title, state, time and
 * content views, splits the comma-separated image string into mList, and refreshes the grid
 * adapter, which shares that list.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.AppealMsgDetailAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.AppealDetailBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function 申诉详情
 */
public class AppealMsgDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * mAdapter displays mList directly, so the list is refilled and the adapter notified after
     * each response.
     */
    private AppealMsgDetailAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private String appealId;
    /**
     * Holds the split image list; it is only reassigned when the response has images.
     */
    private List<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark text and icons.
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);// 白色 状态栏文字亮色（黑色）

        if (getIntent().getExtras() != null) {
            appealId = getIntent().getExtras().getString("appealId");
        }

        initView();

        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appeal_msg_details;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "申诉详情";
    }

    private void initView() {
        // Nested scrolling is turned off so the grid does not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8), true));
        mAdapter = new AppealMsgDetailAdapter(mList);
        recyclerView.setAdapter(mAdapter);

    }

    private void loadData() {

        // The loading indicator is stopped in onFailed, onFinish and onExceptions.
        startLoading();
        getAppealMsgDetail();

    }

    /**
     * 申诉详情
     */
    private void getAppealMsgDetail() {

        mApiHelper.getAppealMsgDetail(GlobalFun.getUserId(), appealId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppealDetailBean>() {
                    @Override
                    public void onSuccess(AppealDetailBean bean) {
                        setAppealMsgDetail(bean);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }
                });
    }

    /**
     * 设置申诉详情数据
     */
    private void setAppealMsgDetail(AppealDetailBean bean) {
        // A response with no detail object leaves every view unchanged.
        if (bean.getAppealDetail() == null) {
            return;
        }
        AppealDetailBean.DataBean appealDetail = bean.getAppealDetail();

        // The appeal_type string resource is used as a format pattern and receives the type text.
        tvType.setText(String.format(GlobalUtils.getString(R.string.appeal_type), appealDetail.getAppealType()));
        tvTitle.setText(appealDetail.getAppealTitle());
        // State 0 shows as pending; any other value shows as processed.
        tvState.setText(appealDetail.getState() == 0 ? "待处理" : "已处理");
        tvTime.setText(TimeUtils.getTime(appealDetail.getAppealTime()));
        tvContent.setText(appealDetail.getAppealContent());

        if (!TextUtils.isEmpty(appealDetail.getImgs())) {
            // The string is split on commas, for example "a.jpg,b.jpg" gives two entries.
            strings = Arrays.asList(appealDetail.getImgs().split(","));
        }

        // The list is cleared before adding, so a repeated load does not duplicate images.
        mList.clear();
        if (!ListUtil.isEmpty(strings)) {
            mList.addAll(strings);
        }

        mAdapter.notifyDataSetChanged();

    }


}
