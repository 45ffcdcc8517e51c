/*
 * Empty final class in the resource constant package, declaring no members.
 */
package com.obsatro.telematics.res;

public final class Values {
}
