/*
 * Writes one column value into a ContentValues and reports the current row count of a table in the
 * game database. The caller can use that count to choose between an update and an insert.
 */
package app.ui;

import android.content.ContentValues;
import android.database.DatabaseUtils;

/**
 * The game's update-or-insert helper.
 */
public final class UpsertHelper {

    /** Puts column=value into values and returns how many rows table already has. */
    public static int putAndCountRows(int value, ContentValues values, String column, GameData data, String table) {
        values.put(column, value);
        // The value is put before counting, and the long count from DatabaseUtils is narrowed to
        // int.
        return (int) DatabaseUtils.queryNumEntries(data.database, table);
    }
}
