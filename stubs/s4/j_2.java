// Stand-in for the Play services equality helper.
package s4;

import java.util.Objects;

public class j_2 {
    public static boolean a(String first, String second) {
        return Objects.equals(first, second);
    }
}
