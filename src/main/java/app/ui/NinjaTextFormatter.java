package app.ui;

import android.widget.TextView;

import com.game.ninjafingers.app.Ninja;

public final class NinjaTextFormatter {

    /**
     * Appends the skill cost for skillName to sb without clearing it, then shows the buffer.
     */
    public static void appendNinjaText(String skillName, StringBuilder sb, TextView target) {
        sb.append(Ninja.getSkillCost(skillName));
        target.setText(sb.toString());
    }
}
