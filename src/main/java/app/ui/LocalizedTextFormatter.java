package app.ui;

import android.widget.TextView;

public final class LocalizedTextFormatter {

    /**
     * Appends the skill level for skillName to sb without clearing it, then shows the buffer.
     */
    public static void appendLocalized(SkillsFragment skills, String skillName, StringBuilder sb, TextView target) {
        sb.append(skills.getSkillLevel(skillName));
        target.setText(sb.toString());
    }
}
