/*
 * Pairs a column-name prefix with an enum class; RowCursor joins them as prefix_CONSTANT.
 */
package com.obsatro.business.commons.db;

public final class ColumnInfo {

    public final String name;
    public final Class type;

    public ColumnInfo(String name, Class type) {
        this.name = name;
        this.type = type;
    }
}
