/*
 * Lets the user file an appeal against one goods item and send it to the server. onCreate reads
 * the item's id, name, image, price and shop name from the launching Intent and shows the ones
 * that are present. It then wires the appeal-type spinner and the image grid, and requests the
 * type list in the background. Images come back through onActivityResult, which appends them to
 * imgFile and uploads at once; the strings the server returns collect in imgList. The spinner
 * keeps appealType current, and the submit button sends type, ids, texts, imgList and the item
 * details from the extras.
 */
package com.dorrivik.wujigou.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.SelectImgAdapter;
import com.dorrivik.wujigou.adapter.SpnnerAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.AppealTypeListBean;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.UploadGoodsImageListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.NumberUtils;
import com.dorrivik.wujigou.utils.SizeUtils;
import com.dorrivik.wujigou.view.GlideEngine;
import com.dorrivik.wujigou.view.material.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @function 商品申诉
 */
public class AppealMsgActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.sp_appeal_type)
    Spinner spAppealType;
    @BindView(R.id.et_appeal_title)
    EditText etAppealTitle;
    @BindView(R.id.et_appeal_content)
    EditText etAppealContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit_appeal)
    TextView tvSubmitAppeal;

    /**
     * The spinner adapter and onItemSelected both work on listSpinner, so a position in the
     * spinner is an index into this list; getAppealTypeList fills it after the response arrives.
     */
    private SpnnerAdapter spnnerAdapter;
    private List<String> listSpinner = new ArrayList<>();

    /**
     * These values come from the Intent extras and stay null if the key or the whole Bundle is
     * missing; they are shown only when non-empty but are always passed unchanged to
     * submitAppealMsg.
     */
    private String goodsId;
    private String mGoodsImg;
    private String mGoodsName;
    private String mGoodsPrice;
    private String mShopName;

    /**
     * Set only by onItemSelected, so it stays null until the spinner reports a selection, for
     * example while the type list is still empty.
     */
    private String appealType;
    private String appealTitle;
    private String appealContent;

    /**
     * The same "0" is sent both when fetching appeal types and when submitting the appeal.
     */
    private String type = "0";

    private SelectImgAdapter imgAdapter;
    /**
     * Local files the user picked, given to SelectImgAdapter as its data list; uploadImg always
     * sends the whole list.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * Values returned by the last upload call, one per file; this list, not imgFile, goes into
     * the submit request.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getString returns null for a missing key, which the isEmpty checks below handle.
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
            mGoodsName = getIntent().getExtras().getString("goodsName");
            mGoodsImg = getIntent().getExtras().getString("goodsImg");
            mGoodsPrice = getIntent().getExtras().getString("goodsPrice");
            mShopName = getIntent().getExtras().getString("shopName");
        }

        if (!TextUtils.isEmpty(mGoodsName)) {
            tvGoodsName.setText(mGoodsName);
        }

        if (!TextUtils.isEmpty(mGoodsImg)) {
            Glide.with(this).load(mGoodsImg).into(ivShopImg);
        }

        if (!TextUtils.isEmpty(mGoodsPrice)) {
            // The price string is parsed to a double and then formatted by GlobalUtils.getPrice
            // for display.
            tvPrice.setText(GlobalUtils.getPrice(NumberUtils.stringToDoublePrice(mGoodsPrice)));
        }

        if (!TextUtils.isEmpty(mShopName)) {
            tvShopName.setText(mShopName);
        }

        // The spinner must have its adapter before getAppealTypeList runs, because the response
        // callback calls notifyDataSetChanged on spnnerAdapter.
        initSpinner();

        initRecyclerView();

        getAppealTypeList();
    }

    private void initSpinner() {
        // The adapter wraps listSpinner itself, so a later addAll plus notify is enough to show
        // the loaded types.
        spnnerAdapter = new SpnnerAdapter(this, listSpinner);
        spnnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAppealType.setOnItemSelectedListener(this);
        spAppealType.setAdapter(spnnerAdapter);
    }

    private void initRecyclerView() {
        // Three columns with 8 dp spacing; the adapter is also given 3.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new GridItemDecoration(3, SizeUtils.dp2px(8), true));
        recyclerView.setLayoutManager(layoutManager);
        imgAdapter = new SelectImgAdapter(imgFile, 3);
        recyclerView.setAdapter(imgAdapter);

        // The add button is inflated once and reused as the adapter footer, so it can be removed
        // at three images and added back after a delete.
        View addView = LayoutInflater.from(this).inflate(R.layout.add_img_view, recyclerView, false);
        addView.findViewById(R.id.addImg).setOnClickListener(v -> {
            // Opens the gallery for up to three still images, cropped 1:1 to 500x500 and
            // compressed; the result returns to onActivityResult with request code 188.
            PictureSelector.create(AppealMsgActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(3)// 最多选择3张
                    .minSelectNum(1)// 至少选择1张
                    .imageSpanCount(4)// 设置每行展示个数
                    .cameraFileName("")// 设置自定义相机名称
                    .selectionMode(1)// 多选 or 单选
                    .isSingleDirectReturn(false)// 单选且不需要预览图片直接返回数据
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false)//是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 设置图片选择/预览时缩放时的动画效果
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(80)// 压缩质量
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .cropWH(500, 500)// 裁剪宽高
                    .withAspectRatio(1, 1)// 裁剪比例
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩阵网格
                    .openClickSound(false)// 是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        });
        // Flow mode makes the footer sit in the grid as the next cell after the images instead of
        // a full-width row.
        imgAdapter.setFooterView(addView);
        //设置footView为流式布局
        imgAdapter.setFooterViewAsFlow(true);
        // A long press on an image's child view makes the deleteImg view of every picked image
        // visible and vibrates for 70 ms.
        imgAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                //显示删除按钮
                for (int j = 0; j < imgFile.size(); j++) {
                    View viewByPosition = adapter.getViewByPosition(recyclerView, j, R.id.deleteImg);
                    viewByPosition.setVisibility(View.VISIBLE);
                }

                //震动
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
                // Returning false leaves the long-click event unconsumed.
                return false;
            }
        });
        // A tap on a child view such as the delete icon removes that image and its uploaded value
        // and redraws the grid.
        imgAdapter
                .setOnItemChildClickListener((adapter, view1, position) -> {

                    adapter.getData().remove(position);
                    if (position < imgList.size()) {
                        imgList.remove(position);
                    }
                    imgAdapter.notifyDataSetChanged();
                    // The footer was removed once three images were picked; for example, deleting
                    // one of three leaves two, the footer count is 0, and the add button is
                    // attached again.
                    if (imgAdapter.getFooterLayoutCount() == 0) {
                        imgAdapter.setFooterView(addView);
                        imgAdapter.setFooterViewAsFlow(true);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appeal_msg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 188:
                // Each selected item adds the file at its compressed path; files are appended to
                // earlier picks, not replaced.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getCompressPath());
                    imgFile.add(file);
                }

                // At three or more files the add button is removed; for example, two earlier
                // images plus one new pick give 3, so the footer goes away.
                if (imgFile.size() >= 3) {
                    imgAdapter.removeAllFooterView();
                }
                imgAdapter.notifyDataSetChanged();

                // The upload starts right after each pick, so the server strings arrive before the
                // user presses submit only if the request finishes first.
                uploadImg();
                break;

        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // bindToLifecycle ties the request to the activity's lifecycle; the network call runs on
        // the io scheduler and the callbacks on the main thread.
        mApiHelper.uploadGoodsImg(imgFile)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadGoodsImageListBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here is closed in onFailed, onExceptions and
                        // onFinish.
                        showProgeressDialog("正在上传图片,请稍后...");
                    }

                    @Override
                    public void onSuccess(UploadGoodsImageListBean bean) {

                        // A null or empty data list adds nothing to imgList.
                        if (ListUtil.isEmpty(bean.getData())) {
                            return;
                        }

                        imgList.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            imgList.add(bean.getData().get(i));
                        }

                        imgAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailed(ApiException e) {

                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        closeProgressDialog();
                    }

                });

    }

    /**
     * 申诉类型
     */
    private void getAppealTypeList() {
        // On success the returned types are appended to listSpinner; on failure the callbacks do
        // nothing, so the spinner stays empty.
        mApiHelper.getAppealTypeList(type)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppealTypeListBean>() {
                    @Override
                    public void onSuccess(AppealTypeListBean bean) {
                        // A null or empty type list leaves the spinner as it was.
                        if (ListUtil.isEmpty(bean.getAppealType())) {
                            return;
                        }

                        listSpinner.addAll(bean.getAppealType());
                        spnnerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }
                });
    }

    /**
     * 申诉
     */
    private void submitAppealMsg() {

        // Title and content are read and trimmed at click time, so the latest text is sent.
        appealTitle = etAppealTitle.getText().toString().trim();
        appealContent = etAppealContent.getText().toString().trim();

        // The fourth argument is passed as null; appealType is whatever the spinner last selected.
        mApiHelper.submitAppealMsg(type, GlobalFun.getUserId(), goodsId, null, appealType,
                appealTitle, appealContent, imgList, mShopName, mGoodsPrice, mGoodsName,
                mGoodsImg)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator started here is stopped in onFailed, onFinish and
                        // onExceptions.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {

                        // On success a toast is shown and the activity closes.
                        ToastUtils.show("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        stopLoading();
                    }
                });
    }

    @OnClick(R.id.tv_submit_appeal)
    public void onViewClicked(View view) {

        // Only the submit button is bound to this handler.
        switch (view.getId()) {

            case R.id.tv_submit_appeal:
                submitAppealMsg();
                break;
        }
    }


    @Override
    protected CharSequence getTitleContent() {
        return "商品申诉";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The index i is a position in listSpinner, the same list the spinner adapter shows.
        appealType = listSpinner.get(i);
    }

    /**
     * When nothing is selected, the previous appealType is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
