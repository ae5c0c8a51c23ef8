/*
 * Shows a paged, pull-to-refresh list of limited-time goods and opens a detail screen for a tapped
 * item. init reads the filter arguments, sets up the list and refresh listener, then requests the
 * first page. Every request goes through getNgGoodsList, whose success handler saveData replaces
 * the list on page one and appends to it on later pages. nowPage, totalPage and mData are shared
 * by the refresh callbacks, the request and the adapter.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.LimitSellGoodsAdapter;
import com.dorrivik.wujigou.base.CacheFragment;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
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

public class SellLimitFragment extends CacheFragment implements BaseQuickAdapter.OnItemClickListener {


	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;

	/**
	 * Set from the isStore argument; it decides whether isData is 1 or 0 in the request.
	 */
	private boolean isStore;
	private String pfgTypeId;
	private String shopId;

	/**
	 * The page to request, counted from 1. Refresh resets it, and load-more raises it before
	 * requesting.
	 */
	private int nowPage = 1;
	/**
	 * Taken from the last successful response and checked by load-more.
	 */
	private int totalPage;

	private String searchKay;
	private LimitSellGoodsAdapter mAdapter;
	private List<GoodsPoolListBean.DataBeanX.GoodsListBean> mData = new ArrayList<>();


	/**
	 * Creates the fragment with no arguments. A caller that needs the pfgTypeId, shopId or isStore
	 * filters must set them as arguments before init runs; otherwise they stay null or false.
	 */
	public static SellLimitFragment newInstance() {
		SellLimitFragment fragment = new SellLimitFragment();
		return fragment;
	}


	@Override
	protected int getLayout() {
		return R.layout.fragment_pin_shall;
	}

	@Override
	protected void init() {
		// Without arguments the filters keep their defaults: null ids and isStore false.
		if (getArguments() != null) {
			pfgTypeId = getArguments().getString("pfgTypeId");
			shopId = getArguments().getString("shopId");
			isStore = getArguments().getBoolean("isStore");
		}

		initView();

		// Only this first load shows the loading indicator. Later refresh and load-more requests
		// rely on the refresh layout's own header and footer.
		loadData();

	}

	private void initView() {
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);

		int spacing = SizeUtils.dp2px(6);
		recyclerView.addItemDecoration(new LinearItemDecoration(spacing, false));
		recyclerView.setNestedScrollingEnabled(false);
		mAdapter = new LimitSellGoodsAdapter(mData);
		mAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip), GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));
		mAdapter.setOnItemClickListener(this);
		recyclerView.setAdapter(mAdapter);

		refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// When the condition fails, no request is sent. The footer is closed here and
				// marked as having no more data.
				if (mData.size() < totalPage) {
					nowPage++;
					getNgGoodsList();
				} else {
					refreshLayout.finishLoadMore();
					refreshLayout.setNoMoreData(true);
				}
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Resetting to 1 makes saveData clear the list before adding the fresh first page.
				nowPage = 1;
				getNgGoodsList();
				// Clears any earlier no-more-data state so that load-more works again after a
				// refresh.
				refreshLayout.setNoMoreData(false);
			}
		});
	}

	final void loadData() {
		startLoading();
		getNgGoodsList();
	}

	/**
	 * 获取限时抢购商品列表
	 *
	 */
	private void getNgGoodsList() {


		int reqNum = 0;

		int type = 3;
		int isData;

		if (isStore) {
			//是店铺数据
			isData = 1;
		} else
			//是商品池数据
			isData = 0;


		// Requests page nowPage with 10 items per page on the io scheduler and delivers results on
		// the main thread. bindToLifecycle ties the subscription to the fragment's lifecycle.
		mApiHelper.getActCsgLimitGoodsList(reqNum, type, shopId, GlobalFun.getLng(), GlobalFun.getLat(), pfgTypeId, searchKay, nowPage, 10, isData)
						.compose(bindToLifecycle())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new BaseObserver<GoodsPoolListBean>() {
							@Override
							public void onSuccess(GoodsPoolListBean bean) {
								saveData(bean);
							}

							@Override
							public void onExceptions(ApiException e) {
								finishLoading();
								// The retry is posted with a 300 ms delay and goes through
								// loadData, so the loading indicator shows again. nowPage is not
								// reset, so the same page is requested again.
								showLoadErrorView("该分类下暂时没有商品", v -> GlobalFun.getHandler().postDelayed(new Runnable() {
									@Override
									public void run() {
										loadData();
									}
								}, 300));

							}

							@Override
							public void onFailed(ApiException e) {
								finishLoading();
								// A network failure shows a different view but retries the same
								// way.
								showBadNetWorkView(v -> GlobalFun.getHandler().postDelayed(new Runnable() {
									@Override
									public void run() {
										loadData();
									}
								}, 300));
							}

							@Override
							public void onFinish() {
								finishLoading();
							}

						});
	}


	/**
	 * Page 1 replaces the list, and later pages append to it. For example, a refresh followed by
	 * one load-more leaves page 1's items followed by page 2's.
	 */
	final void saveData(GoodsPoolListBean bean) {
		totalPage = bean.getData().getTotalPage();
		if (nowPage == 1) {
			mData.clear();
		}

		// An empty or missing goods list adds nothing, but totalPage is still updated and the
		// adapter refreshed. After a page 1 clear, this leaves the adapter's empty view showing.
		if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
			mData.addAll(bean.getData().getGoodsList());
		}
		mAdapter.notifyDataSetChanged();
	}

	final void finishLoading() {
		stopLoading();

		// The unbind step sets refresh to null, so this check keeps a callback that arrives
		// afterwards from touching the layout.
		if (refresh != null) {
			refresh.finishLoadMore();
			refresh.finishRefresh();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		// position indexes mData directly, the same list the adapter displays.
		bundle.putString("goodsId", mData.get(position).getGoodsId());
		ActivityUtils.startActivity(SellDetailActivity.class, bundle);

	}
}
