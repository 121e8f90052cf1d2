package androidx.fragment.app;

import android.content.ContentValues;
import android.database.DatabaseUtils;

/**
 * The game's update-or-insert helper, despite its package (see n0_2).
 */
public final class j0_2 {

    /** Puts column=value into values and returns how many rows table already has. */
    public static int a(int value, ContentValues values, String column, n0_2 data, String table) {
        values.put(column, value);
        return (int) DatabaseUtils.queryNumEntries(data.o, table);
    }
}
