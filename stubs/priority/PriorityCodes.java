// Stand-in for the transport priority codes (compile only).
package priority;

public class PriorityCodes {
    public static Object fromValue(int value) {
        return value;
    }
}
