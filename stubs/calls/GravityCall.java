// Stand-in for the Play Games call that sets where popups show.
package calls;

public class GravityCall {
    public final int gravity;
    public final int method;

    public GravityCall(int gravity, int method) {
        this.gravity = gravity;
        this.method = method;
    }
}
