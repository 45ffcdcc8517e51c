/*
 * Callback that DriverListFragment's host activity implements to receive a tapped driver name.
 */
package com.obsatro.telematics.rdt.fragments;

public interface OnDriverSelectedListener
{

    public abstract void onDriverSelected(String s);
}
