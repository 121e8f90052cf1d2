// Stand-in for the crash-report JSON parser (compile only).
package report;

import android.util.JsonReader;

import java.io.IOException;

public class ReportJsonParser {
    public interface Reader {
        Object readFromJson(JsonReader reader) throws IOException;
    }
}
