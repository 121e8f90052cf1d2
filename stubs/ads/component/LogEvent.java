package ads.component;

public class LogEvent {
    public static LogEventBuilder newBuilder() {
        return null;
    }

    public static void setPackageName(LogEvent event, String value) {}

    public static void setTimestamp(LogEvent event, long value) {}

    public static void setOperation(LogEvent event, String value) {}

    public static void setStackTrace(LogEvent event, String value) {}

    public static void setExceptionClass(LogEvent event, String value) {}

    public byte[] toByteArray() {
        return null;
    }
}
