// Stand-in for the chart library's Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText;

    public void setText(String text) {
        mText = text;
    }
}
