/*
 * Builds a horizontally scrolling row of tab buttons, one per page of a ViewPager's adapter, and
 * keeps the highlighted tab in step with the pager. Tabs are built only once both the pager and a
 * TabItemSource are set, in either order, and setViewPager also registers this view as the pager's
 * page change listener. Page selections, tab clicks through TabClickListener and layout changes
 * all go through selectTab. It marks the tab, scrolls to center it and passes the selection to an
 * optional outside listener, which also receives the pager's scroll events.
 */
package com.obsatro.telematics.commonsui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.obsatro.telematics.res.Dimens;
import com.obsatro.telematics.res.Drawables;
import com.obsatro.telematics.res.Layouts;

import java.util.ArrayList;
import java.util.List;

/**
 * This widget implements a horizontally scrollable row of tabs attached to a {@link ViewPager}.
 *
 */
public class TTTScrollableTabView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The view pager whose pages are selected by the tabs.
     */
    ViewPager viewPager;

    /**
     * Tab buttons in page order; the divider views are not in this list.
     */
    private List<View> tabViews;
    /**
     * Optional listener that gets every page event this view gets from the pager, plus an
     * onPageSelected each time selectTab runs, including after layout changes and clicks on the
     * current tab.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Only child of this scroll view; it holds tabs and dividers alternately, so tab k sits at
     * child index 2k.
     */
    private LinearLayout tabContainer;

    /**
     * These defaults apply only until the two-argument constructor reads the real sizes and color
     * from resources.
     */
    private int dividerWidth = 1;
    private int dividerMarginTop = 16;
    private int dividerMarginBottom = 16;
    private int dividerColor = 0xff787878;
    private TabItemSource tabItemAdapter;

    public TTTScrollableTabView(Context context) {
        // Passes null attributes so the full setup in the two-argument constructor still runs.
        this(context, null);
    }

    public TTTScrollableTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        dividerWidth = getResources().getDimensionPixelSize(
                Dimens.tabDividerWidth);
        dividerMarginTop = getResources().getDimensionPixelSize(
                Dimens.tabDividerMarginTop);
        dividerMarginBottom = getResources().getDimensionPixelSize(
                Dimens.tabDividerMarginBottom);
        dividerColor = getResources().getColor(Drawables.mid_grey);
        tabContainer = new LinearLayout(context);
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The container takes the same background drawable as this view.
        tabContainer.setBackgroundDrawable(getBackground());
        addView(tabContainer);
        tabViews = new ArrayList<View>();
    }

    private void populateTabs() {
        // Clearing first lets a later call, after a new pager or source is set, rebuild the row
        // without keeping old tabs.
        tabContainer.removeAllViews();
        tabViews.clear();

        // One tab per page of the adapter; tabs beyond the labels array keep the layout's
        // default text.
        final int tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            Button tabItem = (Button) tabItemAdapter.activity.getLayoutInflater().inflate(Layouts.tab_item, null);
            if (tabItemAdapter.labels != null && i < tabItemAdapter.labels.length) {
                tabItem.setText(tabItemAdapter.labels[i]);
            }
            tabItem.setFocusable(true);
            tabViews.add(tabItem);
            tabContainer.addView(tabItem);
            // Adjust for dividers.
            if (i != tabCount - 1) {
                // A divider follows every tab but the last, e.g. 3 pages give 5 children: tab,
                // divider, tab, divider, tab.
                View separator = getSeparator();
                tabContainer.addView(separator);
            }
            // Each listener keeps its own page index i.
            tabItem.setOnClickListener(new TabClickListener(this, i));
        }

        //Re-set selected tab.
        selectTab(viewPager.getCurrentItem());
    }

    final void selectTab(int position) {
        View selectedView = null;
        // Steps by two so only tabs are visited while which counts tab numbers; with 3 pages it
        // visits children 0, 2 and 4 as tabs 0, 1 and 2. A position with no tab leaves every tab
        // unselected and skips the scrolling.
        for (int which = 0, i = 0; i < tabContainer.getChildCount(); i += 2, which++) {
            View view = tabContainer.getChildAt(i);
            final boolean selected = which == position;
            view.setSelected(selected);
            if (selected) {
                selectedView = view;
            }
        }

        if (selectedView != null) {
            int selectedLeft = selectedView.getLeft();
            int selectedWidth = selectedView.getMeasuredWidth();
            // Lines up the tab's middle with this view's middle: a tab at left 300 with width 100
            // in a 400-wide view gives 300 - 200 + 50 = 150.
            int scrollX = selectedLeft - (getWidth() / 2) + (selectedWidth / 2);
            smoothScrollTo(scrollX, getScrollY());
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    private View getSeparator() {
        View separator = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dividerWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins shorten the full-height divider at its top and bottom.
        params.setMargins(0, dividerMarginTop, 0, dividerMarginBottom);
        separator.setLayoutParams(params);
        separator.setBackgroundColor(dividerColor);
        return separator;
    }

    @Override
    public final void onPageSelected(int position) {
        // The pager calls this after its page changes, so swipes and setCurrentItem both update
        // the highlighted tab.
        selectTab(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions and widths change with layout, so the selected tab is centered again using
        // the new values.
        if (changed) {
            //Re-set selected tab.
            selectTab(viewPager.getCurrentItem());
        }
    }

    /**
     * Sets the page change listener for tab-related events.
     *
     * @param pageChangeListener
     *            the listener object.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Initializes the associated {@link TabItemSource} and populates the set of available
     * tabs.
     *
     * @param tabItemAdapter
     *            the source of the tab items.
     */
    public void setTabItemAdapter(TabItemSource tabItemAdapter) {
        this.tabItemAdapter = tabItemAdapter;
        if (viewPager != null && this.tabItemAdapter != null) {
            populateTabs();
        }
    }

    /**
     * Initializes the associated view pager and, if available, initializes and populates tab views based on the associated
     * {@link TabItemSource}.
     *
     * @param viewPager
     *            the view pager to attach.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            // This takes the pager's single listener slot, so an outside listener must be given
            // through setPageChangeListener to still receive page events.
            this.viewPager.setOnPageChangeListener(this);
            if (this.tabItemAdapter != null) {
                populateTabs();
            }
        }
    }
}
