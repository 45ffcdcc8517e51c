package com.obsatro.business.commons.db;

/**
 * Work run inside DatabaseHelper.runInTransaction.
 */
public interface TransactionBlock {
	/**
	 * @throws AppException a user-visible and log-able exception
	 */
	void execute();
}
