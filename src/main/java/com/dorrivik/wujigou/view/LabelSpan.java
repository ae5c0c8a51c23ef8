/*
 * A ReplacementSpan that swaps the covered characters for a red rounded box with white text.
 * getSize gives the width the line reserves, and draw paints the box at that x, centred on the
 * surrounding text. Both methods must use the same text size and padding, or the label and the
 * text after it will overlap or leave a gap.
 */
package com.dorrivik.wujigou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.wujigou.R;

/**
 * Draws a small rounded label (e.g. "拼团") in place of the characters it covers, in front of a
 * goods name: white text on the app's red, a little smaller than the line's text, followed by a
 * right margin.
 */
public class LabelSpan extends android.text.style.ReplacementSpan {

    private final String text;
    private final float density;
    private final int backgroundColor;
    /**
     * Zero until setRightMarginDpValue is called. Set it before layout, because getSize reads it
     * when reserving width.
     */
    private float rightMarginPx;

    public LabelSpan(Context context, String text) {
        this.text = text == null ? "" : text;
        this.density = context.getResources().getDisplayMetrics().density;
        this.backgroundColor = context.getResources().getColor(R.color.color_font_red);
    }

    /**
     * Space in dp left between the label and the text after it.
     */
    public void setRightMarginDpValue(int dp) {
        this.rightMarginPx = dp * density;
    }

    private float labelTextSize(Paint paint) {
        // 80% of the line's text size; for example, 20px line text gives a 16px label.
        return paint.getTextSize() * 0.8f;
    }

    private float padding() {
        return 4 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // A copy, so resizing it leaves alone the paint shared with the rest of the line.
        Paint labelPaint = new Paint(paint);
        labelPaint.setTextSize(labelTextSize(paint));
        if (fm != null) {
            // The metrics come from the full-size paint, so the label does not change the line's
            // height.
            paint.getFontMetricsInt(fm);
        }
        // Width is the label text plus 4dp of padding on each side plus the margin. At density 2
        // with 30px of text and a 3dp margin, that is 30 + 16 + 6 = 52.
        return Math.round(labelPaint.measureText(text) + padding() * 2 + rightMarginPx);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint labelPaint = new Paint(paint);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize(paint));
        float textWidth = labelPaint.measureText(text);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // y is the baseline and ascent is negative, so this is the vertical middle of the
        // surrounding text. The box reaches 1dp above and below the label text.
        float lineCenter = y + (paint.ascent() + paint.descent()) / 2f;
        RectF rect = new RectF(x, lineCenter - textHeight / 2f - density,
                x + textWidth + padding() * 2, lineCenter + textHeight / 2f + density);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, 2 * density, 2 * density, labelPaint);

        labelPaint.setColor(Color.WHITE);
        // Places the baseline so the label text's own middle sits on lineCenter.
        float baseline = lineCenter - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x + padding(), baseline, labelPaint);
    }
}
