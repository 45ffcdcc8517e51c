package com.obsatro.business.app.objectreports;

/**
 * Filter to be used for the GetObjectFeatures command.
 */
public final class ObjectFilter
{
    /**
     * These three are always null, so getObjectFeatures only ever filters on feature.
     */
    public final String objectNo = null;
    public final String objectUid = null;
    public final String externalId = null;
    public final String feature;

    /**
     * The feature value is passed to the service unchanged, including null.
     */
    public ObjectFilter(final String feature)
    {
        this.feature = feature;
    }
}
