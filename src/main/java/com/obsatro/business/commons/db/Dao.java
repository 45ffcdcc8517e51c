/*
 * Base for table access objects. Each instance registers itself with a DatabaseHelper so the
 * helper can create its table, and builds SQL by prefixing enum column names with the table name.
 * Reads go through a fresh QueryExecutor per call, which maps each row with rowMapper via a
 * RowCursor. Writes call the writable database directly with RowValues contents.
 */
package com.obsatro.business.commons.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.model.Keyed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Common traits for a DB-backed dao.
 */
public abstract class Dao {
	/**
	 * The single prefix/enum pairing handed to every QueryExecutor, so result columns can only be
	 * found through it.
	 */
	protected final ColumnInfo columns;
	public final DatabaseHelper database;

	protected final String tableName;
	private final String selectAll;
	public RowMapper rowMapper;

	public Dao(DatabaseHelper database, String tableName, RowMapper rowMapper, ColumnInfo columns) {
		this.database = database;
		this.tableName = tableName;
		this.rowMapper = rowMapper;
		this.columns = columns;
		// Registration must happen before the database is first created, or onCreate will not
		// build this table.
		this.database.daos.add(this);
		this.selectAll = selectFrom(tableName);
	}

	public final String columnName(Enum column) {
		return prefixColumn(tableName, column);
	}

	/**
	 * Executes a SELECT * FROM (tablename);
	 */
	public final List findAll() {
		return new QueryExecutor(database, rowMapper, columns).queryList(selectAll);
	}

	public abstract void createTable(SQLiteDatabase db);

	public final void update(RowValues values, String where, String... whereArgs) {
		// getValues reruns fillValues on every call, so it runs twice here; an empty set skips the
		// UPDATE.
		if (values.getValues().size() > 0) {
			database.getWritableDatabase().update(tableName, values.getValues(), where, whereArgs);
		}
	}

	public final void delete(String where, String ... whereArgs) {
		database.getWritableDatabase().delete(tableName, where, whereArgs);
	}

	/**
	 * Keeps non-null arguments in order, e.g. ("a", null, "b") gives ["a", "b"]; empty input gives
	 * an empty array.
	 */
	public static String[] nonNullArgs(String...args) {
		ArrayList<String> nonNullArgs = new ArrayList<String>();

		for (String s : args) {
			if(s != null) {
				nonNullArgs.add(s);
			}
		}

		return nonNullArgs.toArray(new String[nonNullArgs.size()]);
	}

	//======================================================= HELPERS

	public static String selectWhere(String tableName) {
		return selectFrom(tableName) + " WHERE ";
	}

	private static String selectFrom(String tableName) {
		return "SELECT * FROM " + tableName + " ";
	}

	public static String prefixColumn(String tableName, Enum column) {
		// Relies on the enum's toString, e.g. table "person" and AGE give "person_AGE".
		return tableName + "_" + column;
	}

	/**
	 * Inserts into the given table, not this dao's own; an empty list opens nothing.
	 */
	public final void insertAll(List values, String tableName) {
		if(values.size() > 0) {
			DatabaseUtils.InsertHelper inserter = new DatabaseUtils.InsertHelper(database.getWritableDatabase(), tableName);
			try {
				for (Iterator it = values.iterator(); it.hasNext();) {
					RowValues v = (RowValues)it.next();
					inserter.insert(v.getValues());
				}
			} finally {
				inserter.close();
			}
		}
	}

	/**
	 * where is passed as the complete SQL statement; returns the first mapped row or null.
	 */
	public final Keyed findOne(String where, String... whereArgs) {
		return new QueryExecutor(database, rowMapper, columns).queryOne(where, whereArgs);
	}

	public final List query(String sql, String ... args) {
		return new QueryExecutor(database, rowMapper, columns).queryList(sql, args);
	}

	public final void deleteAll() {
		database.getWritableDatabase().delete(tableName, null, null);
	}
}
