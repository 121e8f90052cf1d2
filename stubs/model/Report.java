// Stand-in for the crash report model (compile only).
package model;

import java.nio.charset.Charset;

public class Report {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
