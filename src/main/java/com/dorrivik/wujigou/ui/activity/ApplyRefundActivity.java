/*
 * Lets the user ask for a refund on one order. Shop name, order id and goods list come from intent
 * extras and are shown at the top. The user can add pictures through a gallery picker; each result
 * is compressed, shown in a three-column grid and uploaded. The whole set of local files goes to
 * the upload call, and the returned paths replace imgList. Tapping apply sends the trimmed reason
 * with those paths, guarded by a pending flag and a 2-second tap gap. On success the screen posts
 * an OrderStateEvent, returns RESULT_OK and finishes.
 */
package com.dorrivik.wujigou.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SelectImgAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.OrderGoodsBean;
import com.dorrivik.wujigou.bean.bean.UploadGoodsImageListBean;
import com.dorrivik.wujigou.event.OrderStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.order.OrderGoodsAdapter;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.GlideEngine;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRefundActivity extends BaseActivity {

    @BindView(R.id.tv_order_shop)
    DrawableTextView tvOrderShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_refund_number)
    TextView etRefundNumber;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Local compressed image files picked for the refund. They are shown in the image grid, and
     * the whole list is sent to the upload call each time new pictures arrive.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * True from an accepted apply tap until the refund call fails, is rejected or the reason turns
     * out empty; while it is true, further apply taps are ignored.
     */
    private boolean isLoadApplyOrderRefund = false;
    /**
     * Paths returned by the last upload with data. They are sent with the refund request and
     * replaced, not appended, on each such upload.
     */
    private List<String> imgList = new ArrayList<>();
    private SelectImgAdapter imgAdapter;
    private String shopName;

    private String orderId;
    private OrderGoodsAdapter mAdapter;
    private ArrayList<OrderGoodsBean> bean;
    /**
     * Time in milliseconds of the last accepted apply tap. It starts at 0, so the first tap always
     * passes the 2000 ms check.
     */
    private long oldTime;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, shopName, orderId and bean stay null, and the shop label keeps its
        // layout text.
        if (getIntent().getExtras()!=null){
            shopName = getIntent().getExtras().getString("shopName");
            orderId = getIntent().getExtras().getString("orderId");
            bean = (ArrayList<OrderGoodsBean>) getIntent().getExtras().getSerializable("goodsList");

        }
        initView();
    }

    private void initView() {
        // 店铺名称
        if (!TextUtils.isEmpty(shopName)){
            tvOrderShop.setText(shopName);
        }
        // 订单商品
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OrderGoodsAdapter(bean);
        recyclerView.setAdapter(mAdapter);

        /**
         * 图片展示
         */
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewImg.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8), true));
        recyclerViewImg.setNestedScrollingEnabled(false);
        imgAdapter = new SelectImgAdapter(imgFile,3);
        recyclerViewImg.setAdapter(imgAdapter);
        // 设置底布进来才显示
        imgAdapter.addFooterView(getFooterView());
        imgAdapter.setFooterViewAsFlow(true);

        imgAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on any item reveals the delete icon on each picture cell, one per
                // entry in imgFile, and then vibrates for 70 ms. Returning false leaves the event
                // unconsumed.
                for (int i = 0; i < imgFile.size(); i++) {
                    View viewByPosition = adapter.getViewByPosition(recyclerViewImg, i, R.id.deleteImg);
                    viewByPosition.setVisibility(View.VISIBLE);
                }
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);//震动70毫秒
                vib.vibrate(70);
                return false;
            }
        });

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped picture and its uploaded path, and redraws the grid.
                adapter.getData().remove(position);
                // imgList can be shorter than the grid while an upload is pending or after it
                // failed, so a path is removed only if that index exists. For example, three
                // pictures with no finished upload leave imgList empty, and nothing is removed
                // from it.
                if (position < imgList.size()) {
                    imgList.remove(position);
                }
                imgAdapter.notifyDataSetChanged();
                // A deletion can drop the count below three after the footer was removed, so the
                // add button is put back when no footer is left.
                if (imgAdapter.getFooterLayoutCount() == 0) {
                    // 添加足部
                    imgAdapter.setFooterView(getFooterView());
                    imgAdapter.setFooterViewAsFlow(true);
                }
            }
        });

        RefundReasonNumber();
    }

    private View getFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_img_view,recyclerViewImg,false);
        View addImg = view.findViewById(R.id.addImg);
        // Each tap opens the picker; its result comes back to onActivityResult with request code
        // 188.
        addImg.setOnClickListener(v -> {
            setImg();
        });
        return view;
    }

    /**
     * 选择图片
     */
    private void setImg() {
        // Opens the gallery for images only, with a camera button, a 1:1 crop to 500x500 and
        // compression. Images under 100 KB skip compression.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cropWH(500, 500)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    private void RefundReasonNumber() {
        // 退款原因输入字数监听
        etRefundReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100; for example, 37 typed characters show
                // "37/100字". The field's length is not limited here.
                etRefundNumber.setText(s.length()+"/100字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void applyOrderRefund(String orderId, String cause, List<String> imgList) {
        // Sends the user id, order id, trimmed reason and uploaded paths. The call is tied to the
        // activity lifecycle, runs on the io scheduler and reports on the main thread.
        mApiHelper.applyOrderRefund(GlobalFun.getUserId(), orderId, cause, imgList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在申请退款");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        closeProgressDialog();
                        // A result of 0 counts as success: EventBus subscribers get an
                        // OrderStateEvent, the caller gets RESULT_OK and the screen closes. Any
                        // other result resets the guard so that apply can be tapped again.
                        if (bean.getResult() == 0) {
                            Toast.makeText(ApplyRefundActivity.this, "申请退款成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new OrderStateEvent(true));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            isLoadApplyOrderRefund = false;
                            Toast.makeText(ApplyRefundActivity.this, "申请退款失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Both error paths reset the guard, so the user can retry after a failure.
                        isLoadApplyOrderRefund = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        isLoadApplyOrderRefund = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "申请退款";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in setImg.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                // The compressed path is read because compression is turned on in setImg.
                File file = new File(localMedia.get(i).getCompressPath());
                imgFile.add(file);
            }
            // 移除最后一个添加按钮adapter
            if (imgFile.size() >= 3) {
                imgAdapter.removeAllFooterView();
            }
            imgAdapter.notifyDataSetChanged();
            // 图片上传
            uploadImg();
        }
    }

    /**
     * 多图上传
     */
    private void uploadImg() {
        // Uploads every file in imgFile, not only the new ones, so the returned paths cover the
        // full current set.
        mApiHelper.uploadGoodsImg(imgFile)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在上传图片,请稍后...");
                    }

                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {
                        // When ListUtil reports the returned list empty, imgList keeps its earlier
                        // paths; the dialog still closes in onFinish.
                        if (ListUtil.isEmpty(bean.getData())) {
                            return;
                        }
                        imgList.clear();
                        imgList.addAll(bean.getData());
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                        ToastUtils.show("图片上传失败,请删除后重新添加");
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
    /**
     * tv_order_shop is routed here too, but the switch has no case for it, so its taps do nothing.
     */
    @OnClick({R.id.tv_order_shop, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply: // 申请退款
                if (!isLoadApplyOrderRefund) {
                    long currentTime = System.currentTimeMillis();
                    // Drops taps within 2000 ms of the last accepted one. For example, if a tap
                    // was accepted at 10000 ms, a tap at 11500 ms gives 1500 < 2000 and is
                    // dropped. The check comes before the flag is set, so a dropped tap changes no
                    // state.
                    if (currentTime - oldTime < 2000)
                        break;
                    isLoadApplyOrderRefund = true;
                    oldTime = currentTime;
                    // The local name shadows the EditText field; only the trimmed text is checked
                    // and sent.
                    String etRefundReason = this.etRefundReason.getText().toString().trim();
                    // An empty reason clears the guard, but oldTime is already updated, so another
                    // tap within 2 seconds is still dropped.
                    if (TextUtils.isEmpty(etRefundReason)) {
                        isLoadApplyOrderRefund = false;
                        ToastUtils.show("请填写申请退款的原因");
                    } else {
                        applyOrderRefund(orderId, etRefundReason, imgList);
                    }
                }
                break;
        }
    }
}
