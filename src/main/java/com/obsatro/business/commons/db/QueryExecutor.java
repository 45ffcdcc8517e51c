package com.obsatro.business.commons.db;

import android.database.Cursor;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.util.Closer;
import com.obsatro.business.commons.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Maps every row of a raw SQL result through the RowMapper.
 */
public class QueryExecutor {

	final private static String className = QueryExecutor.class.getName();
	final private DatabaseHelper database;
	final private RowMapper rowMapper;
        final private ColumnInfo[] columns;
        
	public QueryExecutor(DatabaseHelper database, RowMapper rowMapper, ColumnInfo ... columns) {
		this.database = database;
		this.rowMapper = rowMapper;
                this.columns = columns;
	}

	public Keyed mapRow(RowCursor c) {
		return (Keyed)rowMapper.map(c);
	}

	public final List queryList(String sql, String ... args) {
		new StringBuilder("executing '").append(sql).append("' with params <").append(StringUtils.join(args))
				.append(">, returning result as list");
		
		// Declared outside the try so the finally block can close it; it stays null if rawQuery
		// throws.
		RowCursor rowCursor = null;
		try {
			long start = System.nanoTime();
			Cursor cursor = database.getReadableDatabase().rawQuery(sql, args);
			long duration = System.nanoTime() - start;
			// Dividing by 1,000,000 turns nanoseconds into whole milliseconds, e.g. 2,500,000 ns
			// gives 2 ms.
			new StringBuilder("executing sql took ").append(duration / 1000000).append(" ms");

			start = System.nanoTime();
			List ts;
			rowCursor = new RowCursor(columns, cursor);
			ts = new LinkedList();
			while (rowCursor.cursor.moveToNext()) {
					final Keyed row = mapRow(rowCursor);
					ts.add(row);
			}
			duration = System.nanoTime() - start;
			new StringBuilder("mapping sql result to entities took ").append(duration / 1000000).append(" ms");
			
			return ts;
		} finally {
			Closer.closeQuietly(rowCursor);
		}
	}

	/**
	 * Returns the first mapped row or null. The whole result is still read and mapped.
	 */
	public final Keyed queryOne(String sql, String ... args) {
		final List found = queryList(sql, args);
		if (found.size() > 0) {
			return (Keyed)found.get(0);
		}
		return null;
	}
}
