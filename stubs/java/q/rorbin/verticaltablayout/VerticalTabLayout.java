/*
 * Replacement for q.rorbin.verticaltablayout.VerticalTabLayout (VerticalTabLayout library): a
 * vertical, scrolling column of tabs built in code (no resources; the in-tree R of this package
 * is left alone) from the ViewPager's adapter (TabAdapter: title, colours, icon, badge,
 * background; any other PagerAdapter: its page titles). Tapping a tab shows its page; paging
 * selects the tab, which gets a white background, its selected colours and a bar on its left.
 * Called members only.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per page of the pager's adapter; the two stay in step from now on. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager == null) {
            populate();
            return;
        }
        if (mPagerAdapter == null) {
            throw new IllegalStateException("ViewPager does not have a PagerAdapter set");
        }
        mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        viewPager.addOnPageChangeListener(mPageListener);
        populate();
    }

    private void populate() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(getContext(), i);
            mTabs.add(tab);
            mTabStrip.addView(tab.view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
        }
        int current = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        select(Math.min(current, Math.max(count - 1, 0)));
    }

    private void select(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        for (Tab tab : mTabs) {
            tab.show(tab.position == position);
        }
        final View selected = mTabs.get(position).view;
        post(new Runnable() {
            @Override
            public void run() {
                int top = selected.getTop();
                int bottom = selected.getBottom();
                if (top < getScrollY()) {
                    smoothScrollTo(0, top);
                } else if (bottom > getScrollY() + getHeight()) {
                    smoothScrollTo(0, bottom - getHeight());
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One row: the selection bar, the icon and the title. */
    private class Tab {
        final int position;
        final LinearLayout view;
        final View bar;
        final ImageView icon;
        final TextView title;
        final ITabView.TabTitle titleSpec;
        final ITabView.TabIcon iconSpec;
        final int background;

        Tab(Context context, final int position) {
            this.position = position;
            TabAdapter tabs = mPagerAdapter instanceof TabAdapter ? (TabAdapter) mPagerAdapter : null;
            ITabView.TabTitle spec = tabs == null ? null : tabs.getTitle(position);
            if (spec == null) {
                CharSequence pageTitle = mPagerAdapter.getPageTitle(position);
                spec = new ITabView.TabTitle.Builder()
                        .setContent(pageTitle == null ? "" : pageTitle.toString()).build();
            }
            titleSpec = spec;
            iconSpec = tabs == null ? null : tabs.getIcon(position);
            background = tabs == null ? Color.TRANSPARENT : tabs.getBackground(position);

            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setClickable(true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                    select(position);
                }
            });

            bar = new View(context);
            view.addView(bar, new LinearLayout.LayoutParams(dp(3), LinearLayout.LayoutParams.MATCH_PARENT));

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            view.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

            icon = new ImageView(context);
            if (iconSpec != null) {
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(20), dp(20));
                iconParams.rightMargin = dp(4);
                content.addView(icon, iconParams);
            }

            title = new TextView(context);
            title.setText(titleSpec.getContent());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSpec.getTextSize());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            content.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ITabView.TabBadge badge = tabs == null ? null : tabs.getBadge(position);
            if (badge != null && badge.getNumber() != 0) {
                new QBadgeView(context).setBadgeNumber(badge.getNumber()).bindTarget(title);
            }
        }

        void show(boolean selected) {
            view.setSelected(selected);
            view.setBackgroundColor(selected ? Color.WHITE : background);
            bar.setBackgroundColor(selected ? titleSpec.getSelectedColor() : Color.TRANSPARENT);
            title.setTextColor(selected ? titleSpec.getSelectedColor() : titleSpec.getNormalColor());
            if (iconSpec != null) {
                int res = selected ? iconSpec.getSelectedIcon() : iconSpec.getNormalIcon();
                if (res != 0) {
                    icon.setImageResource(res);
                } else {
                    icon.setImageDrawable(null);
                }
            }
        }
    }
}
