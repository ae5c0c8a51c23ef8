/*
 * Builds and shows a small popup holding a delete action at a given touch point, and keeps it
 * inside the screen. showItemDelectFootPop inflates the layout and sends the tv_delete click to
 * the caller's listener with the clicked view id. It then asks calculatePopWindowPos for a
 * top-left offset, worked out against the screen size from DisplayMetrics, and shows the window
 * there with TOP|START gravity. The dp conversion and screen-size helpers read the same
 * DisplayMetrics.
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.listener.OnPopupClickListener;

public class PopupUtils {

    /**
     * Returns the window that is already showing, so the caller can dismiss it later. The click
     * handler only forwards R.id.tv_delete to the listener and leaves the window open.
     */
    public static PopupWindow showItemDelectFootPop(Context context, View parent, int x, int y, OnPopupClickListener listener){
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_item_delect_foot,null,false);

        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        // Creating the PopupWindow
        PopupWindow popup = new PopupWindow();
        popup.setContentView(contentView);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(DisplayUtil.dip2px(context, 160));
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setFocusable(true);

        // x and y are taken as screen coordinates, because calculatePopWindowPos compares them
        // with the full screen width and height and the result goes straight to showAtLocation.
        int[] loc = calculatePopWindowPos(parent,contentView,x,y);
        // Query the content view's screen location (result unused)
        contentView.getLocationOnScreen(new int[2]);

        // Display the PopupWindow
        popup.showAtLocation(parent, Gravity.TOP | Gravity.START, loc[0], loc[1]);

        // Return the PopupWindow instance
        return popup;
    }

    /**
     * dp转px
     * @param dpValue
     * @return px值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕的宽
     *
     * @return
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 计算弹出窗口的偏移位置，显示在屏幕内
     *
     * @param anchorView  呼出窗口的view
     * @param contentView 窗口的内容布局
     * @param x           弹出位置的x坐标
     * @param y           弹出位置的y坐标
     * @return [winOffsetX,winOffsetY] 窗口在x,y轴上的偏移位置
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView, final int x, final int y) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = {x, y};
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // The content view was just inflated and never laid out, so its measured size is 0 until
        // now. measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural width and
        // height.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (anchorLoc[1] + windowHeight > screenHeight);
        // A touch in the left half keeps the window's left edge at x. Otherwise the window shifts
        // left by its own width plus 144 px: x 900 with width 300 on a 1080 px screen gives 900 -
        // 300 - 144 = 456.
        final boolean isNeedShowLeft = (anchorLoc[0] < screenWidth / 2 );
        if (isNeedShowUp) {
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[1] = anchorLoc[1];
        }
        if (isNeedShowLeft) {
            windowPos[0] = anchorLoc[0];
        } else {
            windowPos[0] = anchorLoc[0] - windowWidth - 144;
        }
        return windowPos;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
