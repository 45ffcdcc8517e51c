package com.obsatro.business.commons.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.ErrorCode;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Schema version is fixed at 1, so onUpgrade never runs and tables are only created on a fresh
 * database.
 */
public class DatabaseHelper extends SQLiteOpenHelper implements Closeable {

	private static final String className = DatabaseHelper.class.getName();

	private static final String[] reservedTables = new String[]{"sqlite_sequence", "android_metadata"};
	List daos = new ArrayList();

	public DatabaseHelper(Context context, String databaseName) {
		super(context, databaseName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the tables of every dao registered so far, in registration order.
		for (Iterator it = daos.iterator(); it.hasNext();) {
			Dao dao = (Dao)it.next();
			new StringBuilder("running onCreate for DAO '").append(dao.getClass().getSimpleName()).append("'...");
			dao.createTable(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int prevVersion, int newVersion) {
		for (Iterator it = daos.iterator(); it.hasNext();) {
			Dao dao = (Dao)it.next();
			new StringBuilder("running onUpgrade for DAO '").append(dao.getClass().getSimpleName()).append("'...");
			// upgrades are not implemented
		}
	}

	/**
	 * The transaction is committed only if the block returns normally. Otherwise endTransaction
	 * rolls it back. AppException passes through unchanged, and any other Exception is wrapped in
	 * a DATABASE_ERROR AppException.
	 */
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
				wdb.endTransaction();
			}
		} catch (Throwable thrown) {
			// Errors thrown by the transaction itself are rethrown as they are, without being
			// wrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
