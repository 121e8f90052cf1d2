// Stand-in for androidx.fragment.app.Fragment under its second name (screens that override L and V).
package androidx.fragment.app;

public class n_2 extends Fragment {
}
