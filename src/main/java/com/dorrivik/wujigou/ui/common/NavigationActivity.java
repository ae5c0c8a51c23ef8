/*
 * Shows one place (a shop, an order's pick-up point) on the map and hands the route over to an
 * installed map app. Its starters put the place's "lat", "lng" and "address" extras as strings;
 * the address is shown under the map, the coordinates centre the map and carry a marker, and the
 * two buttons pass all three on to MapUtils for Baidu or Gaode navigation.
 */
package com.dorrivik.wujigou.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.utils.MapUtils;

/**
 * 导航
 */
public class NavigationActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Kept as the strings the starter gives, because MapUtils builds its URIs from them.
     */
    private String lat, lng, address;
    private BaiduMap mBaiduMap;

    @Override
    protected int getLayout() {
        return R.layout.activity_navigation;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "导航";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            lat = getIntent().getExtras().getString("lat");
            lng = getIntent().getExtras().getString("lng");
            address = getIntent().getExtras().getString("address");
        }
        tvAddress.setText(address);
        initMap();
    }

    /**
     * 初始化地图, 以目的地为中心并加标记
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Without usable coordinates (the shop detail had none) the map keeps its default centre
        // and no marker is placed; the buttons still hand over what there is.
        LatLng latLng = toLatLng(lat, lng);
        if (latLng == null) {
            return;
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark));
        mBaiduMap.addOverlay(option);
    }

    /**
     * Returns null when either value is empty or not a number.
     */
    private static LatLng toLatLng(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baidu:
                MapUtils.invokingBD(this, lat, lng, address);
                break;
            case R.id.tv_gaode:
                MapUtils.invokingGD(this, lat, lng, address);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
