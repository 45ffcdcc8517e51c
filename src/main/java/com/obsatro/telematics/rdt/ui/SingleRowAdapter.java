/*
 * Shows a list of strings, one text view per row, inflating list_single_row_item only when no
 * recycled row is supplied and caching the text view in a SingleRowHolder tag.
 */
package com.obsatro.telematics.rdt.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obsatro.telematics.rdt.R;

import java.util.List;

public final class SingleRowAdapter extends ArrayAdapter {

	private final Activity activity;
	@SuppressWarnings("rawtypes")
	private List items = null;

	public SingleRowAdapter(final Activity activity, final List<String> items) {
		super(activity, R.layout.list_single_row_item, items);
		this.activity = activity;
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View rowView = convertView;
		// Only fresh rows are inflated; recycled rows already carry their holder, so the view
		// lookup runs once per row view.
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate(R.layout.list_single_row_item, parent, false);
			SingleRowHolder viewHolder = new SingleRowHolder();
			viewHolder.nameView = (TextView) rowView.findViewById(R.id.single_row_name);
			rowView.setTag(viewHolder);
		}

		SingleRowHolder holder = (SingleRowHolder) rowView.getTag();
		// Each element is cast to CharSequence, so the list must hold text such as the Strings the
		// constructor takes.
		holder.nameView.setText((CharSequence) items.get(position));
		return rowView;

	}
}
