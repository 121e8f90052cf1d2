// Stand-in for the mobile ads SDK's initialisation-complete listener.
package z3;

public interface c_2 {
    void a(b_2 status);
}
