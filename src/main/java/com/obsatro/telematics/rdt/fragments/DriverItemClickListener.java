/*
 * Item click handler for the driver list that reads the driver name shown in the tapped row and
 * hands it to the fragment's OnDriverSelectedListener.
 */
package com.obsatro.telematics.rdt.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obsatro.telematics.rdt.R;

final class DriverItemClickListener
    implements AdapterView.OnItemClickListener
{
    final DriverListFragment fragment;

    DriverItemClickListener(DriverListFragment driverlistfragment)
    {
        fragment = driverlistfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        TextView textview = (TextView)view.findViewById(R.id.driver_list_item_name);
        // The listener is left null when the host activity fails the cast in onAttach, and then a
        // tap does nothing.
        if(fragment.driverSelectedListener != null)
            fragment.driverSelectedListener.onDriverSelected(textview.getText().toString());
    }
}
