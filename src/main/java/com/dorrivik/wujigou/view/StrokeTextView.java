package com.dorrivik.wujigou.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose letters get a thin white outline, so the label stays readable on the coloured
 * countdown strip. The outline is drawn first, then the text in its own colour over it.
 */
public class StrokeTextView extends AppCompatTextView {

    private static final int STROKE_COLOR = Color.WHITE;

    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        ColorStateList textColor = getTextColors();
        Paint.Style style = paint.getStyle();
        float width = paint.getStrokeWidth();

        drawingStroke = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        setTextColor(STROKE_COLOR);
        super.onDraw(canvas);

        paint.setStyle(style);
        paint.setStrokeWidth(width);
        setTextColor(textColor);
        drawingStroke = false;
        super.onDraw(canvas);
    }

    /**
     * The colour swaps in onDraw must not start another layout pass.
     */
    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
