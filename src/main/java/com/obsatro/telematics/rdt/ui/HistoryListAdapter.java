/*
 * Fills each row of a list of driver work records. getView inflates a row only when no recycled
 * view is given, caches its child views in a HistoryViewHolder stored as the row's tag, then fills
 * them from the record at that position. Each row shows a 1-based number, the start time split
 * into clock and AM/PM parts, the plate or object number, and the start address or a placeholder.
 * It also shows an icon and a label for the record's work state.
 */
package com.obsatro.telematics.rdt.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatro.business.commons.model.DriverWorkRecord;
import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.model.AccountType;
import com.obsatro.telematics.rdt.util.AppUtils;

import java.util.List;

/**
 * Adapter for the history list.
 */
public final class HistoryListAdapter extends ArrayAdapter {
    /** The activity to create the views for getView(). */
    private final Activity activity;
    /** The items on the list; used in getView(). */
    private List items = null;

    /**
     * Instantiates a new history list adapter.
     *
     * @param activity
     *            the activity to use
     * @param items
     *            the items
     */
    public HistoryListAdapter(Activity activity, List items) {
        // The same list reference goes to the base adapter and to items, so the base count and
        // getView index the caller's list.
        super(activity, R.layout.list_history_item, items);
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

        // A recycled row already carries its holder as a tag, so inflating and looking up child
        // views happen only once per row view.
        if (rowView == null) {
            final LayoutInflater inflater =
                    this.activity.getLayoutInflater();
            rowView =
                    inflater.inflate(R.layout.list_history_item, parent, false);

            HistoryViewHolder viewHolder = new HistoryViewHolder();

            // Set view holder objects
            viewHolder.numberView =
                    (TextView) rowView.findViewById(R.id.history_number);
            viewHolder.timeView =
                    (TextView) rowView.findViewById(R.id.history_time);
            viewHolder.amPmView =
                    (TextView) rowView.findViewById(R.id.history_time_am);
            viewHolder.plateView =
                    (TextView) rowView.findViewById(R.id.history_plate);
            viewHolder.addressView =
                    (TextView) rowView.findViewById(R.id.history_address);
            viewHolder.iconView =
                    (ImageView) rowView.findViewById(R.id.history_icon);
            viewHolder.stateView =
                    (TextView) rowView.findViewById(R.id.history_state);

            rowView.setTag(viewHolder);
        }

        // Update view holder
        final DriverWorkRecord item = (DriverWorkRecord) items.get(position);
        final HistoryViewHolder holder = (HistoryViewHolder) rowView.getTag();
        // Positions start at 0, so the first record is shown as "1".
        holder.numberView.setText(String.valueOf(position + 1));
        final String tmpTime = AppUtils.formatTime(item.startTimeInMs.longValue(), "hh:mm a");
        // With the "hh:mm a" pattern a time splits on the space into its clock part and marker,
        // e.g. "09:05 PM" gives "09:05" and "PM".
        final String[] tmpSplitAmPm = tmpTime.split(" ");
        holder.timeView.setText(tmpSplitAmPm[0]);
        if (tmpSplitAmPm.length > 1) {
            // Only the first letter is checked, in either case. Any marker not starting with a or
            // A is shown as PM.
            if (tmpSplitAmPm[1].startsWith("a") || tmpSplitAmPm[1].startsWith("A")) {
                holder.amPmView.setText("AM");
            } else {
                holder.amPmView.setText("PM");
            }
        }
        // The license plate is preferred, and the object number is used only when the plate is
        // null.
        holder.plateView.setText(item.objectLicensePlateNo != null
                ? item.objectLicensePlateNo
                : item.objectNo);
        String address = item.startPostext;
        // When StringUtils.hasText rejects the start address, the localized dLogNoAddr text is
        // shown instead.
        if (!StringUtils.hasText(address)) {
            address = this.activity.getString(R.string.dLogNoAddr);
        }
        holder.addressView.setText(address);

        // Get icon resource
        final int workState = AccountType.fromWorkState(item.workState);
        int resourceID = 0;
        if (workState == AccountType.DRIVING) {
            resourceID = R.drawable.ic_daily_log_details_driving;
        } else if (workState == AccountType.OTHER_WORK) {
            resourceID = R.drawable.ic_daily_log_details_other_work;
        } else if (workState == AccountType.AVAILABILITY) {
            resourceID = R.drawable.ic_daily_log_details_availability;
        } else if (workState == AccountType.REST_PERIOD) {
            resourceID = R.drawable.ic_daily_log_details_rest_period;
        } else {
            // Any state other than the four known ones gets 0 rather than a drawable id.
            resourceID = 0;
        }

        holder.iconView.setImageResource(resourceID);

        // Get state text resource
        int stateTextID;
        if (workState == AccountType.DRIVING) {
            stateTextID = R.string.driving;
        } else if (workState == AccountType.OTHER_WORK) {
            stateTextID = R.string.otherWork;
        } else if (workState == AccountType.AVAILABILITY) {
            stateTextID = R.string.availability;
        } else if (workState == AccountType.REST_PERIOD) {
            stateTextID = R.string.restPeriod;
        } else {
            // Unknown states get the noText string, keeping the label chain in the same order as
            // the icon chain.
            stateTextID = R.string.noText;
        }
        holder.stateView.setText(this.activity
                .getString(stateTextID));

        return rowView;
    }
}
