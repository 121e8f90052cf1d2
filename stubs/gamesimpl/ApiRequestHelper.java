// Stand-in for the helper that builds an API call from a remote operation.
package gamesimpl;

import api.ApiCall;
import api.RemoteOperation;

import remote.CallAdapter;

public class ApiRequestHelper {
    public static ApiCall buildRequest(RemoteOperation operation) {
        ApiCall.Builder<Object> builder = new ApiCall.Builder<>();
        builder.call = new CallAdapter(operation);
        return builder.build();
    }
}
