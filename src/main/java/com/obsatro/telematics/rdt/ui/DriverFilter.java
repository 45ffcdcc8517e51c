/*
 * Narrows the driver adapter's rows to those matching typed text. performFiltering runs off the UI
 * thread and keeps each driver whose name or number starts with the lowercased text, ignoring
 * case. It reads the adapter's full list under a lock on that list. publishResults then swaps the
 * result in as the visible list and refills the adapter's base list from it. An empty text gives
 * back a copy of every item.
 */
package com.obsatro.telematics.rdt.ui;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.obsatro.business.commons.model.Driver;

import java.util.ArrayList;

/**
 * Filter for the drivers list.
 */
final class DriverFilter extends Filter {
    /**
     * Package-private access lets the filter read allItems and replace visibleItems directly, with
     * no accessors.
     */
    final DriverListAdapter adapter;

    /**
     * Instantiates a new driver filter.
     *
     * @param adapter
     *            the adapter
     */
    DriverFilter(DriverListAdapter adapter) {
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected final FilterResults performFiltering(CharSequence filter) {
        // The text is lowercased once, so each comparison only lowercases the driver's field. For
        // example, "AB" matches the name "Abel" and the number "ab12".
        filter = filter.toString().toLowerCase();
        FilterResults result = new FilterResults();

        if (filter.toString().length() > 0) {
            final ArrayList filteredItems = new ArrayList();
            // setItems refills the list on the UI thread; this runs on the filter's thread.
            synchronized (adapter.allItems) {
                for (int i = 0, l = adapter.allItems.size(); i < l; i++) {
                    Driver d = (Driver) adapter.allItems.get(i);
                    // && binds tighter than ||, so a driver matches if either non-null field
                    // starts with the text. A driver whose name and number are both null never
                    // matches.
                    if (d.driverName != null
                            && d.driverName.toLowerCase().startsWith(
                            filter.toString())
                            || d.driverNo != null
                            && d.driverNo.toLowerCase().startsWith(
                            filter.toString())) {
                        filteredItems.add(d);
                    }
                }
            }
            result.count = filteredItems.size();
            result.values = filteredItems;
        } else {
            synchronized (adapter.allItems) {
                // Copy, so the visible items never share the list of all items
                result.values = new ArrayList(adapter.allItems);
                result.count = adapter.allItems.size();
            }
        }
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Filter#publishResults(java.lang.CharSequence,
     * android.widget.Filter.FilterResults)
     */
    @Override
    protected final void publishResults(CharSequence constraint,
                                        FilterResults results) {
        // The result list is a fresh list in both branches, so clearing the base list next cannot
        // empty visibleItems. Setting it first keeps getView and the base count reading the same
        // rows once they are re-added.
        adapter.visibleItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
        adapter.clear();
        for (int i = 0, l = adapter.visibleItems.size(); i < l; i++) {
            adapter.add(adapter.visibleItems.get(i));
        }
        adapter.notifyDataSetInvalidated();
    }

}
