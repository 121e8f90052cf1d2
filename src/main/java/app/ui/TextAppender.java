/*
 * Appends the text of a string resource, then a suffix, to the caller's StringBuilder.
 */
package app.ui;

import com.game.ninjafingers.app.ActMain;

public final class TextAppender {



    public static void appendString(ActMain activity, int stringRes, StringBuilder sb, String suffix) {
        sb.append(activity.getString(stringRes));
        sb.append(suffix);
    }
}
