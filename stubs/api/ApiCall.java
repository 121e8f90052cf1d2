// Stand-in for a Play services API call and its builder.
package api;

import remote.CallAdapter;

public class ApiCall {
    public static class Builder<T> {
        public CallAdapter call;

        public ApiCall build() {
            return new ApiCall();
        }
    }
}
