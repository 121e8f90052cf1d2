// Stand-in for the transport context value class (compile only).
package transport;

public class ContextInfoValue extends ContextInfo {
    public static class Builder extends ContextInfo.Builder {
        public byte[] extras;

        public ContextInfo build() {
            return new ContextInfoValue();
        }
    }
}
