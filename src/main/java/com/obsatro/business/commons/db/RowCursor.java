/*
 * Reads typed values from an Android Cursor by enum constant. It finds the column named
 * prefix_CONSTANT, taking the prefix from the ColumnInfo whose enum class matches the constant's
 * class.
 */
package com.obsatro.business.commons.db;

import android.database.Cursor;

import com.obsatro.business.commons.application.RowReader;

import java.util.HashMap;

/**
 * RowReader implementation based on Android SQLite Cursor,
 * caches column indexes
 */
public final class RowCursor extends RowReader {
    final Cursor cursor;
    private final ColumnInfo[] columnMappings;
    /**
     * Lives as long as one cursor, so each constant's index is looked up once per query.
     */
    private final HashMap<Enum, Integer> columnIndexCache = new HashMap<Enum, Integer>();

    public RowCursor(ColumnInfo[] columnMappings, Cursor cursor) {
        this.cursor = cursor;
        this.columnMappings = columnMappings;
    }

    private int columnIndex(Enum propName) {
        Integer cachedIndex = columnIndexCache.get(propName);
        if (cachedIndex == null) {
            for(ColumnInfo columnMapping:columnMappings) {
                if(columnMapping.type == propName.getClass()) {
                    // E.g. prefix "person" and constant AGE look up "person_AGE"; getColumnIndex
                    // gives -1 when the column is absent, and -1 is cached too.
                    cachedIndex = cursor.getColumnIndex(columnMapping.name + "_" + propName);
                    columnIndexCache.put(propName, cachedIndex);
                    break;
                }
            }
        }

        return cachedIndex;
    }

    @Override
    public final String getString(Enum propName) {
        return isNull(propName) ? null : cursor.getString(columnIndex(propName));
    }

    @Override
    public final Integer getInteger(Enum propName) {
        return isNull(propName) ? null : cursor.getInt(columnIndex(propName));
    }

    @Override
    public final Long getLong(Enum propName) {
        return isNull(propName) ? null : cursor.getLong(columnIndex(propName));
    }

    @Override
    public final void close() {
        cursor.close();
    }

    @Override
    public final boolean isNull(Enum propName) {
        int idx = columnIndex(propName);
        // A missing column counts as null, so the getters return null instead of reading index -1.
        return idx == -1 || cursor.isNull(idx);
    }
}
