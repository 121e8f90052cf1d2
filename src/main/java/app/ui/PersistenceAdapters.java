/*
 * One class implements four adapter interfaces: loading transport contexts from SQLite, parsing a
 * binary-image object from JSON, reading the target SDK from a Context, and completing a flush
 * task. The four constants differ only in the int passed to the constructor, and the constructor
 * ignores it. Each method takes its input as Object or an interface parameter and casts it, so
 * callers must pass the matching Android type.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import data.DatabaseReader;
import data.Task;
import model.BinaryImage;
import model.Report;
import priority.PriorityCodes;
import report.ReportJsonParser;
import store.EventStore;
import transport.ContextInfo;
import transport.ContextInfoValue;
import versions.VersionComponent;

public final class PersistenceAdapters implements DatabaseReader, EventStore.Query, VersionComponent.Extractor, ReportJsonParser.Reader {
    public static final PersistenceAdapters DATABASE_READER = new PersistenceAdapters(0);
    public static final PersistenceAdapters JSON_PARSER = new PersistenceAdapters(1);
    public static final PersistenceAdapters CONTEXT_SDK_READER = new PersistenceAdapters(2);
    public static final PersistenceAdapters STREAM_CLOSER = new PersistenceAdapters(3);

    /**
     * The kind argument is ignored, so all four constants behave the same and any of them can
     * serve any of the four interfaces.
     */
    public PersistenceAdapters(int kind) {
    }

    @Override
    public Object loadTransportContexts(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        // The join with events plus distinct returns only contexts that at least one event
        // references, and each of them once.
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                ContextInfo.Builder builder = ContextInfo.builder();
                builder.setBackendName(cursor.getString(1));
                builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                String extras = cursor.getString(3);
                // ContextInfo.builder() must return a ContextInfoValue.Builder, or this cast
                // throws ClassCastException.
                ContextInfoValue.Builder valueBuilder = (ContextInfoValue.Builder) builder;
                // Extras are stored as base64 text and decoded back to bytes; a null column stays
                // null.
                valueBuilder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                contexts.add(valueBuilder.build());
            }
            return contexts;
        } finally {
            // The finally block closes the cursor even when decoding or building throws partway
            // through the rows.
            cursor.close();
        }
    }

    @Override
    public Object readFromJson(JsonReader jsonReader) throws IOException {
        Long size = null;
        String uuid = null;
        String name = null;
        Long baseAddress = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys other than the four known ones are skipped with skipValue, so the reader stays
            // aligned on the next name.
            switch (JsonNameReader.readName(jsonReader)) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // uuid is optional. It is base64-decoded without line wrapping, then turned
                    // into text with Report.CHARSET; if the key is absent it stays null.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    uuid = new String(bytes, Report.CHARSET);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects every missing required key before throwing. With size and name absent, the
        // message is "Missing required properties: size name".
        String missing = "";
        if (baseAddress == null) {
            missing = missing + " baseAddress";
        }
        if (size == null) {
            missing = missing + " size";
        }
        if (name == null) {
            missing = missing + " name";
        }
        if (missing.isEmpty()) {
            return new BinaryImage(baseAddress.longValue(), size.longValue(), name, uuid, null);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public String getTargetSdk(Object ctx) {
        Context context = (Context) ctx;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns an empty string when the Context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void flush(Task task) {
        // Nothing is buffered here, so the task is completed straight away.
        task.complete();
    }
}
