/*
 * Holds the text view of one single-row item, kept in the row's tag.
 */
package com.obsatro.telematics.rdt.ui;

import android.widget.TextView;

final class SingleRowHolder {
	public TextView nameView;
}
