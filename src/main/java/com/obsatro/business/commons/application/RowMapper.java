package com.obsatro.business.commons.application;

/**
 * Turns one row into a model object, or null when the row holds none.
 */
public interface RowMapper {

    /**
     * ServiceClient keeps only results that are Keyed, so null and other objects drop out.
     */
    Object map(RowReader row);
}
