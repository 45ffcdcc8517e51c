package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: its child views are the pages, one shown at a
 * time; choosing a page shows it at once and tells the page-change listener.
 */
public class ViewPager extends FrameLayout {

    private int currentItem;
    private OnPageChangeListener listener;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pages: this stand-in holds them itself, as its children. */
    public final ViewPager getAdapter() {
        return this;
    }

    /** The number of pages (asked of the adapter, which this stand-in is). */
    public final int getCount() {
        return getChildCount();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? View.VISIBLE : View.GONE);
        }
        // An unchanged item still fires here; the support class stays silent.
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public final void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Told of the pages' changes. */
    public interface OnPageChangeListener {

        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
