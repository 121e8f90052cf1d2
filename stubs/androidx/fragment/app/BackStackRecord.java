// Stand-in for androidx.fragment.app.BackStackRecord: a transaction of one manager, kept on its back stack.
package androidx.fragment.app;

final class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager mManager;

    BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int commit() {
        // There is no check for a second commit here, while AndroidX throws IllegalStateException.
        return mManager.enqueue(this);
    }
}
