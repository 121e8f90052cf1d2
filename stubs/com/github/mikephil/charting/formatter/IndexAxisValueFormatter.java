// Stand-in for the chart library's IndexAxisValueFormatter: labels the x axis by index.
package com.github.mikephil.charting.formatter;

import java.util.List;

public class IndexAxisValueFormatter {
    public IndexAxisValueFormatter(List<String> labels) {
    }
}
