// Stand-in for androidx.fragment.app.FragmentActivity: an Activity holding one fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this);

    /** getSupportFragmentManager under its other name. */
    public FragmentManager l() {
        return mFragments;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }
}
