// Stand-in for the mobile ads SDK's interstitial load callback: b() loaded, a() failed.
package d4;

public abstract class b_2 {
    public void a(v3.j_2 error) {
    }

    public void b(Object ad) {
    }
}
