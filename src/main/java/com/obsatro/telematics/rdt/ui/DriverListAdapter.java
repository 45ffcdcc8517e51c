package com.obsatro.telematics.rdt.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.obsatro.business.commons.model.Driver;
import com.obsatro.telematics.rdt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the drivers list.
 */
public final class DriverListAdapter extends ArrayAdapter {
    /** All items of the list (resets on filter). */
    final List allItems;
    /** Visible items of the list (okay to reset filter). */
    List visibleItems;
    /** The activity to use in getView(). */
    private final Activity activity;
    /** The filter to use for the list view. */
    private DriverFilter filter = null;

    /**
     * Instantiates a new driver list adapter.
     *
     * @param activity
     *            the activity
     * @param items
     *            the items
     */
    public DriverListAdapter(Activity activity, List items) {
        super(activity, R.layout.list_driver_item, items);
        this.activity = activity;
        // The adapter keeps its own copies, so later changes to the caller's list do not affect
        // filtering.
        allItems = new ArrayList();
        allItems.addAll(items);
        visibleItems = new ArrayList();
        visibleItems.addAll(items);
    }

    /**
     * Sets new items to the list.
     *
     * @param items
     *            the new items
     */
    public final void setItems(List items) {
        // The full list, the visible list and ArrayAdapter's internal list must all be refilled
        // together. getView reads visibleItems while the base count comes from the internal list.
        // The base list may be the caller's own list, so it is refilled from the copy.
        synchronized (this.allItems) {
            this.allItems.clear();
            this.visibleItems.clear();
            this.allItems.addAll(items);
            this.visibleItems.addAll(items);
        }
        super.clear();
        for (final Iterator iter = this.allItems.iterator(); iter.hasNext();) {
            super.add(iter.next());
        }
        super.notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getFilter()
     */
    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            this.filter = new DriverFilter(this);
        }
        return this.filter;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (rowView == null) {
            final LayoutInflater inflater =
                    this.activity.getLayoutInflater();
            rowView =
                    inflater.inflate(R.layout.list_driver_item, parent, false);

            DriverViewHolder viewHolder = new DriverViewHolder();

            // Set view holder objects
            viewHolder.nameView =
                    (TextView) rowView.findViewById(R.id.driver_list_item_name);
            viewHolder.numberView =
                    (TextView) rowView
                            .findViewById(R.id.driver_list_item_number);

            rowView.setTag(viewHolder);
        }

        // Update view holder
        DriverViewHolder holder = (DriverViewHolder) rowView.getTag();
        // Reads from visibleItems rather than getItem, so it depends on visibleItems matching the
        // base list's contents.
        Driver item = (Driver) this.visibleItems.get(position);
        holder.nameView.setText(item.driverName);
        holder.numberView.setText(item.driverNo);

        return rowView;
    }
}
