package com.obsatro.business.commons.application;

import com.obsatro.business.commons.model.GeoLocation;
import com.obsatro.business.commons.util.EnumUtils;

import java.io.Closeable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One row of a result, read by the column enum constants; a column that is absent reads as null.
 */
public abstract class RowReader implements Closeable {

    /** Format of the time columns that come without their milliseconds, in UTC. */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The format of {@link #TIME_FORMAT}, in UTC. */
    public static SimpleDateFormat timeFormat() {
        // A new instance is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the text independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public abstract String getString(Enum column);

    public abstract Integer getInteger(Enum column);

    public abstract Long getLong(Enum column);

    public abstract boolean isNull(Enum column);

    public abstract void close();

    /** "1" and "true" are true. */
    public final Boolean getBoolean(Enum column) {
        String value = getString(column);
        // Any other text, such as "0", "yes" or "false", reads as false. Only an absent or empty
        // value gives null.
        return value == null ? null : Boolean.valueOf("1".equals(value) || "true".equalsIgnoreCase(value));
    }

    /** The milliseconds column, or else the time text parsed. */
    public final Long getTimeInMs(Enum column, String time) {
        Long ms = getLong(column);
        // A milliseconds value takes precedence over the text. Text is read as UTC in TIME_FORMAT,
        // and text that fails to parse gives null.
        if (ms != null || time == null) {
            return ms;
        }
        try {
            return timeFormat().parse(time).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** The constant whose key is the column's value. */
    public final <T extends Enum> T getEnum(Enum column, Class<T> type) {
        return (T) EnumUtils.enumValueOf(getString(column), type);
    }

    /** The constant named by the column's value, or the default. */
    public final <T extends Enum> T getEnumOrDefault(Enum column, T defaultValue) {
        return (T) EnumUtils.enumValueOrDefault(getString(column), defaultValue);
    }

    /** The constant whose key is the column's value, or the default. */
    public final <T extends Enum> T getKeyedOrDefault(Enum column, T defaultValue) {
        // The lookup uses the default's enum type, so the default also fixes the type. When the
        // lookup yields null, the default is returned.
        T value = (T) getEnum(column, defaultValue.getDeclaringClass());
        return value == null ? defaultValue : value;
    }

    /** The location in millionths of a degree, or null when either is missing. */
    public final GeoLocation getLocation(Enum latitude, Enum longitude) {
        // Both values are whole millionths: for example, 48137154 is 48.137154 degrees. If either
        // is missing, there is no location.
        Integer lat = getInteger(latitude);
        Integer lon = getInteger(longitude);
        return lat == null || lon == null ? null : new GeoLocation(lat, lon);
    }
}
