package com.obsatro.business.commons.util;

/**
 * Static helper/utility methods for common string operations.
 */
public final class StringUtils {


	/**
	 * Joins an array of strings to one string in which the values are
	 * separated by a comma. For example, if the array ["1", "2", "3"] is passed
	 * in, this method returns the string "1,2,3"
	 * 
	 * @param strings the strings to join
	 * @return the string that represents the joined previous string values,
	 *         or "&lt;empty&gt;" if no strings were passed in
	 */
	public static String join(String... strings) {
		// A null or empty array gives the placeholder "<empty>", not an empty string.
		if (strings != null && strings.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (String s : strings) {
				// A comma goes in before every element and the first one is stripped afterwards.
				// For example, ["a", null] becomes ",a,null" and then "a,null".
				sb.append(",");
				sb.append(s);
			}
			return sb.substring(1);
		}
		return "<empty>";
	}
	/**
	 * Checks if a String is blank. A String is "blank" if it has zero characters or
	 * only contains (ASCII) spaces.
	 * 
	 * @param cs character sequence to check
	 * @return true if entire string is blank or null, false if not
	 */
	public static boolean isBlank(CharSequence cs) {
		// trim() removes every character up to U+0020, so tabs and newlines count as blank too,
		// not only spaces.
		return cs == null || cs.toString().trim().length() == 0;
	}

	/**
	 * Checks if a String is not blank. A String is "blank" if it has zero characters or
	 * only contains (ASCII) spaces.
	 * 
	 * @param string string to check
	 * @return true if input is non-null and not a "blank" string, false otherwise
	 */
	public static boolean isNotBlank(String string) {
		return string != null && string.trim().length() > 0;
	}

	/**
	 * Null-safe and length-check for non-null/non-empty strings.
	 * 
	 * @param string to check
	 * @return true if string != null && string.length() > 0, false if not
	 */
	public static boolean isNonEmpty(String string) {
		// Unlike isNotBlank, a string made only of whitespace counts as non-empty.
		return string != null && string.length() > 0;
	}

	/**
	 * @return true if the string holds a character that is not whitespace
	 */
	public static boolean hasText(String string) {
		return isNotBlank(string);
	}
}
