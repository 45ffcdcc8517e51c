package com.obsatro.telematics.rdt.fragments;

/**
 * Holds the view ids and the colour of one work category of the weekly overview. They never change
 * after construction; only minutes, the category's summed time, changes, and it starts at zero.
 */
final class WeeklyBarSpec {

    final WeeklyOverviewFragment screen;

    long              minutes;

    final int         percentId;
    final int         lowIndicatorId;
    final int         valueId;
    final int         colorId;

    public WeeklyBarSpec(final WeeklyOverviewFragment screen, final int percentId,
            final int lowIndicatorId, final int valueId, final int colorId) {
        this.screen = screen;
        minutes = 0L;
        this.percentId = percentId;
        this.lowIndicatorId = lowIndicatorId;
        this.valueId = valueId;
        this.colorId = colorId;
    }
}
