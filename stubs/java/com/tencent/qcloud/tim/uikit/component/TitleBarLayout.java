/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.component.TitleBarLayout (Tencent IM chat UI
 * module): the chat's title bar, built in code: a back arrow that closes the screen, a centred
 * title and a right-hand text. Called members only.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Builds the bar in code from three single-line text views laid over one another in a FrameLayout,
 * and the left one finishes the first Activity found by unwrapping the context; with only a
 * Context constructor, this stub cannot be inflated from an XML layout as the TUIKit view is.
 */
public class TitleBarLayout extends FrameLayout implements ITitleBarLayout {

    private final TextView mLeft;
    private final TextView mMiddle;
    private final TextView mRight;

    public TitleBarLayout(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        mLeft = text(context, Gravity.START | Gravity.CENTER_VERTICAL, 18);
        mLeft.setText("‹");
        mLeft.setPadding(padding, 0, padding, 0);
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = activity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        mMiddle = text(context, Gravity.CENTER, 17);
        mRight = text(context, Gravity.END | Gravity.CENTER_VERTICAL, 14);
        mRight.setPadding(padding, 0, padding, 0);
    }

    private TextView text(Context context, int gravity, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                mLeft.setText(title);
                break;
            case RIGHT:
                mRight.setText(title);
                break;
            default:
                mMiddle.setText(title);
                break;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
