// Stand-in for androidx.fragment.app.FragmentActivity: an Activity holding one fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final c0_2 mFragments = new c0_2(this);

    /** getSupportFragmentManager under its other name. */
    public c0_2 l() {
        return mFragments;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }
}
