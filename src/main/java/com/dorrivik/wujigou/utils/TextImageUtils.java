/*
 * Builds SpannableStrings that put one or two drawable icons in front of a text. Each icon is
 * drawn through a VerticalImageSpan over one leading space character. When isVisible is false, the
 * plain value is returned with no spans.
 */
package com.dorrivik.wujigou.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import com.dorrivik.wujigou.view.VerticalImageSpan;

public class TextImageUtils {


    private TextImageUtils mTextImageUtils;

    private TextImageUtils() {
    }

    public TextImageUtils getInstance() {
        if (mTextImageUtils == null) {
            synchronized (TextImageUtils.class) {
                if (mTextImageUtils == null) {
                    mTextImageUtils = new TextImageUtils();
                }
            }
        }
        return mTextImageUtils;
    }


    public static SpannableString getText(Context mContext, String value, @DrawableRes int id, boolean isVisible) {
        SpannableString dSpannableString;
        if (isVisible) {
            // Two leading spaces: index 0 is covered by the icon span, and index 1 stays as a
            // visible gap before value.
            String ds = "  " + value;
            dSpannableString = new SpannableString(ds);
            Drawable d = mContext.getResources().getDrawable(id);
            // ImageSpan takes its size from the drawable bounds, so the bounds must be set before
            // the span is built. Here they use the drawable's minimum width and height.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ImageSpan span = new VerticalImageSpan(d);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of index 0 out of the
            // icon span.
            dSpannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            dSpannableString = new SpannableString(value);
        }

        return dSpannableString;
    }

    public static SpannableString getMoreImageText(Context mContext, String value, @DrawableRes int fId, @DrawableRes int sId, boolean isVisible) {
        SpannableString dSpannableString;
        if (isVisible) {
            // Three leading spaces: index 0 holds the first icon, index 1 the optional second
            // icon, and index 2 is the gap before value. When sId is 0, index 1 stays a plain
            // space.
            String ds = "   "+ value;
            dSpannableString = new SpannableString(ds);
            Drawable d = mContext.getResources().getDrawable(fId);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ImageSpan span = new VerticalImageSpan(d);
            dSpannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 0 means no second icon, since 0 is never a valid resource id.
            if (sId != 0){
                Drawable sd = mContext.getResources().getDrawable(sId);
                // Both horizontal bounds move right by 3 dp, so the icon keeps its size. The
                // span's width grows by 3 dp, leaving a gap after the first icon, for example 9 px
                // at density 3.
                sd.setBounds(DisplayUtil.dip2px(mContext,3), 0, sd.getMinimumWidth()+ DisplayUtil.dip2px(mContext,3), sd.getMinimumHeight());
                ImageSpan sspan = new VerticalImageSpan(sd);
                dSpannableString.setSpan(sspan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            dSpannableString = new SpannableString(value);
        }

        return dSpannableString;
    }
}
