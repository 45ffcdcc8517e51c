package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's base view: a scroll view that calls its listener
 * when it is pulled down from the top.
 */
public class PullToRefreshBase extends ScrollView {

    /** Listener called when the view is pulled. */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    /** The loading header's drawable and last-updated label. */
    public static final class LoadingLayoutProxy {
        public Drawable loadingDrawable;
        public CharSequence lastUpdatedLabel;

        /**
         * Only stores the drawable. The library shows it in the pull header, and this stub draws
         * no header.
         */
        public void setLoadingDrawable(Drawable drawable) {
            loadingDrawable = drawable;
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
        }
    }

    /**
     * This stub uses a fixed pull of 100 pixels, whereas the library's threshold follows its
     * header's size.
     */
    private static final float PULL_DISTANCE = 100f;

    private final LoadingLayoutProxy loadingLayout = new LoadingLayoutProxy();
    private OnRefreshListener listener;
    private float downY = -1f;
    boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayout;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = getScrollY() == 0 ? event.getY() : -1f;
        } else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0
                && event.getY() - downY > PULL_DISTANCE && !refreshing) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        return super.onTouchEvent(event) || downY >= 0;
    }
}
