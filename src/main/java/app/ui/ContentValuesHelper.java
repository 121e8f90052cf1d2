package app.ui;

import android.content.ContentValues;

import androidx.fragment.app.n0_2;

import java.util.Objects;

public final class ContentValuesHelper {

    /**
     * Throws NullPointerException on a null holder. Otherwise returns a new, empty ContentValues
     * that is not tied to the holder.
     */
    public static ContentValues newValues(n0_2 databaseHolder) {
        Objects.requireNonNull(databaseHolder);
        return new ContentValues();
    }
}
