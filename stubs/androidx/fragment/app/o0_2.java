// Stand-in for androidx.fragment.app.FragmentTransaction under its second name.
package androidx.fragment.app;

public abstract class o0_2 extends FragmentTransaction {
}
