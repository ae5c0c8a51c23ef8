/*
 * Shows the invite screen for a group-buy order: the goods, how many people are still missing, a
 * countdown to the group's end and up to ten avatar slots, plus buttons to view the order, go home
 * or share. onCreate reads the order ids from the intent, and loadData fetches the order detail.
 * Its success hands the group id to loadData2, whose success passes the group info to saveData to
 * fill the views. saveData stores the group bean and pnum in fields that share() reads later,
 * together with shopName, so sharing only works once both requests have succeeded. The share
 * button builds a card from one or two SKU images and hands it to ShareUtils.
 */
package com.dorrivik.wujigou.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.TourGroupInfoBean;
import com.dorrivik.wujigou.bean.bean.OrderDetailBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ImageUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.OptionsUtils;
import com.dorrivik.wujigou.utils.ShareUtils;
import com.dorrivik.wujigou.utils.TimeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;

import java.io.File;
import java.io.FileInputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请好友参团页面
 * */
public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.ll_button_view_1)
    LinearLayout llButtonView1;
    @BindView(R.id.ll_button_view_2)
    LinearLayout llButtonView2;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_icon_10)
    ImageView ivIcon10;
    @BindView(R.id.iv_icon_9)
    ImageView ivIcon9;
    @BindView(R.id.iv_icon_8)
    ImageView ivIcon8;
    @BindView(R.id.iv_icon_7)
    ImageView ivIcon7;
    @BindView(R.id.iv_icon_6)
    ImageView ivIcon6;
    @BindView(R.id.ll_img_list_2)
    LinearLayout llImgList2;
    @BindView(R.id.iv_icon_5)
    ImageView ivIcon5;
    @BindView(R.id.iv_icon_4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon_3)
    ImageView ivIcon3;
    @BindView(R.id.iv_icon_2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.ll_img_list_1)
    LinearLayout llImgList1;
    @BindView(R.id.bt_look_order)
    Button btLookOrder;
    @BindView(R.id.bt_to_home)
    Button btToHome;
    @BindView(R.id.tv_invite_friends)
    Button tvInviteFriends;

    /**
     * Taken from the intent, then replaced by the server value in loadData; sent together with
     * orderNo to the order-detail request.
     */
    private String orderId;//订单id
    private String orderNo;//订单号
    /**
     * Shop name from the intent, overwritten by the order detail, and passed to the share call.
     */
    String shopName;
    /**
     * Id of the first goods item in the order, set in loadData and sent to the group-info request.
     */
    private String goodsId;
    private String tourId;
    /**
     * Set only in saveData; share() checks it for null to know the group info has arrived.
     */
    TourGroupInfoBean mGoodsBean;//拼团数据
    /**
     * Group size text from the group info, shown on the share card as pnum followed by 人团.
     */
    String pnum;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without extras the three ids stay null and loadData still sends its request with them.
        if (getIntent().getExtras()!=null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            shopName = getIntent().getExtras().getString("shopName");
        }

        initData();
    }

    @Override
    protected CharSequence getTitleContent() {
        return "吾技购";
    }

    private void initData() {
        loadData();
    }

    /*获取订单详情数据*/
    private void loadData() {
        // Bound to the activity lifecycle, run on an IO thread and delivered on the main thread.
        // Success does not stop the loading indicator itself; stopLoading is called from each of
        // onExceptions, onFailed and onFinish.
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), orderId, orderNo).compose(this.<OrderDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // Server values replace the intent values, so later requests and the share
                        // call use what the order detail returned.
                        orderId = bean.getData().getOrderId();
                        orderNo = bean.getData().getOrderNo();
                        shopName = bean.getData().getShopName();
                        // Only the first goods item is used; its id feeds the group-info request.
                        goodsId = bean.getData().getGoodsList().get(0).getGoodsId();
                        // Chains the second request with the group id from the order, so group
                        // info is never loaded before the order detail succeeds.
                        loadData2(bean.getData().getPingroupid());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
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

    private void loadData2(String tgid) {
        // Sends user id, orderNo, goodsId and the group id. The failure callbacks are empty, so on
        // error the screen keeps its layout defaults and mGoodsBean stays null.
        mApiHelper.getTourGroupInfo(GlobalFun.getUserId(), orderNo, goodsId, tgid).compose(this.<TourGroupInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TourGroupInfoBean>() {
                    @Override
                    public void onSuccess(TourGroupInfoBean bean) {
                        // A response without data leaves every view and field untouched.
                        if (bean.getData()==null){
                            return ;
                        }
                        saveData(bean);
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
     * Copies the group info into fields and views; it runs on the main thread as the success
     * callback of loadData2.
     */
    private void saveData(TourGroupInfoBean bean) {
        mGoodsBean = bean;
        pnum = bean.getData().getPnum();
        tvGoodsName.setText(bean.getData().getGoodsName());
        // The cost price string is converted to a double price and then formatted by
        // GlobalUtils.getPrice for display.
        tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(bean.getData().getGoodsCostPrice())));
        Glide.with(this).load(bean.getData().getGoodsImg()).apply(OptionsUtils.transform(this, 5)).into(ivGoodsImg);

        // The remain string resource is a format that receives missNum as text.
        tvRemain.setText(String.format(GlobalUtils.getString(R.string.remain), String.valueOf(bean.getData().getMissNum())));

        // missNum decides which button row is shown: above zero shows the first row, zero or below
        // shows the second.
        if (bean.getData().getMissNum() > 0){//进行中...
            llButtonView1.setVisibility(View.VISIBLE);
            llButtonView2.setVisibility(View.GONE);
        }else {//拼团成功
            llButtonView1.setVisibility(View.GONE);
            llButtonView2.setVisibility(View.VISIBLE);
        }
        // The countdown is only started when endTime is present; see refreshTime.
        refreshTime(countdownView, bean.getData().getEndTime());

        //计算头像,需要几个头像
        int totleCount = bean.getData().getTourMemList().size() + bean.getData().getMissNum();//需要显示头像的总数目
        int imgCount = bean.getData().getTourMemList().size();//已有人数头像数目，剩余的用默认头像

        // ivIcon10 always gets an image: the more icon when the total exceeds ten, otherwise the
        // invite icon.
        if (totleCount > 10){//排序，最后一个永远是加好友头像
            Glide.with(this).load(GlobalUtils.getDrawable(R.drawable.ic_invite_friend_more)).into(ivIcon10);
        }else {
            Glide.with(this).load(GlobalUtils.getDrawable(R.drawable.ic_invite_friend)).into(ivIcon10);
        }

        // Each block below checks total > k, shows slot k+1, and loads member k-1's avatar into
        // slot k when at least k members exist. So member i lands in ivIcon(i+1) only if the total
        // exceeds i+1, and at most nine member avatars are drawn. Individual slots are only ever
        // set to VISIBLE here.
        if (totleCount > 9){
            ivIcon10.setVisibility(View.VISIBLE);
            if (imgCount >= 9){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(8).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon9);
            }
        }

        if (totleCount > 8){
            ivIcon9.setVisibility(View.VISIBLE);
            if (imgCount >= 8){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(7).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon8);
            }
        }

        if (totleCount > 7){
            ivIcon8.setVisibility(View.VISIBLE);
            if (imgCount >= 7){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(6).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon7);
            }
        }

        if (totleCount > 6){
            ivIcon7.setVisibility(View.VISIBLE);
            if (imgCount >= 6){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(5).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon6);
            }
        }

        // The second row is hidden when the total is five or less. With the example total of 5
        // this branch hides it, while slots 2 to 5 are shown and members 0 to 2 fill ivIcon1 to
        // ivIcon3; slots 4 and 5 keep their layout image.
        if (totleCount > 5) {
            llImgList2.setVisibility(View.VISIBLE);
            ivIcon6.setVisibility(View.VISIBLE);
            if (imgCount >= 5){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(4).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon5);
            }
        }else {
            llImgList2.setVisibility(View.GONE);
        }

        if (totleCount > 4){
            ivIcon5.setVisibility(View.VISIBLE);
            if (imgCount >= 4){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(3).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon4);
            }
        }

        if (totleCount > 3){
            ivIcon4.setVisibility(View.VISIBLE);
            if (imgCount >= 3){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(2).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon3);
            }
        }

        if (totleCount > 2){
            ivIcon3.setVisibility(View.VISIBLE);
            if (imgCount >= 2){
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(1).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon2);
            }
        }

        if (totleCount > 1){
            ivIcon2.setVisibility(View.VISIBLE);
            if (imgCount >= 1){
                // ivIcon1's visibility is never changed here, so it keeps the layout's state; it
                // only receives member 0's avatar when the total is above one.
                Glide.with(InviteFriendActivity.this).load(bean.getData().getTourMemList().get(0).getMemberIcon()).apply(OptionsUtils.circleCrop()).into(ivIcon1);
            }
        }

    }

    /**
     * Starts a countdown for the time left until endTime, in milliseconds, and hides the view when
     * it ends. An empty endTime leaves the view untouched; any exception from parsing or starting
     * is printed and ignored.
     */
    private void refreshTime(CountdownView mCountdownViewTest, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        try {
            long time = TimeUtils.string2Millis(endTime);
            //动态配置后缀文字颜色
            DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                    .setSuffixTextColor(GlobalUtils.getColor(R.color.color_font_red))
                    .build();

            // The red suffix colour is applied before the countdown starts.
            mCountdownViewTest.dynamicShow(dynamicConfig);
            // The duration is computed once from the current clock; for example, an end time 90000
            // ms ahead starts a 90-second countdown.
            mCountdownViewTest.start(time - System.currentTimeMillis()); // 开始倒计时
            mCountdownViewTest.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    mCountdownViewTest.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet with a share and a cancel button. Only the share button starts the
     * image download, and it does not dismiss the sheet.
     */
    private void share() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(view);
        dialog.show();
        DrawableTextView wx = view.findViewById(R.id.tv_share);
        TextView quxiao = view.findViewById(R.id.tv_finish_share);
        // Cancel only dismisses the sheet.
        quxiao.setOnClickListener(v -> dialog.dismiss());
        wx.setOnClickListener(v -> {
            // Nothing is shared until the group info has loaded with at least one SKU.
            if (mGoodsBean == null || ListUtil.isEmpty(mGoodsBean.getData().getGoodsSkuList())) {
                return;
            }
            // Parsed before any download starts. This throws if the price string is not numeric.
            double price = Double.parseDouble(NumberUtils.stringToDoublePrice(mGoodsBean.getData().getGoodsCostPrice()));
            // The first image comes from SKU 0, not from the main goods image.
            Glide.with(this).downloadOnly().load(mGoodsBean.getData().getGoodsSkuList().get(0).getGoodsImg()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling; a failed
                    // download shares nothing.
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // Decoding the cached file gives the full-size bitmap, which is recycled
                        // right after scaling to 200x200 to free memory, unless scaling returned
                        // the same bitmap.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        Bitmap newBm = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        if (newBm != bitmap) bitmap.recycle();
                        // Fewer than two SKUs means exactly one here, because the click handler
                        // already returned on an empty list.
                        if (mGoodsBean.getData().getGoodsSkuList().size() < 2) {//一个sku
                            if (!ListUtil.isEmpty(mGoodsBean.getData().getGoodsSkuList())){
                                // The card text uses the price as Java prints a double, e.g. 12.5
                                // becomes 12.5, and pnum followed by 人团, e.g. 3人团.
                                Bitmap bm = ImageUtils.mergeBitmap(newBm, 1, mGoodsBean.getData().getGoodsName(), price+"", pnum+"人团");
                                // The share call is posted through Store.getHandler() rather than
                                // made inside the Glide callback.
                                Store.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ShareUtils.WXshareTour(InviteFriendActivity.this, shopName, mGoodsBean.getData().getGoodsId(), mGoodsBean.getData().getTourId(), 1, bm);
                                    }
                                });
                            }
                        } else {//至少两个sku，合并前两张图
                            // The second SKU image is fetched in a posted runnable, and the merge
                            // waits for it; newBm and price are captured from the first download.
                            Store.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Same download, decode and 200x200 scaling as the first
                                    // image, using SKU 1.
                                    Glide.with(InviteFriendActivity.this).downloadOnly().load(mGoodsBean.getData().getGoodsSkuList().get(1).getGoodsImg()).listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                                Bitmap secondBm = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                if (secondBm != bitmap) bitmap.recycle();
                                                if (!ListUtil.isEmpty(mGoodsBean.getData().getGoodsSkuList())){
                                                    // Merges SKU 0 and SKU 1 into one card with the same
                                                    // text as the single-image case.
                                                    Bitmap bm = ImageUtils.mergeBitmap(newBm, secondBm, 1, mGoodsBean.getData().getGoodsName(), price + "", pnum + "人团");
                                                    Store.getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ShareUtils.WXshareTour(InviteFriendActivity.this, shopName, mGoodsBean.getData().getGoodsId(), mGoodsBean.getData().getTourId(), 1, bm);
                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }).preload();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while decoding, scaling or merging is printed and nothing
                        // is shared.
                        e.printStackTrace();
                    }
                    return false;
                }
            }).preload();
        });
    }

    /**
     * bt_look_order just closes this screen. bt_to_home finishes every activity through
     * ActivityUtils, then starts MainActivity with tag 0 and finishes this one. tv_invite_friends
     * opens the share sheet.
     */
    @OnClick({R.id.bt_look_order, R.id.bt_to_home, R.id.tv_invite_friends})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.bt_look_order:
                finish();
                break;
            case R.id.bt_to_home:
                bundle = new Bundle();
                bundle.putInt("tag", 0);
                ActivityUtils.finishAll();
                ActivityUtils.startActivity(MainActivity.class, bundle);
                finish();
                break;
            case R.id.tv_invite_friends:
                share();
                break;
        }
    }

}
