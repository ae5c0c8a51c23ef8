package com.dorrivik.wujigou.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.hjq.toast.ToastUtils;

public class MapUtils {
    //判断app是否安装
    public static boolean isInstallByread(String packageName) {
        // Asks the package manager; the manifest's <queries> makes the map apps visible to it.
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //弹框提示去打开GPS
    public static void toOpenGPS(final Activity context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("手机定位服务未开启，无法获取到您的准确位置信息，是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 886 reaches the calling Activity's onActivityResult once
                        // the user leaves the settings screen.
                        context.startActivityForResult(intent, 886);// 设置完成后返回到原来的界面
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //调起百度地图
    public static void invokingBD(Activity context, String lat, String lon, String locationName) {
        boolean isAppInstalled = isInstallByread("com.baidu.BaiduMap");

        if (isAppInstalled) {
            // The name is URL-encoded so that characters such as & or | in it do not change
            // the query.
            Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    + lat + "," + lon + "|name:" + Uri.encode(locationName) + "&mode=driving");
            //destination=纬度,经度|name:目的地名称 mode=transit(公交)，driving(驾车)，walking(步行)。
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(mIntent);
            Log.e("GasStation", "百度地图客户端已经安装");
        } else {
            ToastUtils.show("没有安装百度地图客户端");

        }
    }

    //调起高德地图
    public static void invokingGD(Activity context, String lat, String lon, String locationName) {
        boolean isAppInstalled = isInstallByread("com.autonavi.minimap");

        if (isAppInstalled) {
            // dev=0 marks the coordinates as not offset, and t=0 asks for a driving route. The
            // name is URL-encoded.
            Uri mUri = Uri.parse("amapuri://route/plan/?dlat="
                    + lat + "&dlon=" + lon + "&dname=" + Uri.encode(locationName) + "&dev=0&t=0");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(mIntent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            ToastUtils.show("没有安装高德地图客户端");

        }
    }
}
