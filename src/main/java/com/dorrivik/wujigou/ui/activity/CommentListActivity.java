/*
 * Shows a paged, pull-to-refresh list of comments for one goods item whose id comes from the
 * launching intent's extras. onCreate reads the id, builds the list and its refresh listener, then
 * asks for page 1. Every request goes through loadData, which sends nowPage and hands a successful
 * response to saveData. nowPage, totalPage and mData are shared by the refresh callbacks and
 * saveData: refresh resets nowPage to 1, load-more increments it, and saveData replaces or appends
 * mData by that page before redrawing the adapter.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CommentAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.GoodsCmtListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {
    /**
     * nowPage is the page sent with the next request; totalPage is overwritten from each
     * successful response and is 0 until the first one arrives.
     */
    private int nowPage = 1, totalPage;
    private String goodsId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CommentAdapter mAdapter;
    /**
     * Backs the adapter directly, so it is changed in place and never reassigned; the adapter sees
     * changes only after notifyDataSetChanged.
     */
    private List<GoodsCmtListBean.DataBeanX.Comment> mData = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "商品评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras goodsId stays null and is sent as null.
        if (getIntent().getExtras() != null){
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        // initView must run first because it creates mAdapter, which saveData uses when the first
        // response arrives.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapter = new CommentAdapter(mData);
        recyclerView.setAdapter(mAdapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends a request only while the comment count is below totalPage;
                // otherwise the footer switches to its no-more-data state and nothing is
                // requested.
                if (mData.size() < totalPage) {
                    nowPage++;
                    loadData();
                    refreshLayout.setNoMoreData(false);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // mData is not cleared here, so the old comments stay visible until saveData
                // clears them on the page-1 response; setNoMoreData(false) re-enables a footer
                // left in the no-more state.
                nowPage = 1;
                loadData();
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    private void initData() {
        startLoading();
        loadData();
    }

    private void loadData(){
        mApiHelper.getGoodsCmtList(GlobalFun.getUserId(),goodsId,"0",nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCmtListBean>() {
                    @Override
                    public void onSuccess(GoodsCmtListBean bean) {
                        saveData(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                        // Retry calls loadData with the current nowPage, so a failed later page is
                        // requested again rather than page 1.
                        showLoadErrorView("评论加载错误，请从新加载", v -> loadData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                        showBadNetWorkView(v -> loadData());
                    }

                    @Override
                    public void onFinish() {
                        // Closes both the refresh header and the load-more footer, whichever one
                        // started the request.
                        stopLoading();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    /**
     * On page 1 this replaces the list and on later pages it appends. An empty page shows the
     * no-content view only when the list holds no comments.
     */
    private void saveData(GoodsCmtListBean bean){
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1)
            mData.clear();
        if (!ListUtil.isEmpty(bean.getData().getCommentList())){
            mData.addAll(bean.getData().getCommentList());
        }else if (mData.isEmpty()) {
            // Retrying from this view repeats the request for the current nowPage.
            showNoContentView("该商品暂时没有评价",GlobalUtils.getDrawable(R.drawable.ic_empty_goods),v -> loadData());
        }
        mAdapter.notifyDataSetChanged();
    }

}
