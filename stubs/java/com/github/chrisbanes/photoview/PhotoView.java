/*
 * Replacement for com.github.chrisbanes.photoview.PhotoView (PhotoView library): an ImageView that
 * shows its picture fitted to the view and centred, then transformed by the display matrix it is
 * given; a double tap zooms in (2x at the tap) and out; a tap on the picture is reported to the
 * OnPhotoTapListener as fractions of the picture (an accessibility click counts as a tap at its
 * centre). Called members only.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picture fitted and centred in the view, then transformed by a second matrix that
 * double taps and setDisplayMatrix change, and reports taps as fractions of the shown picture.
 * Unlike the library, it has no pinch zoom or drag. A double tap here toggles, without animation,
 * between 2x at the tap and the plain fit, where the library steps through its medium and maximum
 * scales.
 */
public class PhotoView extends ImageView {

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final GestureDetector mGestures;
    private boolean mZoomEnabled = true;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        setClickable(true);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapAt(e.getX(), e.getY());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mZoomEnabled || getDrawable() == null) {
                    return false;
                }
                float[] values = new float[9];
                mSuppMatrix.getValues(values);
                if (values[Matrix.MSCALE_X] > 1.01f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    public boolean isZoomEnabled() {
        return mZoomEnabled;
    }

    /** Shows the picture through this matrix (on top of the fit); false while there is no picture. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        if (getDrawable() == null) {
            return false;
        }
        // The matrix is used as given, while the library also corrects it so that the picture's
        // edges stay within the view.
        mSuppMatrix.set(finalMatrix);
        applyMatrix();
        return true;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        RectF rect = displayRect();
        if (rect != null) {
            return tapAt(rect.centerX(), rect.centerY());
        }
        return false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    private boolean tapAt(float x, float y) {
        RectF rect = displayRect();
        if (mPhotoTapListener == null || rect == null || !rect.contains(x, y)) {
            return false;
        }
        mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }

    /** Where the picture is drawn in the view, or null without a picture. */
    private RectF displayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect.width() > 0 && mDisplayRect.height() > 0 ? mDisplayRect : null;
    }

    /** Fits the picture inside the view, centred. */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || mBaseMatrix == null) {
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        mBaseMatrix.reset();
        if (viewWidth > 0 && viewHeight > 0 && width > 0 && height > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, width, height),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
