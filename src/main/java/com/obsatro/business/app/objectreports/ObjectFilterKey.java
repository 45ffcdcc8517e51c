package com.obsatro.business.app.objectreports;

/**
 * Filter keys to be used in the GetObjectFeatures service
 */
public enum ObjectFilterKey
{
    /**
     * Constant names are sent as parameter keys, so renaming one changes the request.
     */
    objectno,
    objectuid,
    externalid,
    feature
}
