/*
 * Finds nearby places with Baidu's GeoCoder and returns the one the user picks. onCreate starts a
 * reverse geocode around the stored coordinates, or first takes a single fix from LocationClient
 * through locate. A typed search is forward-geocoded within the city, and its point goes into the
 * same reverse geocode. onGetReverseGeoCodeResult refills two parallel lists: the display rows in
 * list and the PoiInfo objects in poiList. They must stay index-aligned because confirm maps the
 * selected row to its place by position. choose then either fetches a town code or stores the
 * place as the app's location, and finishWith builds the result.
 */
package com.dorrivik.wujigou.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.adapter.PoiDetailInfoAdapter;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.LocationInfoBean;
import com.dorrivik.wujigou.bean.bean.TownCodeBean;
import com.dorrivik.wujigou.event.LocationChangeEvent;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 选择位置
 * Lists the places around the stored location (or a fresh fix when none is stored), or around a
 * searched place of the city, through Baidu's geocoder. The chosen place goes back as the result
 * (extras district, name, address, province, city, lat, lng). Started from the home page it also
 * becomes the app's location (preferences province/city/town/latitude/longitude) and
 * LocationChangeEvent is posted; with the extra "forAddress" (AddAddressActivity) it is only
 * returned, with the district's code from the server (extra townCode).
 */
public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    /**
     * Radius around a point in which places are listed, in metres.
     */
    private static final int RADIUS = 3000;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private PoiDetailInfoAdapter adapter;
    /**
     * Rows shown by the adapter; the item click listener sets the select flag on the tapped row
     * and clears it on every other row.
     */
    private List<LocationInfoBean> list = new ArrayList<>();
    /**
     * The places behind the rows of list, in the same order.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private GeoCoder mSearch;
    private LocationClient mLocationClient;
    /**
     * True when started for a delivery address; choose then asks the server for a town code and
     * leaves the stored location untouched.
     */
    private boolean forAddress;
    /**
     * Scopes the forward geocode of a search; read from preferences, or taken from the first
     * location fix when that is empty.
     */
    private String city;

    @Override
    protected int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "选择位置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forAddress = getIntent().getBooleanExtra("forAddress", false);
        city = SPStaticUtils.getString("city");
        tvCity.setText(city);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiDetailInfoAdapter(list);
        adapter.setEmptyView(getNoContentView("附近没有找到地点", null));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row stays selected, so confirm finds a single selected row.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // One GeoCoder serves both directions: forward results arrive in onGetGeoCodeResult and
        // reverse results in onGetReverseGeoCodeResult; it is destroyed in onDestroy.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Stored coordinates are used as they are, without the location client; a fresh fix is
        // requested only when either value is empty.
        if (!TextUtils.isEmpty(GlobalFun.getLat()) && !TextUtils.isEmpty(GlobalFun.getLng())) {
            searchNearby(new LatLng(Double.parseDouble(GlobalFun.getLat()), Double.parseDouble(GlobalFun.getLng())));
        } else {
            locate();
        }
    }

    /**
     * 没有保存的位置时定位一次
     */
    private void locate() {
        startLoading();
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll gives coordinates in the system the Baidu geocoder works in, and the address
        // option is what lets location.getCity carry a city.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped on the first callback, so each call to locate uses exactly
                // one fix.
                mLocationClient.stop();
                // Only GPS, network, offline and cache fixes count; a null fix or any other type
                // ends with a toast and no search.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeCacheLocation)) {
                    stopLoading();
                    ToastUtils.show("定位失败！");
                    return;
                }
                // A city already stored in preferences wins over the fix's city.
                if (TextUtils.isEmpty(city)) {
                    city = location.getCity();
                    tvCity.setText(city);
                }
                searchNearby(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });
        mLocationClient.start();
    }

    private void searchNearby(LatLng point) {
        startLoading();
        // Places within RADIUS metres of the point (3000 m, so a 6 km wide circle) come back in
        // onGetReverseGeoCodeResult and replace the list.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(RADIUS));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A failed or empty forward lookup stops the spinner here, because no reverse search
        // follows to stop it.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
            stopLoading();
            ToastUtils.show("没有找到该地点");
            return;
        }
        // The match goes through the same reverse search as the start location, so a search lists
        // the places around the match rather than the match alone.
        searchNearby(result.getLocation());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        stopLoading();
        // Both lists are cleared together even when the result is an error, so a failed search
        // shows the empty view rather than stale rows that confirm could still pick.
        list.clear();
        poiList.clear();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getPoiList() != null) {
            for (PoiInfo poi : result.getPoiList()) {
                LocationInfoBean bean = new LocationInfoBean();
                bean.setName(poi.getName());
                bean.setAddress(poi.getAddress());
                list.add(bean);
                poiList.add(poi);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入您要搜索的地点");
                    return;
                }
                hideSoftKeyboard();
                startLoading();
                // The result arrives in onGetGeoCodeResult, which chains into searchNearby.
                mSearch.geocode(new GeoCodeOption().city(city).address(keyword));
                break;
            case R.id.tv_confirm:
                // The first selected row wins; its index picks the matching PoiInfo from poiList.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        choose(poiList.get(i));
                        return;
                    }
                }
                ToastUtils.show("请选择位置");
                break;
        }
    }

    private void choose(final PoiInfo poi) {
        final String lat = String.valueOf(poi.getLocation().latitude);
        final String lng = String.valueOf(poi.getLocation().longitude);
        // For an address the activity stays open until the town code arrives; on failure only the
        // spinner stops, and the user can confirm again.
        if (forAddress) {
            // 收货地址还要区县编码
            mApiHelper.getTownCode(lng, lat)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<TownCodeBean>() {
                        @Override
                        public void onStart() {
                            startLoading();
                        }

                        @Override
                        public void onSuccess(TownCodeBean bean) {
                            stopLoading();
                            // A response without data still finishes, with an empty town code.
                            finishWith(poi, lat, lng, bean.getData() == null ? "" : bean.getData().getTowncode());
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

                        }
                    });
            return;
        }
        // The place is saved as the app's location before the event is posted, so subscribers of
        // LocationChangeEvent find the new values already stored.
        SPStaticUtils.put("province", poi.getProvince());
        SPStaticUtils.put("city", poi.getCity());
        SPStaticUtils.put("town", poi.getArea());
        SPStaticUtils.put("latitude", lat);
        SPStaticUtils.put("longitude", lng);
        GlobalFun.refreshLocation(lng, lat);
        EventBus.getDefault().post(new LocationChangeEvent());
        // The town code is null here; only the address flow fills it.
        finishWith(poi, lat, lng, null);
    }

    private void finishWith(PoiInfo poi, String lat, String lng, String townCode) {
        Intent intent = new Intent();
        intent.putExtra("district", poi.getArea());
        intent.putExtra("name", poi.getName());
        intent.putExtra("address", poi.getAddress());
        intent.putExtra("province", poi.getProvince());
        intent.putExtra("city", poi.getCity());
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("townCode", townCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if locate ran; stopping it here covers a fix that never arrived.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
    }
}
