// Stand-in for androidx.fragment.app.FragmentManager under its second name.
package androidx.fragment.app;

public class c0_2 extends FragmentManager {
    c0_2(FragmentActivity host) {
        super(host);
    }
}
