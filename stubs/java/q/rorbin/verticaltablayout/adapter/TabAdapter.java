/*
 * Replacement for q.rorbin.verticaltablayout.adapter.TabAdapter (VerticalTabLayout library): what
 * each tab shows; implemented by the ViewPager's adapter. Called members only.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** The tab's background colour while it is not selected. */
    int getBackground(int position);
}
