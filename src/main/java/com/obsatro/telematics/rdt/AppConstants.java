/*
 * Holds a shared array of int character codes and a mutable static flag.
 */
package com.obsatro.telematics.rdt;

public final class AppConstants {

	public static final int[] encodedValues = {
			'P','L','A','C','E','H','O','L','D','E','R'};

	public static boolean isEnabled = true;
}
