/*
 * Shows the amount due for one order and lets the user pay it with WeChat Pay, the default, or
 * Alipay. The order number, amount and a tag come from the intent extras. A pay tap asks the
 * server, through mApiHelper, for payment parameters for payCash and orderNo. For WeChat, the
 * server data is packed into a PayReq and sent through the WeChat API, and the outcome is handled
 * when a PayResultEvent arrives on EventBus. For Alipay, the SDK runs on a worker thread and posts
 * its result map to mHandler. Both paths route the same way: a failure goes to the order detail, a
 * success with tag "TourPay" goes to InviteFriendActivity, any other success goes to
 * PaySucceedActivity, and then the screen finishes.
 */
package com.dorrivik.wujigou.ui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.PayResult;
import com.dorrivik.wujigou.bean.bean.AliPayBean;
import com.dorrivik.wujigou.bean.bean.WxPayBean;
import com.dorrivik.wujigou.event.PayResultEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.activity.InviteFriendActivity;
import com.dorrivik.wujigou.ui.order.OrderDetailActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_pay_wx)
    LinearLayout llPayWx;
    @BindView(R.id.tv_pay_bt)
    TextView tvPayBt;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.iv_pay_zfb)
    ImageView ivPayZfb;

    /**
     * Message code that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * tag chooses the screen shown after success. orderNo is passed to every next screen. payCash
     * is both displayed and sent to the server.
     */
    private String tag, orderNo, payCash, orderId, tourId;
    /**
     * Chosen channel: 0 is WeChat Pay and 1 is Alipay. It starts at 0, so WeChat is used unless
     * the Alipay row was tapped.
     */
    private int PAY = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Alipay results sent from the worker thread are therefore handled on the
     * main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj holds the map returned by PayTask.payV2 in aliPay(String).
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Bundle bundle = new Bundle();
                    // Any status other than "9000" counts as a failure: show a toast and reopen
                    // the order detail for the same order.
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付失败");
                        bundle.putString("orderNo", orderNo);
                        ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
                    } else if (!TextUtils.isEmpty(tag) && tag.equals("TourPay")) {
                        bundle.putString("orderNo", orderNo);
                        ActivityUtils.startActivity(InviteFriendActivity.class, bundle);
                    } else {
                        bundle.putString("orderNo", orderNo);
                        ActivityUtils.startActivity(PaySucceedActivity.class, bundle);
                    }
                    break;

                default:
                    break;
            }
            // The activity finishes after every message, whatever its what value.
            OrderPayActivity.this.finish();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity for PayResultEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // The extras are optional. Without them the ids stay null and no price is shown.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getString("tag");
            orderNo = getIntent().getExtras().getString("orderNo");
            orderId = getIntent().getExtras().getString("orderId");
            payCash = getIntent().getExtras().getString("payCash");
        }
        // The amount string is parsed to a double and then formatted for display, but only when it
        // is non-empty.
        if (!TextUtils.isEmpty(payCash)) {
            tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(payCash)));
        }
        // The WeChat API object must be created and registered before pay() can call sendReq on
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    private static final int MIN_DELAY_TIME= 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Static, so the timestamp is shared by every instance of this activity, not only by the
     * current screen.
     */
    private static long lastClickTime;

    /**
     * Returns true when less than 1000 ms have passed since the previous call. lastClickTime is
     * updated on every call, including rejected ones. Example: calls at t, t+600 and t+1700 give
     * false, true and false, because the third call is measured from t+600 (gap 1100).
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check keeps unregister from running for an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Result code 0 is success and any other code is a failure,
     * routed the same way as in mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent payResultEvent) {
        if (payResultEvent.getResultCode() == 0) {
            if (!TextUtils.isEmpty(tag) && tag.equals("TourPay")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                ActivityUtils.startActivity(InviteFriendActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                ActivityUtils.startActivity(PaySucceedActivity.class, bundle);
            }
        } else {
            ToastUtils.show("支付失败");
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
        }
        finish();
    }

    @OnClick({R.id.iv_finish, R.id.ll_pay_wx, R.id.ll_pay_zfb, R.id.tv_price, R.id.tv_pay_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon returns to the order detail for this order instead of simply going
            // back.
            case R.id.iv_finish:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
                finish();
                break;
            // A tap on the price is consumed with no action.
            case R.id.tv_price:
                break;
            case R.id.ll_pay_wx:
                // Marks WeChat as chosen by swapping icons: ic_pay_1 goes on the chosen row and
                // ic_pay_0 on the other.
                PAY = 0;
                Glide.with(this).load(getResources().getDrawable(R.drawable.ic_pay_0)).into(ivPayZfb);
                Glide.with(this).load(getResources().getDrawable(R.drawable.ic_pay_1)).into(ivPayWx);
                break;
            case R.id.ll_pay_zfb:
                PAY = 1;
                Glide.with(this).load(getResources().getDrawable(R.drawable.ic_pay_1)).into(ivPayZfb);
                Glide.with(this).load(getResources().getDrawable(R.drawable.ic_pay_0)).into(ivPayWx);
                break;
            case R.id.tv_pay_bt:
                // Drops a second pay tap within 1000 ms, on top of the listener's own debounce, so
                // only one payment request is started.
                if (isFastClick()) {
                    return;
                }
                if (PAY == 0) {
                    pay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private void pay() {
        // The request runs on the io scheduler, its callbacks run on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        mApiHelper.pay(payCash, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WxPayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在支付");
                    }

                    @Override
                    public void onSuccess(WxPayBean successful) {
                        closeProgressDialog();
                        // A request goes to WeChat only when the response carries m_values.
                        // Otherwise nothing happens beyond closing the dialog.
                        if (successful.getData().getM_values() != null) {
                            ToastUtils.cancel();
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = "YOUR_WX_PARTNER_ID";
                            // A fixed package value. The prepay id, nonce, timestamp and signature
                            // all come from the server response.
                            req.packageValue = "Sign=WXPay";
                            req.prepayId = successful.getData().getM_values().getPrepayid();
                            req.nonceStr = successful.getData().getM_values().getNoncestr();
                            req.timeStamp = successful.getData().getM_values().getTimestamp();
                            req.sign = successful.getData().getM_values().getSign();
                            // The outcome does not come back from this call; the screen reacts to
                            // it only in onPayResultEvent.
                            api.sendReq(req);
                        }
                    }

                    @Override
                    public void onFailed(ApiException t) {
                        closeProgressDialog();
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException throwable) {

                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void aliPay() {
        mApiHelper.aliPay(payCash, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliPayBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在支付");
                    }

                    @Override
                    public void onSuccess(AliPayBean successful) {
                        // Hands the server's Alipay order string to the SDK call below.
                        aliPay(successful.getData());
                    }

                    @Override
                    public void onFailed(ApiException t) {
                        closeProgressDialog();
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException throwable) {

                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }


    /**
     * payV2 waits for the Alipay flow to finish, so it runs on a new thread. The second argument
     * asks the SDK to show its loading view. The result map then reaches the main thread through
     * mHandler.
     */
    private void aliPay(final String data) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderPayActivity.this);
            Map<String, String> result = alipay.payV2(data, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Any key press sends the user to the order detail and finishes this screen before the event
     * is passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
