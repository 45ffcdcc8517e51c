/*
 * Runs raw SQL on the readable database and turns each result row into a Keyed object through the
 * RowMapper, reading columns via a RowCursor.
 */
package com.obsatro.business.commons.db;

import android.database.Cursor;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.util.Closer;

import java.util.LinkedList;
import java.util.List;

public class QueryExecutor {

	final private DatabaseHelper database;
	final private RowMapper rowMapper;
        final private ColumnInfo[] columns;
        
	public QueryExecutor(DatabaseHelper database, RowMapper rowMapper, ColumnInfo ... columns) {
		this.database = database;
		this.rowMapper = rowMapper;
                this.columns = columns;
	}

	public Keyed mapRow(RowCursor c) {
		// Throws ClassCastException if the mapper returns a non-Keyed object.
		return (Keyed)rowMapper.map(c);
	}

	public final List queryList(String sql, String ... args) {
		RowCursor rowCursor = null;
		try {
			// The cursor is wrapped at once so the finally block closes it even if mapping fails.
			Cursor cursor = database.getReadableDatabase().rawQuery(sql, args);
			rowCursor = new RowCursor(columns, cursor);
			List ts = new LinkedList();
			while (rowCursor.cursor.moveToNext()) {
					final Keyed row = mapRow(rowCursor);
					ts.add(row);
			}
			return ts;
		} finally {
			Closer.closeQuietly(rowCursor);
		}
	}

	/**
	 * Maps all rows, then returns the first, or null when none match.
	 */
	public final Keyed queryOne(String sql, String ... args) {
		final List found = queryList(sql, args);
		if (found.size() > 0) {
			return (Keyed)found.get(0);
		}
		return null;
	}
}
