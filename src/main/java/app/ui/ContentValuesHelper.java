/*
 * Returns a new, empty ContentValues after rejecting a null GameData with a NullPointerException.
 */
package app.ui;

import android.content.ContentValues;

import java.util.Objects;

public final class ContentValuesHelper {

    public static ContentValues newValues(GameData gameData) {
        Objects.requireNonNull(gameData);
        return new ContentValues();
    }
}
