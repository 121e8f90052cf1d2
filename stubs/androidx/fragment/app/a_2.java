// Stand-in for androidx.fragment.app.BackStackRecord under its second name.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(c0_2 manager) {
        super(manager);
    }
}
