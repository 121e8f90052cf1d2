// Stand-in for the adapter that runs a remote operation in an API call.
package remote;

import api.RemoteOperation;

public class CallAdapter {
    public CallAdapter(RemoteOperation operation) {
    }
}
