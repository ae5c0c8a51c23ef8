/*
 * Draws one rounded bar per page in a single row, centred in the view, and colours the bar whose
 * index equals the current position as selected. Bar sizes are turned from dp into pixels once, in
 * the constructor. setCellCount changes the measured size, so it asks for a new layout as well as
 * a redraw. setCurrentPosition only changes colours, so a redraw is enough.
 */
package com.dorrivik.wujigou.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A row of short bars under a paged list, one per page; the current page's bar is dark, the
 * others light grey. Built in code and added to the indicator layout.
 */
public class ViewPagerIndicator extends View {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cellWidth;
    private final float cellHeight;
    private final float cellGap;

    private int cellCount;
    private int currentPosition;

    public ViewPagerIndicator(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Fixed at construction: at density 2 a bar is 24 by 6 px, with 8 px between bars.
        cellWidth = 12 * density;
        cellHeight = 3 * density;
        cellGap = 4 * density;
    }

    public void setCellCount(int cellCount) {
        // A negative count is clamped to 0; the view then measures to its padding alone and draws
        // no bars.
        this.cellCount = Math.max(0, cellCount);
        requestLayout();
        invalidate();
    }

    /**
     * Marks the page at position; a position outside 0..cellCount-1 marks none.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is count bars plus count - 1 gaps. For example, 3 bars at density 2 give
        // 3*24 + 2*8 = 88 px, rounded up, plus padding. resolveSize then keeps the result within
        // the parent's limit.
        int width = (int) Math.ceil(cellCount * cellWidth + Math.max(0, cellCount - 1) * cellGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(cellHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = cellCount * cellWidth + Math.max(0, cellCount - 1) * cellGap;
        // Centring uses the whole view width and height, not the padded area.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - cellHeight) / 2f;
        for (int i = 0; i < cellCount; i++) {
            paint.setColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
            rect.set(left, top, left + cellWidth, top + cellHeight);
            // A corner radius of half the bar height makes both short ends fully round.
            canvas.drawRoundRect(rect, cellHeight / 2f, cellHeight / 2f, paint);
            left += cellWidth + cellGap;
        }
    }
}
