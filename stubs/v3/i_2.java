// Stand-in for the mobile ads SDK's full-screen content callback: a() dismissed, b() failed to show, c() shown.
package v3;

public class i_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
