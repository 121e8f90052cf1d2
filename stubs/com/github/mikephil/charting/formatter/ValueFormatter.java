// Stand-in for the chart library's ValueFormatter, the type an axis takes.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
