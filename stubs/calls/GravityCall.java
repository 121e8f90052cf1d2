// Stand-in for the Play Games call that sets where popups show.
package calls;

public class GravityCall {
    public GravityCall(int gravity, int method) {
    }
}
