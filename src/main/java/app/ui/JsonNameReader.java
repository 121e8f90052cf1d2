/*
 * Reads the next JSON property name, throwing NullPointerException if the reader returns null.
 */
package app.ui;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonNameReader {

  public static String readName(JsonReader in) throws IOException {
    String name = in.nextName();
    Objects.requireNonNull(name);
    return name;
  }

}
