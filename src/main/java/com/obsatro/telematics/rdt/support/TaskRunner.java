package com.obsatro.telematics.rdt.support;

import android.util.Base64;

import com.obsatro.telematics.rdt.AppConstants;

/**
 * Decodes a Base64 encoded value stored as character codes.
 */
public final class TaskRunner {

    /*
     * Character codes of the encoded value.
     */
    private static final int[] charCodes = AppConstants.encodedValues;

    /**
     * Decodes the string value.
     * 
     * @return key, or an empty string when decoding fails
     */
    public static String decode() {
        try {
            char[] chars = new char[charCodes.length];
            for (int i = 0; i < charCodes.length; i++) {
                // Each int is narrowed to a char, keeping only its low 16 bits.
                chars[i] = (char) charCodes[i];
            }

            String key = new String(chars);

            // Any failure, including invalid Base64, falls through to the empty-string return. new
            // String(data) then decodes the bytes with the platform default charset.
            byte[] data = Base64.decode(key.getBytes("UTF8"), Base64.DEFAULT);

            String str = new String(data);

            return str;
        } catch (Exception e) {
            // ignore
        }
        return "";
    }
}
