/*
 * Lets the user change the avatar and nickname. The stored userIcon and nickname are shown on
 * create and held in headUrl and nickName. Picking an image starts a picker with request code 100,
 * and onActivityResult uploads the first compressed result; a successful upload only replaces
 * headUrl in memory. Tapping done sends headUrl and the resolved nickname in one modifyUserInfo
 * call, which saves the server's returned values and closes the screen.
 */
package com.dorrivik.wujigou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.bean.HeadUrlBean;
import com.dorrivik.wujigou.bean.bean.SetMineInfoBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.PictureSelectorUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class ResetInfoActivity extends BaseActivity {

    @BindView(R.id.iv_info_img)
    ImageView ivInfoImg;
    @BindView(R.id.tv_info_img)
    TextView tvInfoImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_modification)
    TextView tvModification;
    @BindView(R.id.tv_done)
    TextView tvDone;

    /**
     * The last picked image, set in onActivityResult before it is uploaded.
     */
    private File file;
    /**
     * Avatar URL sent on done: it starts as the stored userIcon and is replaced by each successful
     * upload.
     */
    private String headUrl;
    /**
     * Nickname sent on done: it starts as the stored value and is then set by onViewClicked.
     */
    private String nickName;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_info;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "修改头像昵称";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取头像和昵称
        headUrl = SPStaticUtils.getString("userIcon");
        nickName = SPStaticUtils.getString("nickname");
        Glide.with(this).load(headUrl).into(ivInfoImg);
        tvNickname.setText(nickName);
    }

    private void modifyUserInfo(String headImgUrl, final String name) {
        mApiHelper.modifyUserInfo(GlobalFun.getUserId(), headImgUrl, name)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SetMineInfoBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading view; both error callbacks and onFinish call
                        // stopLoading.
                        startLoading();
                    }

                    @Override
                    public void onSuccess(SetMineInfoBean bean) {
                        // Stores the values the server returned, not the local inputs, so the next
                        // visit shows what the server saved.
                        SPStaticUtils.put("nickname", bean.getData().getNickname());
                        SPStaticUtils.put("userIcon", bean.getData().getHeadImgUrl());
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        ToastUtils.show("修改成功");
                        // The screen closes only on success; on failure it stays open so the user
                        // can try again.
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        ToastUtils.show("修改失败");
                        stopLoading();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.show("修改失败");
                        stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        stopLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 100 is the request code that onViewClicked passes to PictureSelectorUtils.getImg.
            case 100:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Uses only the first selected item, through its compressed path; this needs the
                // picker to return at least one image that has a compressed path.
                file = new File(images.get(0).getCompressPath());
                uploadImage(file);
                break;
        }
    }

    //上传头像
    private void uploadImage(File file) {
        mApiHelper.uploadLogoImg(file).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HeadUrlBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("");
                    }

                    @Override
                    public void onSuccess(HeadUrlBean bean) {
                        closeProgressDialog();
                        // An empty URL leaves both the shown avatar and headUrl unchanged.
                        if (!TextUtils.isEmpty(bean.getData())) {
                            //头像地址
                            Glide.with(ResetInfoActivity.this).load(bean.getData()).into(ivInfoImg);
                            headUrl = bean.getData();
                        }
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


    @OnClick({R.id.iv_info_img, R.id.tv_info_img, R.id.tv_modification, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_info_img:
            case R.id.tv_info_img:
                // Starts the picker with request code 100; the chosen image comes back through
                // onActivityResult.
                PictureSelectorUtils.getImg(this, true, 100);
                break;
            case R.id.tv_modification:
                // Swaps the label for the editable field; without this tap, done falls back to the
                // label's text.
                tvNickname.setVisibility(View.GONE);
                etNickname.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_done:
                nickName = etNickname.getText().toString().trim();
                // Empty input blocks saving only while the editor is visible, e.g. with the editor
                // hidden, an empty field falls through to the tvNickname text.
                if (TextUtils.isEmpty(nickName) && etNickname.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(nickName)) {
                    nickName = tvNickname.getText().toString().trim();
                }
                //修改昵称
                modifyUserInfo(headUrl, nickName);
                break;

        }
    }
}
