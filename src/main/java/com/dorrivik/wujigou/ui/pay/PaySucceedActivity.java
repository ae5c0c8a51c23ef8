/*
 * Shows the screen after a successful payment. The order number comes from the launching intent's
 * extras. The screen fetches recommended goods for that order once and shows them in a two-column
 * grid, and its buttons lead either back to the main screen or to the order's detail. onCreate
 * sets up the list before the request starts, and the network response fills the same list object
 * the adapter holds. The back key, the close icon and the home button all end at MainActivity with
 * tag 0.
 */
package com.dorrivik.wujigou.ui.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.FavoGoodsAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.goods.GeneralDetailActivity;
import com.dorrivik.wujigou.ui.goods.SellDetailActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.ui.order.OrderDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功
 */
public class PaySucceedActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    ImageView tvFinish;
    @BindView(R.id.bt_look_order)
    Button btLookOrder;
    @BindView(R.id.bt_to_home)
    Button btToHome;
    @BindView(R.id.goods)
    RecyclerView goods;
    private FavoGoodsAdapter dataAdapter;
    /**
     * The adapter is built on this very list, so results are copied into it rather than replacing
     * the reference; a new list object would not be seen by the adapter.
     */
    private List<FavoGoodsBean.DataBeanX.GoodsListBean> data = new ArrayList<>();
    /**
     * Nothing in this class changes it, so only page 1 is requested.
     */
    private int nowPage = 1;//加载第一页
    private int totalPage;
    private String orderNo;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        // Without extras orderNo stays null, and that null is passed on both to the goods request
        // and to the order detail screen.
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        // The adapter is created before the request is issued, so saveFavoGoodsList always finds
        // dataAdapter set when the response arrives.
        initView();
        loadData();
    }

    private void loadData() {
        startLoading();
        getFavoGoodsList();
    }

    private void initView() {
        GridLayoutManager mManager = new GridLayoutManager(this, 2);
        goods.setHasFixedSize(true);
        goods.setLayoutManager(mManager);

        // Adds the 8dp grid spacing only once, so running setup again does not stack extra
        // spacing.
        if (goods.getItemDecorationCount() == 0) {
            goods.addItemDecoration(
                    new GridItemDecoration(2, SizeUtils.dp2px(8), true));
        }

        dataAdapter = new FavoGoodsAdapter(data);

        // The adapter shows this while data is empty, including when the request fails or returns
        // no goods.
        dataAdapter.setEmptyView(getNoContentView(GlobalUtils.getString(R.string.no_content_tip),
                GlobalUtils.getDrawable(R.drawable.ic_empty_goods)));

        goods.setAdapter(dataAdapter);
        goods.setNestedScrollingEnabled(false);

        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("goodsId", data.get(position).getGoodsId());
                // Picks the detail screen by the item's type: 0 opens the ordinary detail, 1 the
                // consignment detail, and any other value opens nothing.
                switch (data.get(position).getAgtstate()) {
                    case 0://普通商品
                        ActivityUtils.startActivity(GeneralDetailActivity.class, mBundle);
                        break;
                    case 1://代卖商品
                        ActivityUtils.startActivity(SellDetailActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    private void getFavoGoodsList() {
        // The request runs on the IO scheduler and callbacks arrive on the main thread;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        mApiHelper.getFavoGoodsList(GlobalFun.getUserId(), GlobalFun.getLng(), GlobalFun.getLat(), 2, null,
                orderNo, nowPage).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavoGoodsBean>() {
                    @Override
                    public void onSuccess(FavoGoodsBean bean) {
                        saveFavoGoodsList(bean);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Every outcome path calls stopLoading, so the spinner started in loadData
                        // is hidden whether the request succeeds or fails.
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

    private void saveFavoGoodsList(FavoGoodsBean bean) {
        totalPage = bean.getData().getTotalPage();
        // An empty or null goods list leaves the current items untouched. Otherwise the items are
        // replaced rather than appended, so loading page 1 again does not duplicate entries.
        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
            data.clear();
            data.addAll(bean.getData().getGoodsList());
            dataAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_finish, R.id.bt_look_order, R.id.bt_to_home})
    public void onViewClicked(View view) {
        Bundle mBundle;
        // The close icon and the home button share one branch.
        switch (view.getId()) {
            case R.id.tv_finish:
            case R.id.bt_to_home:
                mBundle = new Bundle();
                mBundle.putInt("tag", 0);
                // Unlike the back key, this path calls ActivityUtils.finishAll before starting
                // MainActivity with tag 0.
                ActivityUtils.finishAll();
                ActivityUtils.startActivity(MainActivity.class, mBundle);
                finish();
                break;
            case R.id.bt_look_order:
                mBundle = new Bundle();
                // Passes the orderNo read in onCreate, which may be null.
                mBundle.putString("orderNo", orderNo);
                ActivityUtils.startActivity(OrderDetailActivity.class, mBundle);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity with tag 0 and finishes this screen instead of only returning to
        // the previous screen; the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("tag", 0);
            ActivityUtils.startActivity(MainActivity.class, mBundle);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
