package app.ui;

import android.widget.TextView;

public final class LocalizedTextFormatter {

    /**
     * Appends the skill level for hCenter to sb without clearing it, then shows the buffer.
     */
    public static void appendLocalized(SkillsFragment preferenceCenter, String hCenter, StringBuilder sb, TextView target) {
        sb.append(preferenceCenter.getSkillLevel(hCenter));
        target.setText(sb.toString());
    }
}
