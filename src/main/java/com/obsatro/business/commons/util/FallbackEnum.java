package com.obsatro.business.commons.util;

/**
 * Special hidden implementation of Enum class to support a number of utility
 * methods.
 */
enum FallbackEnum {

	/**
	 * Placeholder for a name that was not found in the enum.
	 */
	NameNotInEnum;

}
