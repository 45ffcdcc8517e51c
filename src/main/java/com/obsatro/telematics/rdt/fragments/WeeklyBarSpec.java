package com.obsatro.telematics.rdt.fragments;

/**
 * Holds the column and row bounds for one bar of the weekly overview. The bounds never change
 * after construction; only lastUpdated can change, and it starts at zero.
 */
final class WeeklyBarSpec {

    final WeeklyOverviewFragment screen;

    long              lastUpdated;

    final int         columnStart;
    final int         columnEnd;
    final int         rowStart;
    final int         rowEnd;

    public WeeklyBarSpec(final WeeklyOverviewFragment screen, final int columnStart,
            final int columnEnd, final int rowStart, final int rowEnd) {
        this.screen = screen;
        lastUpdated = 0L;
        this.columnStart = columnStart;
        this.columnEnd = columnEnd;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
    }
}
