/*
 * Collects one row's column values for insert or update. Subclasses implement fillValues with the
 * put helpers, and getValues runs it before returning the shared ContentValues. Column keys are
 * the table name joined to the enum constant, matching Dao.prefixColumn.
 */
package com.obsatro.business.commons.db;

import android.content.ContentValues;

import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.util.StringUtils;

public abstract class RowValues {

	public ContentValues values = new ContentValues();

	private final String tableName;

	public RowValues(String tableName) {
		this.tableName = tableName;
	}

	protected abstract void fillValues();

	public final ContentValues getValues() {
		// Runs on every call and writes into the same ContentValues, so repeated calls overwrite
		// the same keys.
		fillValues();
		return values;
	}

	//======================================================= HELPERS

	public final String columnName(Enum column) {
		return Dao.prefixColumn(tableName, column);
	}

	public final void putString(Enum column, String val) {
		// Values that isNonEmpty rejects are stored as SQL NULL.
		if (StringUtils.isNonEmpty(val)) {
			values.put(columnName(column), val);
		} else {
			values.putNull(columnName(column));
		}
	}

	public final void putModel(Enum column, Keyed model) {
		// Stores the model's key, not the model; a null model or a key that isNotBlank rejects
		// becomes NULL.
		if(model != null) {
			final String key = model.getKey();
			if(StringUtils.isNotBlank(key)) {
				values.put(columnName(column), key);
				return;
			}
		}
		values.putNull(columnName(column));
	}

	public final void putBoolean(Enum column, Boolean val) {
		if(val != null) {
			// Booleans are stored as 1 or 0.
			values.put(columnName(column), val.booleanValue() ? 1 : 0);
		} else {
			values.putNull(columnName(column));
		}
	}

	public final void putInteger(Enum column, Integer val) {
		if (val != null) {
			values.put(columnName(column), val);
		} else {
			values.putNull(columnName(column));
		}
	}

	public final void putLong(Enum column, Long val) {
		if (val != null) {
			values.put(columnName(column), val);
		} else {
			values.putNull(columnName(column));
		}
	}

	/**
	 * The overloads below dispatch on argument type, not method name, e.g. putLong(column,
	 * Boolean.TRUE) stores 1.
	 */
	public final void putLong(Enum column, Integer val) {
		putInteger(column, val);
	}

	public final void putLong(Enum column, Boolean val) {
		putBoolean(column, val);
	}

	public final void putLong(Enum column, Keyed model) {
		putModel(column, model);
	}

	public final void putInteger(Enum column, Long val) {
		putLong(column, val);
	}

	public final void putInteger(Enum column, Keyed model) {
		putModel(column, model);
	}

	public final void putBoolean(Enum column, Keyed model) {
		putModel(column, model);
	}

	public final void putString(Enum column, Keyed model) {
		putModel(column, model);
	}
}
