package com.obsatro.business.commons.util;

import android.util.Log;

import com.obsatro.business.commons.model.Keyed;

import java.util.ArrayList;
import java.util.List;

/**
 * Static utility methods for finding Enum values from a String based on certain
 * fields (such as a name or key) in that enum.
 */
public class EnumUtils {

	private static final String TAG = EnumUtils.class.getName();

	/**
	 * Returns the enum value matching the specified "selector" key and enum class.
	 * For example, to find the enum value from MyEnumClass with selector key
	 * "MYENUM3", call:
	 * <p>
	 * <code>enumValueOf("MYENUM3",  MyEnumClass.class)</code>
	 * </p>
	 * 
	 * @param key The value to be searching for
	 * @param enumClass the class in which the enum values are defined
	 * @return The enum value matching the specified search value, or <code>null</code>
	 * if no match was found
	 */
	@SuppressWarnings("unchecked")
	public static Enum enumValueOf(String key, Class enumClass) {
		// Matches on Keyed.getKey(), not on the constant name; every constant of enumClass must
		// implement Keyed or the cast fails.
		return findEnumByName(key, (Enum[]) enumClass.getEnumConstants());
	}

	/**
	 * Returns the enum value or the default enum value. In case
	 * no match was found, <code>defaultValue</code> is returned. If passed value is a blank
	 * string, <code>defaultValue</code> is returned.
	 * 
	 * @param key The Enum key to search for
	 * @param defaultValue A default value to return in case of complete failure
	 *
	 * @return an Enum value or the specified default value
	 */
	public static Enum enumValueOrDefault(String key, Enum defaultValue) {
		Enum value;
		try {
			// A null defaultValue throws NullPointerException here, and that exception is not
			// caught. A blank key never reaches valueOf.
			value = StringUtils.isBlank(key) ? defaultValue :
				Enum.valueOf(defaultValue.getDeclaringClass(), key);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "unable to find enum value for name '" + key + "', returning default value '" +
					defaultValue + "'", e);
			value = defaultValue;
		}
		return value;
	}

	/**
	 * A null or blank name returns null without casting anything. Otherwise the first constant
	 * whose key equals name wins.
	 */
	private static Enum findEnumByName(String name, Enum[] values) {
		if (StringUtils.isNotBlank(name)) {
			for (Enum e : values) {
				if (name.equals(((Keyed) e).getKey())) {
					return e;
				}
			}
		}
		return null;
	}

	/**
	 * Gets all enum values of the specified EnumClass, based on the name and not the Key.
	 * 
	 * @param enumClass the class in which the enum values are defined
	 * @param names list of names for which to get the enum entries
	 * @return a List of EnumEntries that has been matched to the passed list of names
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List enumListFromNames(Class enumClass, String[] names) {
		List list = new ArrayList(names.length);
		for (String name : names) {
			try {
				// valueOf matches the exact constant name, so case matters. A null name throws and
				// lands in the catch.
				list.add(Enum.valueOf(enumClass, name));
			} catch (Exception e) {
				// The list always has one entry per name, so positions stay aligned with the
				// input. Unmatched names get NameNotInEnum instead of being left out.
				list.add(FallbackEnum.NameNotInEnum);
			}
		}
		return list;
	}

	/**
	 * Returns the enum value matching the specified "selector" key for that enum
	 * and returns the specified default value otherwise.
	 * 
	 * For example, to find the enum value from MyEnumClass with selector key
	 * "MYENUM3", call:
	 * <p>
	 * <code>enumValueOrSame("MYENUM3", MyEnumClass.MYENUM1)</code>
	 * </p>
	 * 
	 * @param selectorKey
	 *            the search value to use
	 * @param defaultValue
	 *            a default value to return in case the specified search value
	 *            is not found in the enum type (e.g. specified as the second
	 *            parameter
	 * @return the enum value of the type of the specified default value, or
	 *         the value of the specified default value in case it was not
	 *         found as a key for any of the members of the enum field.
	 */
	@SuppressWarnings("rawtypes")
	public static Enum enumValueOrSame(String selectorKey, Enum defaultValue) {
		// The constants come from the default's declaring class, so a constant with its own body
		// still finds its siblings.
		Enum[] enums = (Enum[]) defaultValue.getDeclaringClass().getEnumConstants();
		Enum e = findEnumByName(selectorKey, enums);
		if (e != null) {
			return e;
		}
		// Covers both a blank key and an unmatched key.
		return defaultValue;
	}

}
