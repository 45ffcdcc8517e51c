/*
 * Fills each row of a list of Alert items, using the same holder pattern. A row view is inflated
 * once, its child views are cached in an InfringementViewHolder tag, and they are refilled for
 * each position. A row shows the alert's timestamp, its key as the description, and an icon picked
 * from the EventLevel stored in the alert's driver field.
 */
package com.obsatro.telematics.rdt.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatro.business.commons.model.EventLevel;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.support.Alert;
import com.obsatro.telematics.rdt.util.AppUtils;

import java.util.List;

/**
 * Adapter for the infringements list.
 */
public final class InfringementListAdapter extends ArrayAdapter {
    /** The activity to create the views for getView(). */
    private final Activity activity;
    /** The items on the list; used in getView(). */
    private List items = null;

    /**
     * Instantiates a new infringement list adapter.
     *
     * @param activity
     *            the activity to use
     * @param items
     *            the items
     */
    public InfringementListAdapter(Activity activity, List items) {
        // The base adapter and items receive the same list reference, so count and getView read
        // the same alerts.
        super(activity, R.layout.list_infringement_item, items);
        this.activity = activity;
        this.items = items;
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

        // Only a missing recycled view triggers inflation and view lookups. Otherwise the tag
        // already holds the holder.
        if (rowView == null) {
            final LayoutInflater inflater =
                    this.activity.getLayoutInflater();
            rowView =
                    inflater.inflate(
                            R.layout.list_infringement_item, parent, false);

            InfringementViewHolder viewHolder = new InfringementViewHolder();

            // Set view holder objects
            viewHolder.dateView =
                    (TextView) rowView.findViewById(R.id.infringement_date);
            viewHolder.descriptionView =
                    (TextView) rowView
                            .findViewById(R.id.infringement_description);
            viewHolder.iconView =
                    (ImageView) rowView.findViewById(R.id.infringement_icon);

            rowView.setTag(viewHolder);
        }

        // Update view holder
        final Alert item = (Alert) this.items.get(position);
        final InfringementViewHolder holder =
                (InfringementViewHolder) rowView.getTag();
        // The "HH:mm" part is a 24-hour clock, so this row needs no separate AM/PM view.
        holder.dateView.setText(AppUtils.formatTime(item.timestamp,
                "MMM dd, HH:mm"));
        // The alert's key string is shown as it is, without a resource lookup.
        holder.descriptionView.setText(item.key);

        final EventLevel infringementSeverity = item.driver;
        int resourceID;
        // Switching on an enum throws NullPointerException when the level is null.
        switch (infringementSeverity) {
            // INFORMATION maps to the minor icon, WARNING to serious, and ALARM to very serious.
            case INFORMATION:
                resourceID = R.drawable.ic_infringements_details_minor;
                break;
            case WARNING:
                resourceID = R.drawable.ic_infringements_details_serious;
                break;
            case ALARM:
                resourceID = R.drawable.ic_infringements_details_very_serious;
                break;
            // Any other level also gets the minor icon, so resourceID is always assigned before
            // use.
            default:
                resourceID = R.drawable.ic_infringements_details_minor;
                break;
        }
        holder.iconView.setImageResource(resourceID);

        return rowView;
    }
}
