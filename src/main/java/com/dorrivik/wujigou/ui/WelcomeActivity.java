/*
 * Splash screen. When GlobalFun.isFirstLogin returns false, it shows a privacy dialog first;
 * otherwise it goes straight on. It then starts the map SDK and asks for phone-state,
 * fine-location and storage permissions together. If all are granted, it takes one location fix,
 * saves province, city, district and coordinates to preferences, and passes the coordinates to
 * GlobalFun. A refused permission, a failed fix and a successful fix all end in MainActivity after
 * 500 ms. The back key needs two presses within 2 seconds to exit.
 */
package com.dorrivik.wujigou.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.Store;
import com.dorrivik.wujigou.app.BaseApplication;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.rx.PermissionObserver;
import com.dorrivik.wujigou.ui.dialog.PrivacyDialog;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * desc：欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

	private static final String TAG = "WelcomeActivity";
	/**
	 * Set on the first back press and cleared 2000 ms later; a second press while it is set
	 * finishes the activity.
	 */
	private boolean isExit;
	private LocationClient mLocationClient = null;
	private MyLocationListener myListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		//第一次进入APP判断
		boolean loginFlag = GlobalFun.isFirstLogin();
		// Because the dialog is not cancelable, back presses and outside taps do not dismiss it;
		// applyPermissions runs from its OK listener.
		if (!loginFlag) {//false   第一次

			PrivacyDialog dialog = PrivacyDialog.newInstance();
			dialog.setCancelable(false);
			dialog.setOnOKClickListener(new PrivacyDialog.OnOKClickListener() {
				@Override
				public void onOk() {
					applyPermissions();
				}
			});
			dialog.show(getSupportFragmentManager(), "privacy");
		} else {
			applyPermissions();
		}
	}

	private void applyPermissions() {
		// The SDK is set up before the permission result arrives, so it is ready when initLocation
		// creates the client.
		initBaidu();
		RxPermissions permissions = new RxPermissions(WelcomeActivity.this);
		permissions.request(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				.subscribe(new PermissionObserver() {
					@Override
					public void onNext(Boolean granted) {
						Log.e(TAG, "onNext: " + granted);
						// RxPermissions emits one Boolean for all three permissions. Refusing any
						// one of them, for example only storage, lands in the else branch with the
						// location toast and no fix.
						if (granted) {
							initLocation();
						} else {
							ToastUtils.show("该程序需要使用到定位权限");
							toMainActivity();
						}

					}
				});
	}

	private void initBaidu() {
		SDKInitializer.initialize(BaseApplication.instance());
		SDKInitializer.setCoordType(CoordType.GCJ02);
	}


	private void initLocation() {
		mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
		myListener = new MyLocationListener();
		mLocationClient.registerLocationListener(myListener);//注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
		option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
		option.setIsNeedAddress(true);
		// The listener moves to MainActivity on its first callback, so only one fix is ever used.
		option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
		option.setOpenGps(true);//可选，设置是否使用gps，默认false
		mLocationClient.setLocOption(option);
		mLocationClient.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The client exists only if permissions were granted and initLocation ran, hence the null
		// check.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	private void toMainActivity() {
		// Posts to the main looper, so MainActivity starts and this screen finishes 500 ms after
		// the call, whichever thread calls it.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			ActivityUtils.startActivity(MainActivity.class);
			finish();
		}, 500);

	}

	//监听按钮 点击回判断
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isExit) {
				finish();
			} else {
				ToastUtils.show("再按一次退出程序");
				isExit = true;
				// Clears the flag after 2000 ms so a later single press shows the toast again.
				Store.getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isExit = false;
					}
				}, 2000);
			}
			// Consuming the back key stops the default handling from finishing on the first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_welcome;
	}

	@Override
	protected CharSequence getTitleContent() {
		return null;
	}

	/**
	 * Non-static inner class, so its callback can call toMainActivity on the enclosing activity.
	 */
	class MyLocationListener extends BDAbstractLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only GPS, network, offline and cache fixes count as success; any other type is a
			// failure.
			if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
					&& location.getLocType() != BDLocation.TypeNetWorkLocation
					&& location.getLocType() != BDLocation.TypeOffLineLocation
					&& location.getLocType() != BDLocation.TypeCacheLocation)) {
				// Logs the failing location type, or null when no location was passed.
				Log.i(TAG, "onReceiveLocation: " + (location != null ? location.getLocType() : null));
				ToastUtils.show("定位失败！");
				toMainActivity();
			} else {
				//省，市，区
				SPStaticUtils.put("province", location.getProvince());
				SPStaticUtils.put("city", location.getCity());
				SPStaticUtils.put("town", location.getDistrict());
				Log.e(TAG, "onReceiveLocation: " + location.getDistrict());
				// Coordinates are saved as decimal strings through String.valueOf. Note that
				// refreshLocation takes longitude first, then latitude.
				SPStaticUtils.put("latitude", String.valueOf(location.getLatitude()));
				SPStaticUtils.put("longitude", String.valueOf(location.getLongitude()));
				GlobalFun.refreshLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
				Log.i(TAG, "http -- onReceiveLocation: " + String.valueOf(location.getLatitude()) + "  " + String.valueOf(location.getLongitude()));
				Log.e(TAG, "onNext: 33333");
				toMainActivity();
			}
		}

	}

}
