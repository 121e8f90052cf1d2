// Stand-in for the helper that builds an API call from a remote operation.
package gamesimpl;

import api.ApiCall;
import api.RemoteOperation;

public class ApiRequestHelper {
    public static ApiCall buildRequest(RemoteOperation operation) {
        return new ApiCall();
    }
}
