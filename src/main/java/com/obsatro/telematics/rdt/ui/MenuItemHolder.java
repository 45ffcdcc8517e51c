/*
 * Holds one menu row's child views, stored as that row's tag.
 */
package com.obsatro.telematics.rdt.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView bubbleView;
}
