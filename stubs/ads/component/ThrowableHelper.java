package ads.component;

import java.io.PrintWriter;

public class ThrowableHelper {
    public static ThrowableHelper INSTANCE;

    public void printStackTrace(Throwable throwable, PrintWriter writer) {}
}
