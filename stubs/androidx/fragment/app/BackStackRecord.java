// Stand-in for androidx.fragment.app.BackStackRecord: a transaction of one manager, kept on its back stack.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    /** The name given to addToBackStack. */
    public String getName() {
        return mName;
    }

    @Override
    public int commit() {
        return mManager.enqueue(this);
    }
}
