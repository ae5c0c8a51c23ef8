/*
 * Static helpers that read strings, colors and drawables from the application object returned by
 * Utils.getApp(), using the newer Context call on newer API levels and the Resources call
 * otherwise. getPrice and getNum fill string-resource patterns and fall back to fixed text when
 * the input is empty; setAlpha and getVerticalItemDecoration build on getColor and getDrawable.
 * The other helpers work on their arguments alone: they scan the installed-package list, build a
 * resource Uri, wrap an HTML fragment, and return SpannableStrings that enlarge the integer part
 * of a price and shrink the rest.
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dorrivik.wujigou.R;

import java.util.ArrayList;
import java.util.List;

public class GlobalUtils {

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    /**
     * Resolves against the application context, so it needs no Activity, but it uses the app-wide
     * configuration rather than any screen's theme.
     */
    public static String getString(@StringRes int id) {
        return Utils.getApp().getString(id);
    }

    public static int getColor(@ColorRes int id) {
        int color;
        // Context.getColor exists from API 23; older devices use the Resources call without a
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = Utils.getApp().getColor(id);
        } else {
            color = Utils.getApp().getResources().getColor(id);
        }
        return color;
    }

    //设置透明度
    public static int setAlpha(int color, int alpha) {
        // The color argument is a color resource id, not an ARGB value: it is resolved first, its
        // RGB channels are kept and alpha (0 to 255) replaces its alpha, so a resource resolving
        // to 0xFF336699 with alpha 128 gives 0x80336699.
        color = getColor(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        Drawable drawable;
        // Context.getDrawable exists from API 21; older levels go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = Utils.getApp().getDrawable(id);
        } else {
            drawable = Utils.getApp().getResources().getDrawable(id);
        }
        return drawable;
    }

    public static Uri resIdToUri(Context context, int resId) {
        // The result has the form scheme prefix, then the package name, a slash and the numeric
        // resource id in decimal.
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName()
                + FOREWARD_SLASH + resId);
    }

    public static DividerItemDecoration getVerticalItemDecoration(Context context) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // Replaces the default list divider with R.drawable.item_decoration, loaded through
        // getDrawable.
        itemDecoration.setDrawable(getDrawable(R.drawable.item_decoration));
        return itemDecoration;
    }

    public static String getPrice(String price) {
        // The price is passed as text, so it appears exactly as given with no rounding; null and
        // "" both take the fixed fallback.
        if (!TextUtils.isEmpty(price))
            return String.format(getString(R.string.price), price);
        else
            return "¥ 0.00";
    }

    public static String getNum(String num) {
        // Same pattern as getPrice, using the R.string.num resource and its own fallback.
        if (!TextUtils.isEmpty(num))
            return String.format(getString(R.string.num), num);
        else
            return "x 0";
    }

    /**
     * 判断手机是否安装某应用
     */
    public static boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // Gathers every installed package name before the membership test; a null list from the
        // manager leaves pNames empty, so the result is false.
        List<String> pNames = new ArrayList<String>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                String pn = installedPackages.get(i).packageName;
                pNames.add(pn);
            }
        }

        return pNames.contains(packageName);
    }

    /**
     * 判断是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {

        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        // Same scan as isAvailable, but it compares against one fixed package name and returns at
        // the first match.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {

                String pn = pinfo.get(i).packageName;

                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getHtmlData(String body) {

        // The viewport tag fits the page to the device width and disables zoom; the img rule
        // scales wide images down to the screen width while keeping their aspect ratio.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";

        // The body is inserted verbatim, with no escaping.
        return "<html>" + head + "<body>" + body + "</body></html>";
    }

    /**
     * 为价格设置特殊效果
     */
    public static SpannableString getChangePrice(String text) {
        // text must not be null, since contains and indexOf are called on it; only the first dot
        // splits the string.
        SpannableString spannableString = new SpannableString(text);
        // Without a dot, for example "12", the whole text is enlarged to 1.2x.
        if (!text.contains("."))
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With a dot, the part before it is drawn at 1.2x and the rest at 0.8x. For example, in
        // "12.50" the part "12" is drawn at 1.2x and ".50" at 0.8x.
        if (text.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, text.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), text.indexOf("."), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same split as getChangePrice but with a 1.4x integer part: "12.50" draws "12" at 1.4x and
     * ".50" at 0.8x, and "8" is drawn entirely at 1.4x.
     */
    public static SpannableString getChangePrice1(String text) {
        SpannableString spannableString = new SpannableString(text);
        if (!text.contains("."))
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, text.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), text.indexOf("."), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
