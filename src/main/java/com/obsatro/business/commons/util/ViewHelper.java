package com.obsatro.business.commons.util;

import android.annotation.SuppressLint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A utility class to simplify working with UI elements; it includes (lazy-loading) caching
 * of views and convenience methods for often-used actions.
 */
public final class ViewHelper {

    /** The view that contains all the UI elements for a certain screen (a fragment or activity) */
    public final View rootView;

    /** The HashMap that stores the views for quick retrieval */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    public ViewHelper(View rootView) {
        this.rootView = rootView;
    }

    //region Accessing UI elements
    /**
     * Finds and returns the view with the specified resource id.
     * Returns null if the screen contains no view with that id.
     *
     * @param viewId resource id of the view in the screen's layout
     * @return a reference to the view in the screen that matches the specified resource id
     */
    public final View findView(final int viewId) {
        // The int id is autoboxed to an Integer key. Ids not found are not cached, so they are
        // looked up again on every call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            if (view != null) {
                // Cached views stay tied to this rootView. A helper must not be reused after the
                // layout is inflated again.
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    public final String getText(int viewId) {
        EditText et = (EditText) findView(viewId);
        // A missing view gives NullPointerException, and a view that is not an EditText gives
        // ClassCastException. The same holds for the other accessors below.
        return et.getText().toString();
    }

    public final void setTextColor(int viewId, int textColor) {
        ((TextView) findView(viewId)).setTextColor(textColor);
    }

    public final void setText(int viewId, CharSequence charSequence) {
        ((TextView) findView(viewId)).setText(charSequence);
    }

    public final void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        findView(viewId).setOnClickListener(onClickListener);
    }

    /**
     * GONE frees the view's layout space, while makeInvisible keeps the space. Each id must exist,
     * or a NullPointerException stops the loop partway through.
     */
    public final void setGone(int ... ids) {
        for (int id : ids) {
            findView(id).setVisibility(View.GONE);
        }
    }

    public final void setVisible(int ... ids) {
        for (int id : ids) {
            findView(id).setVisibility(View.VISIBLE);
        }
    }

    public final void setInvisible(int ... ids) {
        for (int id : ids) {
            findView(id).setVisibility(View.INVISIBLE);
        }
    }

    public final void addTextWatcher(TextWatcher tw, int ... editTextIds) {
        for (int id : editTextIds) {
            ((EditText) findView(id)).addTextChangedListener(tw);
        }
    }

    public final void setBackground(int id, int res) {
        findView(id).setBackgroundResource(res);
    }
    //endregion
}
