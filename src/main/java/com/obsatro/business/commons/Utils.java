/*
 * Empty final class; its implicit public constructor still allows instantiation.
 */
package com.obsatro.business.commons;

public final class Utils
{
}
