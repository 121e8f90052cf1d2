/*
 * Appends track + current, then rSuffix, to sb without clearing it, and shows the whole buffer in
 * target. For example, 1.5 and 2.0 with " s" append "3.5 s".
 */
package app.ui;

import android.widget.TextView;

public final class ScoreFormatter {

    public static void appendSum(double track, double current, StringBuilder sb, String rSuffix, TextView target) {
        double total = track + current;
        sb.append(total);
        sb.append(rSuffix);
        target.setText(sb.toString());
    }
}
