// Stand-in for androidx.fragment.app.FragmentTransaction: records add/replace steps for the manager.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    /** One step: the fragment, its container and, once run, the fragments a replace took out. */
    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, int containerId, Fragment fragment) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;

    void doAddOp(int containerViewId, Fragment fragment, int opcmd) {
        mOps.add(new Op(opcmd, containerViewId, fragment));
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, OP_ADD);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, OP_REPLACE);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /** Runs later on the main looper. */
    public abstract int commit();
}
