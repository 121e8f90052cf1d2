// Stand-in for the chart library's IndexAxisValueFormatter: labels the x axis by index.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    /**
     * The labels are dropped here; the library keeps them and shows them on the axis.
     */
    public IndexAxisValueFormatter(Collection<String> values) {
    }
}
