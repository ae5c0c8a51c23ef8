package com.dorrivik.wujigou.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.LazyFragment;
import com.dorrivik.wujigou.bean.MsgStateBean;
import com.dorrivik.wujigou.bean.bean.MineInfoBean;
import com.dorrivik.wujigou.bean.bean.OrderNumBean;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.event.TIMMessageEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.AboutActivity;
import com.dorrivik.wujigou.ui.activity.AddressManageActivity;
import com.dorrivik.wujigou.ui.activity.MassageActivity;
import com.dorrivik.wujigou.ui.activity.MyCollectActivity;
import com.dorrivik.wujigou.ui.activity.MyCouponActivity;
import com.dorrivik.wujigou.ui.activity.MyFootPrintActivity;
import com.dorrivik.wujigou.ui.activity.PlaneActivity;
import com.dorrivik.wujigou.ui.activity.ServiceHelpActivity;
import com.dorrivik.wujigou.ui.activity.SetActivity;
import com.dorrivik.wujigou.ui.activity.ShareShopActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.order.OrderListActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends LazyFragment {

    @BindView(R.id.iv_my_img)
    ImageView ivMyImg;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_wait_pay)
    DrawableTextView tvWaitPay;
    @BindView(R.id.tv_disposition_goods)
    DrawableTextView tvDispositionGoods;
    @BindView(R.id.tv_wait_evaluated)
    DrawableTextView tvWaitEvaluated;
    @BindView(R.id.tv_refund_after)
    DrawableTextView tvRefundAfter;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_foot)
    RelativeLayout rlFoot;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.fl_address_manage)
    FrameLayout flAddressManage;
    @BindView(R.id.fl_keFu)
    FrameLayout flKeFu;
    @BindView(R.id.fl_about)
    FrameLayout flAbout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_all_order)
    DrawableTextView tvAllOrder;
    @BindView(R.id.tv_grouping)
    DrawableTextView tvGrouping;
    @BindView(R.id.fl_plane)
    FrameLayout flPlane;
    @BindView(R.id.fl_open_shop)
    FrameLayout flOpenShop;
    @BindView(R.id.iv_my_type)
    ImageView ivMyType;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_massage)
    FrameLayout ivMassage;
    @BindView(R.id.iv_message_unit)
    ImageView ivMessageUnit;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initView();
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (GlobalFun.isLogin()){
                    loadData();

                }else {
                    ToastUtils.show("用户未登录");
                    tvMyName.setText(GlobalUtils.getString(R.string.unlogin));
                    ivMyType.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (GlobalFun.isLogin()) {
            loadData();
        }
    }

    private void initView() {
        if (GlobalFun.isLogin()) {
            tvMyName.setText(SPStaticUtils.getString("nickname"));
            ivMyType.setVisibility(View.VISIBLE);
        } else {
            tvMyName.setText(GlobalUtils.getString(R.string.unlogin));
            ivMyType.setVisibility(View.GONE);

            Glide.with(this).load(R.drawable.ic_my_img_bg).into(ivMyImg);
            //重置badge
            if (badgeView0 != null) {
                badgeView0.setBadgeNumber(0);
            }
            if (badgeView1 != null) {
                badgeView1.hide(false);
            }
            if (badgeView2 != null) {
                badgeView2.hide(false);
            }
            if (badgeView3 != null) {
                badgeView3.hide(false);
            }
            if (badgeView4 != null) {
                badgeView4.hide(false);
            }
        }
    }

    private void loadData() {
        getMineInfo();
        getOrderNum();
        getMsgState();
    }

    /**
     * 获取我的信息
     */
    private void getMineInfo() {
        mApiHelper.getMineInfo(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineInfoBean>() {
                    @Override
                    public void onSuccess(MineInfoBean bean) {
                        saveData(bean);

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

    /**
     * 订单数量
     */
    private void getOrderNum() {
        mApiHelper.getOrderNum().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderNumBean>() {
                    @Override
                    public void onSuccess(OrderNumBean bean) {
                        if (bean.getData() != null) {
                            addBadgeAt(bean.getData().getCst0Num(), tvWaitPay);
                            addBadgeAt2(bean.getData().getCst2Num(), tvDispositionGoods);
                            addBadgeAt3(bean.getData().getCst3Num(), tvWaitEvaluated);
                            addBadgeAt4(bean.getData().getCst4Num(), tvRefundAfter);
                        }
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

    private void saveData(MineInfoBean bean) {
        SPStaticUtils.put("userIcon", bean.getData().getUserIcon());
        SPStaticUtils.put("nickname", bean.getData().getNickName());

        if (!TextUtils.isEmpty(bean.getData().getUserIcon())) {
            Glide.with(this).load(bean.getData().getUserIcon()).apply(OptionsUtils.circleCrop()).into(ivMyImg);
        } else {
            Glide.with(this).load(R.drawable.ic_my_img_bg).apply(OptionsUtils.circleCrop()).into(ivMyImg);
        }
        tvMyName.setText(SPStaticUtils.getString("nickname"));
        ivMyType.setVisibility(View.VISIBLE);
    }

    private void finishLoad() {
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }

    private QBadgeView badgeView0;
    private QBadgeView badgeView1;
    private QBadgeView badgeView2;
    private QBadgeView badgeView3;
    private QBadgeView badgeView4;

    private Badge addBadgeAt(int number, View view) {
        if (view == null) {
            return null;
        }
        if (badgeView0 == null) {
            badgeView0 = new QBadgeView(getContext());
            badgeView0.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        } else {
            badgeView0.reset();
            badgeView0.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        }
        return badgeView0;
    }

    private Badge addBadgeAt1(int number, View view) {
        if (view == null) {
            return null;
        }
        if (badgeView1 == null) {
            badgeView1 = new QBadgeView(getContext());
            badgeView1.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        } else {
            badgeView1.reset();
            badgeView1.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        }
        return badgeView1;
    }

    private Badge addBadgeAt2(int number, View view) {
        if (view == null) {
            return null;
        }
        if (badgeView2 == null) {
            badgeView2 = new QBadgeView(getContext());
            badgeView2.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        } else {
            badgeView2.reset();
            badgeView2.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        }
        return badgeView2;
    }

    private Badge addBadgeAt3(int number, View view) {
        if (view == null) {
            return null;
        }
        if (badgeView3 == null) {
            badgeView3 = new QBadgeView(getContext());
            badgeView3.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        } else {
            badgeView3.reset();
            badgeView3.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        }
        return badgeView3;
    }

    private Badge addBadgeAt4(int number, View view) {
        if (view == null) {
            return null;
        }
        if (badgeView4 == null) {
            badgeView4 = new QBadgeView(getContext());
            badgeView4.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        } else {
            badgeView4.reset();
            badgeView4.setBadgeNumber(number)
                    .setGravityOffset(5, 2, true)
                    .setShowShadow(false)
                    .bindTarget(view);
        }
        return badgeView4;
    }

    /**
     * 是否有消息
     */
    private void getMsgState() {
        if (TextUtils.isEmpty(GlobalFun.getUserId())) {
            return;
        }
        mApiHelper.getMsgState(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgStateBean>() {
                    @Override
                    public void onSuccess(MsgStateBean bean) {
                        if (ivMessageUnit == null) {
                            return;
                        }
                        if (bean.getCount() > 0) {
                            ivMessageUnit.setVisibility(View.VISIBLE);
                        } else {
                            ivMessageUnit.setVisibility(View.GONE);
                        }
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
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUnreadEvent(final TIMMessageEvent event) {
        if (ivMessageUnit == null) {
            return;
        }
        if (event.getCount() > 0) {
            ivMessageUnit.setVisibility(View.VISIBLE);
        } else {
            ivMessageUnit.setVisibility(View.GONE);
            getMsgState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent loginEvent) {
        initView();
        if (GlobalFun.isLogin()) {
            loadData();
        }
    }

    @OnClick({R.id.fl_plane, R.id.fl_open_shop, R.id.fl_keFu, R.id.iv_set, R.id.fl_about, R.id.iv_massage, R.id.tv_disposition_goods, R.id.tv_wait_pay, R.id.tv_my_name, R.id.iv_my_img, R.id.rl_collect, R.id.rl_foot, R.id.rl_coupon, R.id.fl_address_manage,R.id.tv_wait_evaluated, R.id.tv_refund_after,R.id.tv_all_order, R.id.tv_grouping})
    public void onViewClicked(View view) {
        if (!GlobalFun.isLogin()) {
            ToastUtils.show("请登录");
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_plane:
                ActivityUtils.startActivity(PlaneActivity.class);
                break;
            case R.id.fl_open_shop:
                ActivityUtils.startActivity(ShareShopActivity.class);
                break;
            case R.id.fl_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.fl_keFu:
                if (GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(ServiceHelpActivity.class);
                }
                break;
            case R.id.tv_my_name:
            case R.id.iv_my_img:
                if (!GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.iv_massage:
                if (GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(MassageActivity.class);
                }
                break;
            case R.id.tv_all_order:
                Bundle bundle_0 = new Bundle();
                bundle_0.putInt("type", 0);
                ActivityUtils.startActivity(OrderListActivity.class, bundle_0);
                break;
            case R.id.tv_wait_pay:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.tv_disposition_goods:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                ActivityUtils.startActivity(OrderListActivity.class, bundle2);
                break;
            case R.id.tv_wait_evaluated:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                ActivityUtils.startActivity(OrderListActivity.class, bundle3);
                break;
            case R.id.tv_refund_after:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 4);
                ActivityUtils.startActivity(OrderListActivity.class, bundle4);
                break;
            case R.id.rl_collect:
                ActivityUtils.startActivity(MyCollectActivity.class);
                break;
            case R.id.rl_foot:
                ActivityUtils.startActivity(MyFootPrintActivity.class);
                break;
            case R.id.rl_coupon:
                if (GlobalFun.isLogin()) {
                    ActivityUtils.startActivity(MyCouponActivity.class);
                }
                break;
            case R.id.fl_address_manage:
                ActivityUtils.startActivity(AddressManageActivity.class);
                break;
        }
    }
}
