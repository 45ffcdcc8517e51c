package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the pull-to-refresh library's scroll view. */
public class PullToRefreshScrollView extends PullToRefreshBase {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
