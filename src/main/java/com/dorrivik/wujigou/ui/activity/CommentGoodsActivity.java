/*
 * Lets the user rate every item of one order and attach photos, then submits all the reviews
 * together. onCreate takes orderId and orderNo from the intent and loads the order detail, which
 * fills two index-aligned lists shared with the adapter: the goods for display and one default
 * review per item. Tapping a row's photo area records its position and opens the image picker. The
 * picked image returns through onActivityResult, is uploaded, and the returned URL is stored per
 * SKU and handed to the adapter for that row. The submit button sends the review list with orderNo
 * and closes the screen on success.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.CommentGoodsAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.ToComGoods;
import com.dorrivik.wujigou.bean.bean.OrderDetailBean;
import com.dorrivik.wujigou.bean.bean.OrderGoodsBean;
import com.dorrivik.wujigou.bean.bean.UploadGoodsImageListBean;
import com.dorrivik.wujigou.event.OrderStateEvent;
import com.dorrivik.wujigou.listener.OnItemClickListener;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.GlideEngine;
import com.dorrivik.wujigou.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价
 */
public class CommentGoodsActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;
    /**
     * The adapter receives mList and mToComGoodsList themselves, so rows appear when these lists
     * are filled and notifyDataSetChanged is called.
     */
    private CommentGoodsAdapter adapter;
    private String orderNo;
    private String orderId;
    /**
     * Holds one entry per order item, at the same index as that item in mList; this is the list
     * that orderGoodsCmt sends.
     */
    private List<ToComGoods> mToComGoodsList;
    private List<OrderGoodsBean> mList;
    private List<File> cmtImgFile;
    /**
     * Row index of the item whose photo area was tapped last. uploadImg uses it to choose the SKU
     * and row for the uploaded image, so it must not change between picking an image and the
     * upload completing.
     */
    private int position;
    /**
     * Set while a submission is in flight; onViewClicked ignores a tap while it is true.
     */
    private boolean isLoadOrderGoodsCmt = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_goods;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "评价商品";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Both ids stay null when the activity is started without extras; they are passed
        // unchanged to the detail and comment requests.
        if (extras != null) {
            orderId = extras.getString("orderId");
            orderNo = extras.getString("orderNo");
        }
        mToComGoodsList = new ArrayList<>();
        mList = new ArrayList<>();
        cmtImgFile = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(8.0F), false));
        adapter = new CommentGoodsAdapter(this, mList, mToComGoodsList);
        adapter.setOnItemViewClickListener(this);
        recyclerView.setAdapter(adapter);
        getOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        mApiHelper.getOrderDetail(GlobalFun.getUserId(), orderId, orderNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        // An empty or missing goods list leaves the screen empty and adds no
                        // review entries.
                        if (!ListUtil.isEmpty(bean.getData().getGoodsList())) {
                            mList.clear();
                            for (int i = 0; i < bean.getData().getGoodsList().size(); i++) {
                                ToComGoods toComGoods = new ToComGoods();
                                toComGoods.setSkuId(bean.getData().getGoodsList().get(i).getSkuId());
                                // Every item starts as a five-star review with empty text, so
                                // submitting without edits still sends a rating for each SKU.
                                toComGoods.setStar(5);
                                toComGoods.setContent("");
                                mToComGoodsList.add(toComGoods);
                            }
                            // The goods are added after the review entries are built, so both
                            // lists have the same length and order when the adapter redraws.
                            mList.addAll(bean.getData().getGoodsList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 评价商品
     */
    private void orderGoodsCmt() {
        mApiHelper.orderGoodsCmt(orderNo, mToComGoodsList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("提交评价...");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A result of 0 counts as success: other screens are told through
                        // OrderStateEvent, the caller receives RESULT_OK, and the activity closes.
                        // Any other result clears the flag so the user can submit again.
                        if (baseBean.getResult() == 0) {
                            ToastUtils.show("感谢你的评价");
                            EventBus.getDefault().post(new OrderStateEvent(true));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            isLoadOrderGoodsCmt = false;
                            ToastUtils.show("评价失败");
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        isLoadOrderGoodsCmt = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        isLoadOrderGoodsCmt = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish closes the progress dialog on every path, including success,
                        // where onSuccess does not close it itself.
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without uploading anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<File> imgList = new ArrayList<>();
        switch (requestCode) {
            // 188 is the request code passed to forResult in onItemClickListener.
            case 188:
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < localMediaList.size(); i++) {
                    // The picker is configured with compress(true), so the compressed file path of
                    // each result is the one uploaded.
                    imgList.add(new File(localMediaList.get(i).getCompressPath()));
                }
                uploadImg(imgList);
                break;
        }
    }

    private void uploadImg(List<File> files) {
        mApiHelper.uploadGoodsImg(files)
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
                        // Only the first returned URL is used; an empty response leaves the row's
                        // images as they were.
                        if (ListUtil.isEmpty(bean.getData())) {
                            return;
                        }
                        String imgUrl = bean.getData().get(0);
                        // Images are collected per SKU. For example, two uploads for the row at
                        // position 1 with SKU "A" give hashMap["A"] = [url1, url2], and that whole
                        // list is then passed to the adapter for row 1.
                        if (hashMap.containsKey(mToComGoodsList.get(position).getSkuId())) {
                            List<String> list = hashMap.get(mToComGoodsList.get(position).getSkuId());
                            list.add(imgUrl);
                            hashMap.put(mToComGoodsList.get(position).getSkuId(), list);
                        } else {
                            List<String> list = new ArrayList<>();
                            list.add(imgUrl);
                            hashMap.put(mToComGoodsList.get(position).getSkuId(), list);
                        }
                        List<String> list = hashMap.get(mToComGoodsList.get(position).getSkuId());
                        adapter.setImgData(position, list);
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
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
     * Maps each SKU to the URLs uploaded for it, in upload order; a SKU with no uploads has no
     * entry.
     */
    HashMap<String, List<String>> hashMap = new HashMap<>();

    @Override
    public void onItemClickListener(View view, int position) {
        // The position is stored before the picker opens because the result arrives later in
        // onActivityResult and carries no row index of its own.
        this.position = position;
        // The picker shows images only, with camera capture, in single-selection mode. Each image
        // is cropped to a 1:1 square of 500 by 500 and compressed at quality 80; files under the
        // minimumCompressSize threshold are not compressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(4)
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .cropWH(500, 500)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @OnClick({R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submission:
                // A tap while isLoadOrderGoodsCmt is true returns without sending anything.
                if (isLoadOrderGoodsCmt) {
                    return;
                } else {
                    isLoadOrderGoodsCmt = true;
                }
                orderGoodsCmt();
                break;
        }
    }
}
