// Stand-in for the chart library's Entry: one point.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    public Entry(float x, float y) {
        // The x value is dropped, while the library keeps it.
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
