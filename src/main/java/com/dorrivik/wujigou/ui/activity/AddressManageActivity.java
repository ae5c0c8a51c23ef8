/*
 * Shows the user's saved addresses in a paged, pull-to-refresh list and lets the user set a
 * default, edit, delete, or pick one when the screen was opened with a "tag" extra. Every load
 * goes through loadData, which fetches page nowPage. saveData replaces the list when nowPage is 1
 * and appends otherwise, so each action that changes addresses resets nowPage to 1 before
 * reloading. Adding and editing run in AddAddressActivity for a result, and a RESULT_OK reply
 * triggers the same fresh reload.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.MyAddressAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.MyAddrListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.DisplayUtil;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.view.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 地址管理
 */
public class AddressManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAddressAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Request code used for both adding and editing; onActivityResult reloads on any RESULT_OK
     * without checking it.
     */
    public final int ADD_EDIT_ADDRESS_CODE = 10;
    /**
     * The same list instance is handed to the adapter and is only ever cleared and appended, never
     * reassigned.
     */
    private List<MyAddrListBean.DataBeanX.AddrListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request; refresh and every change action set it back to
     * 1.
     */
    private int nowPage = 1;
    /**
     * Total taken from the latest response; onLoadMore compares it with the number of items
     * already held.
     */
    private int totalPage;
    /**
     * Non-null only when the caller passed a "tag" extra; tapping an item then returns that
     * address as the result.
     */
    private String tag;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "地址管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are absent when the screen is opened without a bundle, so tag stays null and item
        // taps do not return a result.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getString("tag");
        }
        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 8dp is converted to pixels and used as the gap between address items.
        int dividerHeight = DisplayUtil.dip2px(this, 8);
        recyclerView.addItemDecoration(new LinearItemDecoration(dividerHeight, true));
        adapter = new MyAddressAdapter(list);
        recyclerView.setAdapter(adapter);
        // Taps on the set, edit, delete and item views arrive here and are dispatched in
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Fetches another page only while fewer items are held than totalPage; with
                // totalPage 3 and 3 items loaded, setNoMoreData(true) stops further load-more
                // attempts.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadData();
                } else {
                    refreshlayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more because an earlier setNoMoreData(true) would otherwise stay
                // in force after the refresh.
                nowPage = 1;
                refreshlayout.setNoMoreData(false);
                loadData();
            }
        });
    }

    private void loadData() {
        // The spinner started here is stopped in initFinish once the request ends.
        startLoading();
        getMyAddrList();
    }

    /**
     * 获取我的地址列表
     */
    private void getMyAddrList() {
        // Sends the user id, longitude, latitude and page; bindToLifecycle ties the subscription
        // to the activity, and results are observed on the main thread so saveData can update the
        // adapter.
        mApiHelper.getMyAddrList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyAddrListBean>() {
                    @Override
                    public void onSuccess(MyAddrListBean myAddrListBean) {
                        saveData(myAddrListBean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // initFinish is called from all three ending callbacks, so a request may
                        // run its stop steps more than once.
                        initFinish();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    private void saveData(MyAddrListBean myAddrListBean) {
        // Overwritten on every response, so the load-more check always uses the latest value.
        totalPage = myAddrListBean.getData().getTotalPage();
        // Page 1 means a fresh load: old items are cleared so the response replaces them instead
        // of being appended after them.
        if (nowPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty page adds nothing, but the notify below still runs, so a cleared first page
        // shows as empty.
        if (!ListUtil.isEmpty(myAddrListBean.getData().getAddrList())) {
            list.addAll(myAddrListBean.getData().getAddrList());
        }
        adapter.notifyDataSetChanged();
    }

    private void initFinish() {
        stopLoading();
        // unbind sets refresh to null, so a callback arriving after unbinding skips the layout
        // calls.
        if (refresh != null) {
            // Both are finished because the same request may have been started by either the
            // refresh or the load-more gesture.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddr(String addrId) {
        // On success, reloads the list so the new default is shown; the failure callbacks show
        // nothing.
        mApiHelper.setDefaultAddr(GlobalFun.getUserId(), addrId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean myAddrListBean) {
                        // Reloads from page 1, so saveData rebuilds the list instead of appending.
                        nowPage = 1;
                        // Clears any earlier no-more-data state before the page-1 reload.
                        refresh.setNoMoreData(false);
                        loadData();
                        ToastUtils.show("设置成功");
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
     * 删除地址
     */
    private void deleteAddr(String addrId) {
        // On success, reloads from page 1 so the deleted address disappears; the failure callbacks
        // show nothing.
        mApiHelper.deleteAddr(GlobalFun.getUserId(), addrId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean myAddrListBean) {
                        nowPage = 1;
                        refresh.setNoMoreData(false);
                        loadData();
                        ToastUtils.show("删除成功");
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bundle is filled only by the edit and pick branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_set://设为默认地址
                // position indexes the same list the adapter displays.
                setDefaultAddr(list.get(position).getAddrId());
                break;
            case R.id.ll_edit://编辑地址
                // Passes the whole address as "addrBean" so AddAddressActivity can open it for
                // editing; the reply comes back through onActivityResult.
                bundle.putSerializable("addrBean", list.get(position));
                ActivityUtils.startActivityForResult(AddressManageActivity.this, AddAddressActivity.class, ADD_EDIT_ADDRESS_CODE, bundle);
                break;
            case R.id.tv_delete://删除地址
                // Deletion runs only after the user confirms; a null second listener leaves the
                // other dialog button with no action of its own.
                DialogUtils.createDialog(this, "你确定要删除这个地址么？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is read when the user confirms, using the position captured
                        // when the dialog was created.
                        deleteAddr(list.get(position).getAddrId());
                    }
                }, null)
                        .show();
                break;
            case R.id.ll_item_addess:
                // The address is returned under "address" only in pick mode; without a tag, this
                // tap does nothing.
                bundle.putSerializable("address", list.get(position));
                if (tag != null) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the list untouched; any OK result rebuilds it from page
        // 1.
        if (resultCode != RESULT_OK) return;
        nowPage = 1;
        refresh.setNoMoreData(false);
        loadData();
    }

    @OnClick({R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                // Opened without a bundle, so AddAddressActivity receives no "addrBean" and
                // handles it as a new address.
                ActivityUtils.startActivityForResult(AddressManageActivity.this, AddAddressActivity.class, ADD_EDIT_ADDRESS_CODE);
                break;
            default:
                break;
        }
    }
}
