/*
 * Settings screen. On creation it registers for events, shows the cache folder's size, picks the
 * bind label based on whether a phone number is stored, and builds a version string from the app's
 * version name and code. It then fetches the latest version and the current binding from the
 * server. These two results fill fields that the click handler reads later: result decides whether
 * the update entry offers a download, and bindType with bindName decide what is passed to the
 * binding screen. A BindAccountEvent triggers a fresh binding fetch, and the event registration
 * made in onCreate is removed in onDestroy.
 */
package com.dorrivik.wujigou.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BindBean;
import com.dorrivik.wujigou.bean.VersionBean;
import com.dorrivik.wujigou.event.BindAccountEvent;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.rx.PermissionObserver;
import com.dorrivik.wujigou.ui.login.ForgetPwdActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.DialogUtils;
import com.dorrivik.wujigou.utils.DownloadManager;
import com.dorrivik.wujigou.utils.FileCacheUtils;
import com.dorrivik.wujigou.utils.OtherUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.SPUtils;
import com.dorrivik.wujigou.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity {

    @BindView(R.id.fl_amend_name_img)
    FrameLayout flAmendNameImg;
    @BindView(R.id.fl_amend_login_pwd)
    FrameLayout flAmendLoginPwd;
    @BindView(R.id.fl_bind)
    FrameLayout flBind;
    @BindView(R.id.fl_update_version)
    FrameLayout flUpdateVersion;
    @BindView(R.id.fl_clear_cache)
    FrameLayout flClearCache;
    @BindView(R.id.fl_out_login)
    FrameLayout flOutLogin;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_update_version)
    TextView tvUpdateVersion;
    @BindView(R.id.fl_close_account)
    FrameLayout flCloseAccount;
    /**
     * Stored phone number; when it is empty, no phone is linked and the password entry is hidden.
     */
    private String phone;
    /**
     * Outcome of comparing the local version with the server's. It stays 0 until the version
     * request succeeds, so taps before then report the app as up to date.
     */
    private int result;
    private String versionName, versionCode, codeName;
    private boolean isUpdataVersionUrl;
    private String versionUrl = null;
    /**
     * Last version response that had data. It is set in the same callback that can set result to
     * -1, so it is present whenever the download path runs.
     */
    VersionBean bean;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_bind_name)
    TextView tvBindName;
    /**
     * Type from the binding response; 1 means a name is shown on screen and passed on to the
     * binding screen.
     */
    private int bindType;
    private String bindName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any request so that a BindAccountEvent during this screen's life
        // reaches onCollectState.
        EventBus.getDefault().register(this);
        String sCachePath = GlobalFun.sCachePath;
        // A failure while measuring the cache only leaves the size label unchanged.
        try {
            String cacheSize = FileCacheUtils.getCacheSize(new File(sCachePath));
            tvClearCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        phone = SPStaticUtils.getString("userPhone");
        if (TextUtils.isEmpty(phone)) {
            flAmendLoginPwd.setVisibility(View.GONE);
            tvBind.setText("绑定手机号");
        } else {
            tvBind.setText("绑定微信");
        }
        // The displayed version joins the name and the code with a dot; for example, name "1.2"
        // and code 5 give "1.2.5", which is also the string compared with the server's number.
        versionName = OtherUtils.getAppVersionName(this);

        try {
            versionCode = String.valueOf(OtherUtils.getAppVersionCode(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        codeName = versionName + "." + versionCode;
        tvUpdateVersion.setText(String.format("当前版本:%s", codeName));

        getVersion();
        getBindData();
    }

    private void getBindData() {
        // The request runs on an io thread and delivers on the main thread, so the callbacks may
        // touch views. bindToLifecycle ends the subscription with the activity's lifecycle.
        mApiHelper.getBindData()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindBean>() {

                    @Override
                    public void onSuccess(BindBean bean) {
                        // A response with no data keeps the previous label and bindType.
                        if (bean.getData() != null) {
                            bindType = bean.getData().getType();
                            if (bindType == 1) {
                                bindName = bean.getData().getName();
                                tvBindName.setText(bindName);
                            } else {
                                tvBindName.setText("");
                            }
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

    private void getVersion() {
        mApiHelper.getVersion()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionBean>() {

                    @Override
                    public void onSuccess(VersionBean bean) {
                        // A response without data leaves result and bean untouched.
                        if (bean.getData() == null) return;
                        SetActivity.this.bean = bean;
                        if (!TextUtils.isEmpty(bean.getData().getNo())) {
                            // Only a -1 return counts as an available update; any other return
                            // shows the current version.
                            result = Utils.compareVersion(codeName, bean.getData().getNo());
                            if (result == -1) {
                                tvUpdateVersion.setText("有最新版本:" + bean.getData().getNo());
                            } else {
                                tvUpdateVersion.setText("当前版本：" + codeName);
                            }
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
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "设置";
    }


    @OnClick({R.id.fl_amend_name_img, R.id.fl_amend_login_pwd, R.id.fl_bind,
            R.id.fl_clear_cache, R.id.fl_close_account, R.id.fl_out_login, R.id.fl_update_version})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_amend_name_img:
                ActivityUtils.startActivity(ResetInfoActivity.class);
                break;
            case R.id.fl_amend_login_pwd:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(ForgetPwdActivity.class, bundle);
                break;
            case R.id.fl_bind:
                Bundle bundle1 = new Bundle();
                bundle1.putString("phone", phone);
                // The bound name is passed only when the binding type is 1, while the stored phone
                // is always passed, even when empty.
                if (bindType == 1) {
                    bundle1.putString("bindName", bindName);
                }

                ActivityUtils.startActivity(BindAccountActivity.class, bundle1);
                break;
            case R.id.fl_clear_cache:
                DialogUtils.createDialog(this, "确定删除所有缓存？", (dialog, which) -> {
                    try {
                        // Clears the SPUtils store, the app's internal cache and the cache folder,
                        // in that order. If any step throws, the later steps and the "0KB" label
                        // are skipped.
                        SPUtils.getInstance().clear();
                        FileCacheUtils.cleanInternalCache(this);
                        FileCacheUtils.deleteFolderFile(GlobalFun.sCachePath, true);
                        tvClearCache.setText("0KB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, null).show();

                break;
            case R.id.fl_close_account:
                ActivityUtils.startActivity(CloseAccountActivity.class);
                break;
            case R.id.fl_update_version:
                // A -1 result means bean was set with data, so bean.getData() below has a value.
                if (result == -1) {
                    DialogUtils.createDialog(this, "有新版本，是否更新？", (dialog, which) -> {
                        RxPermissions rxPermissions = new RxPermissions(this);
                        // The download dialog opens only after write-storage permission is
                        // granted; a denial does nothing.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionObserver() {
                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    DownloadManager.showDownloadDialog(SetActivity.this, bean.getData().getUrl(), "提示");
                                }
                            }
                        });
                        // The confirm dialog closes right away while the permission request
                        // continues.
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                } else {
                    ToastUtils.show("已是最新版本，无需更新");
                }
                break;
            case R.id.fl_out_login:
                DialogUtils.createDialog(this, "是否退出登录？", (dialog, which) -> {
                    // Logs out of the chat SDK first, then clears the app's login state and
                    // broadcasts the logged-out state before closing this screen.
                    TIMManager.getInstance().logout(null);
                    GlobalFun.logout();
                    EventBus.getDefault().post(new LoginStateEvent(false));
                    finish();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectState(BindAccountEvent event) {
        // Re-fetches so the bind label reflects a binding changed on another screen.
        getBindData();
    }
}
