// Stand-in for the transport context value (compile only).
package transport;

public class ContextInfo {
    public static Builder builder() {
        return new ContextInfoValue.Builder();
    }

    public static class Builder {
        public Builder setBackendName(String name) {
            return this;
        }

        public Builder setPriority(Object priority) {
            return this;
        }
    }
}
