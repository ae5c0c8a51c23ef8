/*
 * Replacement for q.rorbin.badgeview.QBadgeView (BadgeView library): draws the badge number in a
 * red bubble at the top-right corner of the bound target view (in the target's overlay, so the
 * target stays where it is in its layout). 0 shows nothing, a negative number a dot, more than
 * 99 "99+". Called members only.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;
    private View mTarget;
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private final OnLayoutChangeListener mResize = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        // Offsets default to 1dp from the corner.
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        refresh();
        return this;
    }

    /** Draws the badge on this view from now on (instead of on a previous target). */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (mTarget != targetView) {
            unbind();
            mTarget = targetView;
            mTarget.addOnLayoutChangeListener(mResize);
            mDrawable.setBounds(0, 0, mTarget.getWidth(), mTarget.getHeight());
            mTarget.getOverlay().add(mDrawable);
        }
        refresh();
        return this;
    }

    /** Hides the badge (its number becomes 0). */
    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored: the badge just disappears, whereas the library plays a
        // burst animation when it is true.
        setBadgeNumber(0);
    }

    /** Takes the badge off its target and clears the number; bindTarget starts again. */
    public void reset() {
        unbind();
        mBadgeNumber = 0;
    }

    private void unbind() {
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mResize);
            mTarget.invalidate();
            mTarget = null;
        }
    }

    private void refresh() {
        mDrawable.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
    }

    private String text() {
        if (mBadgeNumber < 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /** The bubble, drawn in the target's overlay at its top-right corner. */
    private class BadgeDrawable extends Drawable {

        private final Paint mBubble = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        BadgeDrawable() {
            mBubble.setColor(0xFFE84E40);
            mText.setColor(Color.WHITE);
            mText.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mBadgeNumber == 0) {
                return;
            }
            String text = text();
            mText.setTextSize(sp(11));
            float height = text.isEmpty() ? dp(8) : mText.getFontSpacing() + dp(2);
            float width = text.isEmpty() ? height : Math.max(height, mText.measureText(text) + dp(8));
            float right = getBounds().right - mOffsetX;
            float top = getBounds().top + mOffsetY;
            mRect.set(right - width, top, right, top + height);
            if (mShowShadow) {
                mBubble.setShadowLayer(dp(1), 0, dp(0.5f), 0x33000000);
            } else {
                mBubble.clearShadowLayer();
            }
            canvas.drawRoundRect(mRect, height / 2, height / 2, mBubble);
            if (!text.isEmpty()) {
                Paint.FontMetrics metrics = mText.getFontMetrics();
                float baseline = mRect.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(text, mRect.centerX(), baseline, mText);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mBubble.setAlpha(alpha);
            mText.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mBubble.setColorFilter(colorFilter);
            mText.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
