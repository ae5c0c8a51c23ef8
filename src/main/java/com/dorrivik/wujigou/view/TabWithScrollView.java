package com.dorrivik.wujigou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose sections are tied to the tabs of a TabLayout: tab i belongs to anchor view
 * i. Picking a tab scrolls its anchor to the top; scrolling by hand selects the tab of the last
 * anchor that has reached the top. Every scroll is also reported to the scroll callback.
 */
public class TabWithScrollView extends NestedScrollView {

    /**
     * Receives every scroll change of the view.
     */
    public interface OnScrollCallback {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private final List<View> anchorList = new ArrayList<>();
    private TabLayout tabLayout;
    private OnScrollCallback onScrollCallback;
    /**
     * Set while the scroll started by a tab pick runs (until the next touch on this view), so
     * passing other sections does not move the tab selection.
     */
    private boolean scrollingFromTab;
    /**
     * Set while this view itself selects a tab, so that selection does not scroll again.
     */
    private boolean selectingFromScroll;

    public TabWithScrollView(Context context) {
        super(context);
    }

    public TabWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The section views, in tab order; each must sit inside this scroll view.
     */
    public void setAnchorList(List<View> anchors) {
        anchorList.clear();
        if (anchors != null) {
            anchorList.addAll(anchors);
        }
    }

    public void setOnScrollCallback(OnScrollCallback callback) {
        this.onScrollCallback = callback;
    }

    /**
     * Links the tabs (already added) with the anchors.
     */
    public void setupWithTabLayout(TabLayout tabs) {
        this.tabLayout = tabs;
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToAnchor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToAnchor(tab.getPosition());
            }
        });
    }

    private void scrollToAnchor(int position) {
        if (selectingFromScroll || position < 0 || position >= anchorList.size()) {
            return;
        }
        scrollingFromTab = true;
        smoothScrollTo(0, offsetInContent(anchorList.get(position)));
    }

    /**
     * The anchor's top relative to the scrolled content, through any layouts between them.
     */
    private int offsetInContent(View anchor) {
        int top = 0;
        View view = anchor;
        while (view != null && view != this) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            if (parent == this) {
                break;
            }
            view = parent instanceof View ? (View) parent : null;
        }
        return top - (getChildCount() > 0 ? getChildAt(0).getTop() : 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollCallback != null) {
            onScrollCallback.onScrollChanged(l, t, oldl, oldt);
        }
        if (!scrollingFromTab && tabLayout != null && !anchorList.isEmpty()) {
            int selected = 0;
            for (int i = 0; i < anchorList.size(); i++) {
                if (offsetInContent(anchorList.get(i)) <= t + 1) {
                    selected = i;
                }
            }
            TabLayout.Tab tab = tabLayout.getTabAt(selected);
            if (tab != null && !tab.isSelected()) {
                selectingFromScroll = true;
                tab.select();
                selectingFromScroll = false;
            }
        }
    }

    /**
     * A touch on the content hands the tab selection back to the scroll position.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrollingFromTab = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
