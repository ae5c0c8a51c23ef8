/*
 * Hosts a ViewPager that it builds itself; setPages swaps in the data and a new adapter whose page
 * views come from holders. Auto-turning is one Runnable posted on this view's queue, which reposts
 * itself after each turn. Each place that schedules it first removes any pending copy, so at most
 * one is queued. A touch down cancels it, and a touch release reschedules it once started is set.
 * Detaching cancels it, and attaching again reschedules it.
 */
package com.dorrivik.wujigou.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.view.banner.holder.LZHSHolderCreator;
import com.dorrivik.wujigou.view.banner.holder.LZHSViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged banner: one page per item, each made by a holder from the creator. After start() it
 * turns to the next page every delayed-time milliseconds (from the last back to the first) while
 * it is on screen and not touched; a tap on a page reports the page's position.
 */
public class LZHSBannerView<T> extends FrameLayout {

    /**
     * Receives taps on banner pages.
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final int DEFAULT_DELAY = 3000;

    private final ViewPager viewPager;
    private final List<T> pages = new ArrayList<>();
    private LZHSHolderCreator<? extends LZHSViewHolder<T>> holderCreator;
    private BannerPageClickListener bannerPageClickListener;
    private int delayedTime = DEFAULT_DELAY;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            // The count is read on every run. With 0 or 1 page the runnable returns without
            // reposting, so turning stays stopped until start, a touch release or a reattach posts
            // it again.
            if (started && count > 1) {
                // With 3 pages the order is 0, 1, 2, then 0 again.
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Forward steps scroll smoothly. The wrap to page 0 jumps instead of sliding back
                // across every page.
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(this, delayedTime);
            }
        }
    };

    public LZHSBannerView(@NonNull Context context) {
        this(context, null);
    }

    public LZHSBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LZHSBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // ViewPager saves and restores its current page only when it has an id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.bannerPageClickListener = listener;
    }

    /**
     * Milliseconds each page stays before the next one.
     */
    public void setDelayedTime(int delayedTime) {
        // Zero or a negative value falls back to 3000 ms. A post already queued keeps its old
        // delay.
        this.delayedTime = delayedTime > 0 ? delayedTime : DEFAULT_DELAY;
    }

    /**
     * Shows pages (copied) from the first one, each built by a holder from creator.
     */
    public void setPages(List<T> data, LZHSHolderCreator<? extends LZHSViewHolder<T>> creator) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        holderCreator = creator;
        // A fresh adapter makes the pager rebuild every page from the new list and creator.
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Starts turning the pages; with a single page nothing turns.
     */
    public void start() {
        started = true;
        // Removing first keeps a repeated start from queuing a second runnable, which would turn
        // pages twice as often.
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayedTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // While a finger is down the banner does not turn. After release the full delay starts
            // over.
            removeCallbacks(turnPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, delayedTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // started survives a detach, so the turn loop resumes after the view comes back on screen.
        if (started) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, delayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page instance gets a new holder and view. The pager keeps only pages near the
            // current one, so a page that returns is built again. setPages must have set
            // holderCreator before this runs.
            LZHSViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            // The position is captured per page view, so the listener gets the adapter index of
            // the tapped page.
            view.setOnClickListener(v -> {
                if (bannerPageClickListener != null) {
                    bannerPageClickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view returned by instantiateItem, which is why isViewFromObject
            // compares identity.
            container.removeView((View) object);
        }
    }
}
