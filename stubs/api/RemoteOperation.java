// Stand-in for a Play services remote operation.
package api;

public class RemoteOperation {
}
