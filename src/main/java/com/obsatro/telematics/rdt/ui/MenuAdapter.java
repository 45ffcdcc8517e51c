/*
 * Fills each menu row from a MenuItem, inflating list_menu_item only when no recycled row is given
 * and caching its views in a MenuItemHolder tag. The public title and counts are set from outside
 * and read on every getView call, so changes show only when rows are redrawn. Row 0 may show the
 * title instead of its item's name.
 */
package com.obsatro.telematics.rdt.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatro.business.commons.util.StringUtils;
import com.obsatro.telematics.commonsui.template.TemplateFormatter;
import com.obsatro.telematics.rdt.R;
import com.obsatro.telematics.rdt.util.MenuItem;

import java.util.List;

/**
 * Adapter for the rows of the menu list, showing name, icon and count bubble.
 * 
 */
public final class MenuAdapter extends ArrayAdapter<MenuItem> {

	private final Activity activity;
	@SuppressWarnings("rawtypes")
	private List items = null;

	/**
	 * Shown in row 0 when not blank; otherwise that row falls back to its item's name.
	 */
	public String title = null;
	/**
	 * Count for the EXCEPTIONS bubble, which is hidden at zero or below.
	 */
	public int exceptionCount = 0;
	public int infringementCount = 0;
	
	public MenuAdapter(final Activity activity, final List<MenuItem> items) {
		super(activity, R.layout.list_menu_item, items);
		this.activity = activity;
		this.items = items;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View rowView = convertView;
		int bubbleVisibility = View.INVISIBLE;
		
		// A null convertView means there is no row to recycle, so one is inflated with its views
		// cached in the tag; recycled rows reuse that holder.
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate(R.layout.list_menu_item, parent, false);
			MenuItemHolder viewHolder = new MenuItemHolder();
			viewHolder.nameView = (TextView) rowView.findViewById(R.id.menu_item_name);
			viewHolder.iconView = (ImageView) rowView.findViewById(R.id.menu_item_icon);
			viewHolder.bubbleView = (TextView) rowView.findViewById(R.id.menu_item_bubble);
			rowView.setTag(viewHolder);
		}

		MenuItemHolder holder = (MenuItemHolder) rowView.getTag();
		String menuItemString = null;
		MenuItem menuItem = (MenuItem) items.get(position);
		
		// Position 0 shows the title, or its own item's name while the title is blank.
		switch(position) {
			case 0:
				// The first item of the menu presents user specific data
				if (StringUtils.isNotBlank(title)) {
					holder.nameView.setText(title);
				} else {
					holder.nameView.setText(menuItem.name);
				}
				holder.iconView.setImageResource(((MenuItem) items.get(0)).icon);
				break;
				
			default:
				if (menuItem == MenuItem.GUIDE) {
					// When menu item is 'GUIDE', 
					// appName is passed as parameter to format string
					final String appName = activity.getString(R.string.app_name);
					// Fills the appName placeholder in the item's text with the app_name string.
					menuItemString = TemplateFormatter.of(activity.getString(menuItem.name))
							.bind("appName", appName).format();
				} else {
					menuItemString = activity.getString(menuItem.name);
				}
				holder.nameView.setText(menuItemString);
				holder.iconView.setImageResource(((MenuItem) items.get(position)).icon);
		}

		// Every branch sets the bubble's visibility because recycled rows keep their old state;
		// e.g. exceptionCount 3 shows "3", while 0 sets "0" but hides it.
		if (menuItem == MenuItem.EXCEPTIONS) {
			holder.bubbleView.setText(String.valueOf(exceptionCount));
			holder.bubbleView.setVisibility(exceptionCount > 0 ? View.VISIBLE : View.INVISIBLE);
		} else if (menuItem == MenuItem.INFRINGEMENTS) {
			holder.bubbleView.setText(String.valueOf(infringementCount));
			holder.bubbleView.setVisibility(infringementCount > 0 ? View.VISIBLE : View.INVISIBLE);
		} else {
			holder.bubbleView.setVisibility(bubbleVisibility);
		}

		return rowView;

	}
}
