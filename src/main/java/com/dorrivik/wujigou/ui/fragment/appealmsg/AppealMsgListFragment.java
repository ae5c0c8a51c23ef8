/*
 * Shows a paged list of appeal messages filtered by a "state" argument, with pull-to-refresh and
 * load-more. init reads the state, builds the RecyclerView and adapter over mList, then loads page
 * 1. Every request goes through getAppealMsgList: on success setAppealMsgList replaces or extends
 * mList, and finishLoad then settles the loading overlay and the refresh footer. Tapping an item
 * child opens the details screen with that item's id.
 */
package com.dorrivik.wujigou.ui.fragment.appealmsg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.AppealMsgAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.AppealListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.AppealMsgDetailsActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppealMsgListFragment extends CacheFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private AppealMsgAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Load-more increments this before its request, and the failure handlers roll it back.
     */
    private int nowPage = 1;//当前页数
    /**
     * Set from each response and compared with mList.size() to decide whether more can load. It
     * stays 0 until the first response, so load-more does nothing before then.
     */
    private int totalPage;
    /**
     * The adapter holds this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<AppealListBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Read from the "state" argument, staying 0 when there are no arguments, and passed unchanged
     * to the API.
     */
    private int mState;

    @Override
    protected int getLayout() {
        return R.layout.fragment_appeal_msg_list;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            mState = getArguments().getInt("state");
        }
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(mContext, 8), true));
        mAdapter = new AppealMsgAdapter(mList);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_appeal_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_message)));
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 5 and 3 items loaded, nowPage goes from 1 to 2 and page
                // 2 is requested.
                if (mList.size() < totalPage) {
                    nowPage++;
                    getAppealMsgList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setAppealMsgList clear mList before adding the fresh page.
                nowPage = 1;
                getAppealMsgList();
            }
        });
    }

    private void loadData() {
        startLoading();
        getAppealMsgList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes mList directly because the adapter wraps this same list.
        bundle.putString("appealId", mList.get(position).getId());
        ActivityUtils.startActivity(AppealMsgDetailsActivity.class, bundle);
    }

    private void getAppealMsgList() {
        // Captures the page this request asked for, so the failure handlers can tell whether
        // nowPage still refers to it.
        final int page = nowPage;
        mApiHelper.getAppealMsgList(GlobalFun.getUserId(), mState, nowPage).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppealListBean>() {
                    @Override
                    public void onSuccess(AppealListBean response) {
                        setAppealMsgList(response);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Rolls back a failed load-more. For example, page 3 failing while nowPage
                        // is still 3 sets it to 2, so the next load-more retries page 3. A failed
                        // refresh (page 1), or a failure after a newer request has changed
                        // nowPage, is left alone.
                        if (page > 1 && nowPage == page) nowPage = page - 1;
                        finishLoad();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        if (page > 1 && nowPage == page) nowPage = page - 1;
                        finishLoad();
                    }

                    @Override
                    public void onFinish() {
                        // Also runs after a success, so the spinner and footer are settled
                        // whatever the outcome.
                        finishLoad();
                    }
                });
    }

    private void setAppealMsgList(AppealListBean response) {
        // Updated before the list so that finishLoad compares against the latest total.
        totalPage = response.getData().getTotalPage();
        // Page 1 replaces the contents and later pages append. An empty or null page list adds
        // nothing but still refreshes the view.
        if (nowPage <= 1) mList.clear();
        if (!ListUtil.isEmpty(response.getData().getAppealList()))
            mList.addAll(response.getData().getAppealList());
        mAdapter.notifyDataSetChanged();
    }

    private void finishLoad() {
        stopLoading();
        // While fewer items than totalPage are loaded, the footer stays usable. Otherwise it is
        // marked as having no more data, which stops further load-more.
        if (mList.size() < totalPage) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
