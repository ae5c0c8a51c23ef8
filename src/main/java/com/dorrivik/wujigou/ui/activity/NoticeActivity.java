/*
 * Shows the current user's notifications in a paged, pull-to-refresh list and opens a detail
 * screen for a tapped one. Every load goes through getSystemMsgList, which requests page nowPage.
 * setSystemMsgList then records totalPage and replaces or extends mList, which is the list the
 * adapter draws from. finishLoad stops the loading view and sets the refresh and load-more footer
 * from the same mList size and totalPage values. onResume requests page 1 again every time
 * the screen comes back.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.NoticeAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.MsgListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.order.OrderDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//通知
public class NoticeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NoticeAdapter mAdapter;

    /**
     * Rows shown by mAdapter; it is cleared and appended in place and never reassigned after
     * initView, so the adapter and this activity always share one instance.
     */
    private List<MsgListBean.DataBeanX.Message> mList;

    /**
     * One-based page of the next request; pull-to-refresh resets it to 1 and load-more adds 1.
     */
    private int nowPage = 1;
    /**
     * Server-reported total from the latest response; it stays 0 until one arrives, so with an
     * empty list both size checks read 0 < 0 and come out false.
     */
    private int totalPage;

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "通知";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // initView needs recyclerView and refreshLayout to be bound already when super.onCreate
        // returns.
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Adds a 10dp gap between rows, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(10), true));
        mList = new ArrayList<>();
        mAdapter = new NoticeAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A new page is requested only while fewer entries than totalPage are loaded, e.g.
                // totalPage 3 with 3 entries shown requests nothing.
                if (mList.size() < totalPage) {
                    nowPage += 1;
                    getSystemMsgList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setSystemMsgList clear the old rows before adding the
                // response.
                nowPage = 1;
                getSystemMsgList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after every return, e.g. when a detail screen closes, and reloads
        // from page 1.
        nowPage = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData() {
        // The loading view shown here is hidden by finishLoad through stopLoading.
        startLoading();
        getSystemMsgList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList directly; this holds because the adapter was built on this same
        // list.
        MsgListBean.DataBeanX.Message message = mList.get(position);
        Bundle bundle = new Bundle();
        // The title state picks the target: 0 and 2 open TextActivity with title, content and
        // msgId; 1 opens OrderDetailActivity with the order number, notice=true and msgId; any
        // other value opens nothing.
        switch (mList.get(position).getTitleState()) {
            case 0:
                bundle.putString("title", message.getMessageTitle());
                bundle.putString("content", message.getMessageContent());
                bundle.putString("msgId",message.getMessageId());
                ActivityUtils.startActivity(this, TextActivity.class, bundle);
                break;
            case 1:
                bundle.putString("orderNo", message.getOrderNo());
                bundle.putBoolean("notice",true);
                bundle.putString("msgId",message.getMessageId());
                ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
                break;
            case 2:
                bundle.putString("title", message.getMessageTitle());
                bundle.putString("content", message.getMessageContent());
                bundle.putString("msgId",message.getMessageId());
                ActivityUtils.startActivity(this, TextActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Reports the long press as handled without taking any action.
        return true;
    }

    private void getSystemMsgList() {
        // The request runs on the io scheduler, results arrive on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        mApiHelper.getSystemMsgList(GlobalFun.getUserId(), nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgListBean>() {

                    @Override
                    public void onSuccess(MsgListBean bean) {
                        // onSuccess itself does not stop the indicators; the error callbacks and
                        // onFinish do that through finishLoad.
                        setSystemMsgList(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        finishLoad();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        finishLoad();
                    }

                    @Override
                    public void onFinish() {
                        finishLoad();
                    }
                });
    }

    private void setSystemMsgList(MsgListBean bean) {
        // totalPage is overwritten by every response, so later size checks use the newest total.
        totalPage = bean.getData().getTotalPage();
        // Page 1 or lower replaces the list and later pages append, e.g. a refresh while 20 rows
        // are shown clears them and then shows only page 1.
        if (nowPage <= 1) {
            mList.clear();
        }
        // An empty or missing message list adds nothing, but a page-1 response has still cleared
        // the old rows above.
        if (!ListUtil.isEmpty(bean.getData().getMessageList())) {
            mList.addAll(bean.getData().getMessageList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void finishLoad() {
        stopLoading();
        // Picks the footer state: while mList.size() < totalPage, load-more stays available;
        // otherwise it ends with no-more-data, e.g. 5 rows and totalPage 5 gives no-more-data.
        if (mList.size() < totalPage) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sends the message state to the server with argument 0; on success the row at position is set
     * to state 1 locally and redrawn. Errors change nothing.
     */
    private void upMsgState(int position, String msgId) {
        mApiHelper.upMsgState(msgId, 0)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        mList.get(position).setState(1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Deletes msgId for the current user behind a progress dialog. On success it removes the row
     * at position, so position must still point to that message when the response arrives.
     */
    private void deleteSystemMsg(String msgId,int position) {
        mApiHelper.deleteSystemMsg(GlobalFun.getUserId(), msgId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("删除消息中");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

}
