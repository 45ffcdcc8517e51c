/*
 * Opens the SQLite database at schema version 1 and, on first creation, asks every registered Dao
 * to create its table. runInTransaction runs a block in one transaction, committing only if the
 * block returns normally.
 */
package com.obsatro.business.commons.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.ErrorCode;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper implements Closeable {

	/**
	 * Filled by the Dao constructor; the order here is the table creation order.
	 */
	List<Dao> daos = new ArrayList<Dao>();

	public DatabaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Dao dao : daos) {
			dao.createTable(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int prevVersion, int newVersion) {
		// upgrades are not implemented
	}

	public final void runInTransaction(TransactionBlock unit) {
		try {
			SQLiteDatabase wdb = getWritableDatabase();
			try {
				// the block may throw AppException without declaring it
				if (false) {
					throw (AppException) null;
				}
				wdb.beginTransaction();
				unit.execute();
				wdb.setTransactionSuccessful();
			} catch(AppException e) {
				throw e;
			} catch(Exception e) {
				throw new AppException(ErrorCode.DATABASE_ERROR, "unexpected exception occured while accessing database", e);
			} finally {
				// Ending without setTransactionSuccessful rolls back, so any exception from the
				// block undoes its writes.
				wdb.endTransaction();
			}
		} catch (Throwable thrown) {
			// Rethrows anything, checked exceptions included, unchanged and undeclared; other
			// Exceptions were already wrapped above.
			throw rethrowUnchecked(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
