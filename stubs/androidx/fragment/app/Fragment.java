// Stand-in for androidx.fragment.app.Fragment: the members the game calls, under both of its names.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen shown by {@link FragmentManager}. The manager calls onCreateView and onViewCreated
 * (by default they hand on to L and V, so subclasses may override either name), onDestroyView
 * and onDestroy.
 */
public class Fragment {
    /** The arguments (getArguments). */
    public Bundle s;

    FragmentActivity mHost;
    int mContainerId;
    View mView;

    /** getActivity under its other name. */
    public FragmentActivity k() {
        return mHost;
    }

    public FragmentActivity getActivity() {
        return mHost;
    }

    /** getString under its other name. */
    public String E(int resId) {
        return getString(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public Resources getResources() {
        return mHost.getResources();
    }

    public Bundle getArguments() {
        return s;
    }

    /** setArguments. */
    public void g0(Bundle args) {
        s = args;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    /** onCreateView under its other name; no view by default. */
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        V(view, savedInstanceState);
    }

    /** onViewCreated under its other name. */
    public void V(View view, Bundle savedInstanceState) {
    }

    /** Called when the manager takes the view out, before it is removed from its container. */
    public void onDestroyView() {
    }

    /** Called when a pop takes the fragment off for good. */
    public void onDestroy() {
    }
}
