/*
 * Replacement for com.youth.banner.Banner (banner 1.4.x API): pages the given images, each loaded
 * into an ImageView by the given ImageLoader, in a ViewPager; turns the page every delay while
 * auto-play is on and the view is attached; shows a page indicator (dots, or "n/total" for
 * NUM_INDICATOR) at the given gravity; reports taps with the image's position. Called members
 * only.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final TextView mNumber;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mStyle = CIRCLE_INDICATOR;
    private int mGravity = BannerConfig.CENTER;
    private boolean mAttached;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1 && mAutoPlay && mAttached) {
                // After the last image this scrolls back to the first across every page in
                // between, whereas the library's banner wraps around seamlessly through extra
                // pages at each end.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mNumber = new TextView(context);
        mNumber.setTextColor(Color.WHITE);
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mNumber.setBackgroundColor(0x66000000);
        int padding = dp(6);
        mNumber.setPadding(padding, padding / 3, padding, padding / 3);
        addView(mNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** 1: dots, 2 (BannerConfig.NUM_INDICATOR): "n/total". */
    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    /** 5: bottom left, 6 (BannerConfig.CENTER): bottom centre, 7 (BannerConfig.RIGHT): bottom right. */
    public Banner setIndicatorGravity(int type) {
        mGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the images given so far and starts turning them. */
    public Banner start() {
        removeCallbacks(mTurn);
        mPager.setAdapter(new ImagePages(new ArrayList<>(mImages)));
        buildIndicator();
        showIndicator(0);
        if (mAttached) {
            postDelayed(mTurn, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        removeCallbacks(mTurn);
        postDelayed(mTurn, mDelayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        int gravity = Gravity.BOTTOM | (mGravity == LEFT ? Gravity.LEFT
                : mGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        int margin = dp(8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(margin, margin, margin, margin);
        mDots.setLayoutParams(params);
        mNumber.setLayoutParams(new LayoutParams(params));
        mDots.removeAllViews();
        int count = mImages.size();
        boolean numbers = mStyle == BannerConfig.NUM_INDICATOR;
        mNumber.setVisibility(numbers && count > 0 ? VISIBLE : GONE);
        // Any style other than 1 and 2 hides both the dots and the number here; the library's
        // other styles also show an indicator, along with a title line.
        mDots.setVisibility(mStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        if (mStyle == CIRCLE_INDICATOR) {
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.setMargins(dp(3), 0, dp(3), 0);
                mDots.addView(dot, dotParams);
            }
        }
    }

    private void showIndicator(int position) {
        int count = mImages.size();
        mNumber.setText(count == 0 ? "" : (position + 1) + "/" + count);
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mDots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One ImageView per image, filled by the app's ImageLoader. */
    private class ImagePages extends PagerAdapter {

        private final List<Object> mItems;

        ImagePages(List<Object> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(container.getContext(), mItems.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
