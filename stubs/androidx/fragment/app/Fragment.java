// Stand-in for androidx.fragment.app.Fragment: the members the game calls.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen shown by {@link FragmentManager}. The manager calls onCreateView, onViewCreated,
 * onDestroyView and onDestroy.
 */
public class Fragment {
    private Bundle mArguments;

    FragmentActivity mHost;
    int mContainerId;
    View mView;

    public FragmentActivity getActivity() {
        return mHost;
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public Resources getResources() {
        // If the fragment is not attached, this throws NullPointerException, where AndroidX throws
        // IllegalStateException.
        return mHost.getResources();
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    /** No view by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Called when the manager takes the view out, before it is removed from its container. */
    public void onDestroyView() {
    }

    /** Called when a pop takes the fragment off for good. */
    public void onDestroy() {
    }
}
