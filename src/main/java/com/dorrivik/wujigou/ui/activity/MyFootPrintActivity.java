/*
 * Lists the user's browsing history in pages and lets the user open, delete one or clear all
 * entries. onCreate sets up the list and pull-to-refresh, then loadDate shows the loader and
 * fetches page nowPage; saveData replaces mData on page 1 and appends on later pages, and the
 * adapter renders that same list. Pull-to-refresh resets nowPage to 1, load-more increments it
 * first, and the observer's finish and error callbacks call initFinish to stop the indicators.
 * Item taps open a detail screen chosen by goods type, and long presses offer a popup that deletes
 * one entry.
 */
package com.dorrivik.wujigou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FootPrintAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.MyBrowBean;
import com.dorrivik.wujigou.listener.OnPopupClickListener;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.FullReduceDetailActivity;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.LimitDetailActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinBigDetailActivity;
import com.dorrivik.wujigou.ui.goods.PinShallDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.PopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintActivity extends BaseActivity implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private FootPrintAdapter mAdapter;
    /**
     * Total reported by the server in the latest response; load-more compares it with
     * mData.size(). Zero until the first successful response.
     */
    private int totalPage;
    /**
     * 1-based page to request next; getMyBrowInfoList always sends its current value, so callers
     * set it before calling.
     */
    private int nowPage = 1;
    /**
     * Backing list handed to mAdapter; positions from adapter callbacks index into it.
     */
    private List<MyBrowBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();
    /**
     * Kept so a new long press can dismiss an open popup and the popup's own click handler can
     * close it.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_foot_print;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadDate();
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(GlobalUtils.getVerticalItemDecoration(this));
        mAdapter = new FootPrintAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues only while the number of loaded items is below totalPage;
                // otherwise the footer is set to no-more-data and the indicators stop without a
                // request. Example: totalPage 3 with 2 items loaded requests the next page, while
                // 3 items loaded stops.
                if (mData.size() < totalPage) {
                    // nowPage is advanced before the request because getMyBrowInfoList reads it.
                    nowPage++;
                    getMyBrowInfoList();
                } else {
                    refresh.setNoMoreData(true);
                    initFinish();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes saveData clear mData before adding the response, so a
                // refresh replaces the list instead of extending it.
                nowPage = 1;
                getMyBrowInfoList();
                // Re-enables load-more that an earlier end-of-list may have turned off.
                refresh.setNoMoreData(false);
            }
        });
    }

    private void loadDate() {
        // Only the first load shows the full-screen loader; refresh and load-more rely on the
        // refresh layout's own indicators.
        startLoading();
        getMyBrowInfoList();
    }

    private void getMyBrowInfoList() {
        // Requests page nowPage for the current user; bindToLifecycle ties the subscription to the
        // activity, the call runs on the io scheduler and results arrive on the main thread where
        // views may be touched.
        mApiHelper.getMyBrowInfoList(GlobalFun.getUserId(), nowPage)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyBrowBean>() {
                    @Override
                    public void onSuccess(MyBrowBean bean) {
                        // A response without a data block shows the empty view, whose tap retries
                        // the same page, and leaves mData untouched.
                        if (bean.getData() == null) {
                            showNoContentView("您暂时没有浏览足迹", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> getMyBrowInfoList());
                            return;
                        }
                        saveData(bean);
                    }


                    @Override
                    public void onExceptions(ApiException e) {
                        // Both error paths stop the indicators first, then swap in an error view
                        // whose tap repeats the request with the same nowPage.
                        initFinish();
                        showLoadErrorView("加载错误，点击重新加载", view -> getMyBrowInfoList());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        initFinish();
                        showBadNetWorkView(view -> getMyBrowInfoList());
                    }

                    @Override
                    public void onFinish() {
                        initFinish();
                    }
                });
    }

    private void saveData(MyBrowBean bean) {
        // totalPage is refreshed on every response, so load-more always compares against the
        // newest value.
        totalPage = bean.getData().getTotalPage();
        if (nowPage == 1) {
            mData.clear();
        }
        // An empty page adds nothing; only on page 1, where the list was already cleared, is the
        // empty view shown.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            mData.addAll(bean.getData().getGoodsList());
        } else if (nowPage == 1) {
            showNoContentView("您暂时没有浏览足迹", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), view -> getMyBrowInfoList());
        }
        // Notify after both the clear and the add, so the adapter never renders a stale item
        // count.
        mAdapter.notifyDataSetChanged();
    }

    private void initFinish() {
        stopLoading();
        // refresh can be null once bindings are cleared, so a late callback does not crash here.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    private void deleteMyBrowInfo(String browId, int position) {
        mApiHelper.deleteMyBrowInfo(GlobalFun.getUserId(), browId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The row at the position captured when the popup opened is removed; error
                        // callbacks do nothing, leaving the row in place with no message.
                        ToastUtils.show("删除成功");
                        mAdapter.remove(position);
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

    @OnClick({R.id.iv_finish, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_empty:
                // The tv_empty view clears the whole history rather than showing an empty state.
                deleteMyAllBrowInfo();
                break;
        }
    }

    private void deleteMyAllBrowInfo() {
        mApiHelper.deleteMyAllBrowInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("删除成功");
                        // Reloading from page 1 makes saveData clear mData and redraw from
                        // whatever the server now returns.
                        nowPage = 1;
                        getMyBrowInfoList();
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", mData.get(position).getGoodsId());
        // The detail screen is chosen by goods type and receives the id under the key goodsId; a
        // type with no case, such as 1, 2 or 5, opens nothing.
        switch (mData.get(position).getGoodsType()) {
            case 0:
                ActivityUtils.startActivity(GeneralDetailActivity.class, bundle);
                break;
            case 3:
                ActivityUtils.startActivity(SellDetailActivity.class, bundle);
                break;
            case 4:
                ActivityUtils.startActivity(FullReduceDetailActivity.class, bundle);
                break;
            case 6:
                ActivityUtils.startActivity(LimitDetailActivity.class, bundle);
                break;
            case 7:
                ActivityUtils.startActivity(PinBigDetailActivity.class, bundle);
                break;
            case 8:
                ActivityUtils.startActivity(PinShallDetailActivity.class, bundle);
                break;
            case 9:
                ActivityUtils.startActivity(NewPeopleDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Only one popup at a time: an open one is closed before a new one is shown at the touch
        // point the adapter recorded.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = PopupUtils.showItemDelectFootPop(this, view, mAdapter.getClickXY()[0], mAdapter.getClickXY()[1], new OnPopupClickListener() {
            @Override
            public void onPopupClick(int object) {
                switch (object) {
                    case R.id.tv_delete:
                        // Only the tv_delete choice acts; any click closes the popup afterwards.
                        deleteMyBrowInfo(mData.get(position).getBrowId(), position);
                        break;
                }
                popupWindow.dismiss();
            }
        });
        // Returning true consumes the long press so it is not also handled as a tap.
        return true;
    }
}
