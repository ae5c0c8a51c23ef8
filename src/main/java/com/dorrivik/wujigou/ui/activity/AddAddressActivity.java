/*
 * Adds a new delivery address or edits the one passed in, then saves it to the server. The place
 * fields (province, city, townName, townCode, lat, lng) are state shared by the whole screen:
 * onCreate fills them from the edited address, onActivityResult replaces them from the place
 * picker, getArea turns them into the region text, and save checks and sends them. save calls
 * addAddr when no address was passed and modifyAddr otherwise, and finishes only after the server
 * call succeeds.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.MyAddrListBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.common.LocationActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description: 新增/编辑收货地址
 * Started for a result by AddressManageActivity; the extra "addrBean" (an address of the list)
 * makes it edit that address. The place (province, city, district, its code and the coordinates)
 * is picked in LocationActivity; RESULT_OK tells the list to reload.
 */
public class AddAddressActivity extends BaseActivity {
    /**
     * Request code of the place picker.
     */
    public final int LOCATION_CODE = 100;
    /**
     * These view fields are set by AddAddressActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The address edited, null when adding.
     */
    private MyAddrListBean.DataBeanX.AddrListBean addrBean;
    /**
     * Place state. It is filled by onCreate from the edited address or by the picker result.
     * townCode may stay null; save then sends "" in its place.
     */
    private String province;
    private String city;
    private String townName;
    private String townCode;
    /**
     * save requires lat and lng to be non-empty, so an address without coordinates cannot be saved
     * until a place is picked.
     */
    private String lat;
    private String lng;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected CharSequence getTitleContent() {
        // The title depends only on whether the "addrBean" key is present, not on its value.
        return getIntent().getExtras() != null && getIntent().getExtras().containsKey("addrBean") ? "编辑地址" : "新增地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // When the extra is missing, getSerializable returns null and addrBean stays null,
            // which means add mode.
            addrBean = (MyAddrListBean.DataBeanX.AddrListBean) getIntent().getExtras().getSerializable("addrBean");
        }
        if (addrBean != null) {
            etName.setText(addrBean.getAddrName());
            etPhone.setText(addrBean.getAddrPhone());
            etDetail.setText(addrBean.getDetailedAddr());
            province = addrBean.getProvince();
            city = addrBean.getCity();
            townName = addrBean.getTown();
            townCode = addrBean.getTownId();
            lat = addrBean.getLat();
            lng = addrBean.getLng();
            // Called after all place fields are set, because getArea reads them.
            tvLocation.setText(getArea());
            // 0 是默认地址（列表里显示红点）
            cbDefault.setChecked(addrBean.getIsDefault() == 0);
        }
    }

    /**
     * 省市区，拼在详细地址前面
     */
    private String getArea() {
        // Builds the region from the non-empty parts in order. For example, province "北京市", city
        // "北京市" and townName "朝阳区" give "北京市朝阳区". When all parts are empty the result is "".
        StringBuilder area = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            area.append(province);
        }
        // The city is skipped when it equals the province, so a place where both have the same
        // name does not repeat it.
        if (!TextUtils.isEmpty(city) && !city.equals(province)) {
            area.append(city);
        }
        if (!TextUtils.isEmpty(townName)) {
            area.append(townName);
        }
        return area.toString();
    }

    @OnClick({R.id.tv_location, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Bundle bundle = new Bundle();
                bundle.putBoolean("forAddress", true);
                // The picker's answer comes back in onActivityResult under LOCATION_CODE.
                ActivityUtils.startActivityForResult(this, LocationActivity.class, LOCATION_CODE, bundle);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancel, or a result without extras keep the earlier place.
        if (requestCode != LOCATION_CODE || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // All six fields are overwritten. A key missing from the result sets its field to null, so
        // an earlier townCode can be lost.
        province = extras.getString("province");
        city = extras.getString("city");
        townName = extras.getString("district");
        townCode = extras.getString("townCode");
        lat = extras.getString("lat");
        lng = extras.getString("lng");
        tvLocation.setText(getArea());
        // 选中的地点作为详细地址的开头
        if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
            // The picked place's "name" goes into the detail field only when that field is empty,
            // so text the user typed is kept. setSelection puts the cursor at the end.
            etDetail.setText(extras.getString("name"));
            etDetail.setSelection(etDetail.getText().length());
        }
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and stops: name, phone,
     * phone length, place, then detail.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("收货人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        // After trimming, the phone must be exactly 11 characters. Only the length is tested here.
        if (phone.length() != 11) {
            ToastUtils.show("手机号填写不正确");
            return;
        }
        // Only townName, lat and lng are required. province, city and townCode may be empty.
        if (TextUtils.isEmpty(townName) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            ToastUtils.show("请选择所在位置");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("详细地址不能为空");
            return;
        }
        // A checked box maps to 0, meaning default, and 1 means not default. This matches how
        // onCreate reads getIsDefault.
        int isDefault = cbDefault.isChecked() ? 0 : 1;
        String code = townCode == null ? "" : townCode;
        Observable<BaseBean> call;
        if (addrBean == null) {
            call = mApiHelper.addAddr(GlobalFun.getUserId(), name, phone, lat, lng, detail, townName, isDefault, code, getArea());
        } else {
            // modifyAddr also takes the address id, and in this call lng comes before lat, while
            // addAddr takes lat before lng.
            call = mApiHelper.modifyAddr(GlobalFun.getUserId(), addrBean.getAddrId(), name, phone, lng, lat, townName, detail, isDefault, code, getArea());
        }
        // bindToLifecycle ties the request to this screen's lifecycle. The request runs on the io
        // scheduler and the callbacks run on the main thread.
        call.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        startLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        stopLoading();
                        ToastUtils.show("保存成功");
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        // Every end path stops the loading view; on failure the screen stays open
                        // with its input unchanged.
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
}
