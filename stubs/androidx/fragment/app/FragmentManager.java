// Stand-in for androidx.fragment.app.FragmentManager: runs transactions and pops on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private int mNextIndex;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    /** The popBackStack flag that pops the named entry too, with the same-named ones right below it. */
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    /** An entry of the back stack. */
    public interface BackStackEntry {
        /** The name given to addToBackStack. */
        String getName();
    }

    /** Pops down to the topmost entry of the given name (inclusive: through it and the same-named ones below it). */
    class PopBackStackState implements Runnable {
        private final String mName;
        private final int mFlags;

        PopBackStackState(String name, int flags) {
            mName = name;
            mFlags = flags;
        }

        @Override
        public void run() {
            int index = mBackStack.size() - 1;
            // A null name throws NullPointerException here, while AndroidX takes null to mean the
            // top entry.
            while (index >= 0 && !mName.equals(mBackStack.get(index).mName)) {
                index--;
            }
            if (index < 0) {
                return;
            }
            if ((mFlags & POP_BACK_STACK_INCLUSIVE) != 0) {
                while (index > 0 && mName.equals(mBackStack.get(index - 1).mName)) {
                    index--;
                }
            } else {
                index++;
            }
            popDownTo(index);
        }
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    public BackStackEntry getBackStackEntryAt(int index) {
        return mBackStack.get(index);
    }

    /** The fragment last added to the container with this id, or null. */
    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    /** Pops the top entry, later on the main looper. */
    public void popBackStack() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mBackStack.isEmpty()) {
                    popDownTo(mBackStack.size() - 1);
                }
            }
        });
    }

    /** Pops down to the topmost entry of the given name, later on the main looper. */
    public void popBackStack(String name, int flags) {
        mHandler.post(new PopBackStackState(name, flags));
    }

    int enqueue(final BackStackRecord record) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (FragmentTransaction.Op op : record.mOps) {
                    if (op.cmd == FragmentTransaction.OP_REPLACE) {
                        for (Fragment old : new ArrayList<>(mAdded)) {
                            if (old.mContainerId == op.containerId) {
                                remove(old);
                                op.removed.add(old);
                            }
                        }
                    }
                    add(op.fragment, op.containerId);
                }
                if (record.mAddToBackStack) {
                    mBackStack.add(record);
                }
            }
        });
        return record.mAddToBackStack ? mNextIndex++ : -1;
    }

    /** Reverses the entries from the top down to index, bringing back what they took out; what they added is destroyed. */
    private void popDownTo(int index) {
        while (mBackStack.size() > index) {
            BackStackRecord record = mBackStack.remove(mBackStack.size() - 1);
            for (int i = record.mOps.size() - 1; i >= 0; i--) {
                FragmentTransaction.Op op = record.mOps.get(i);
                remove(op.fragment);
                op.fragment.onDestroy();
                for (Fragment old : op.removed) {
                    add(old, op.containerId);
                }
            }
        }
    }

    /** Creates the fragment's view and puts it into the container before onViewCreated. */
    private void add(Fragment fragment, int containerId) {
        fragment.mHost = mHost;
        fragment.mContainerId = containerId;
        mAdded.add(fragment);
        ViewGroup container = mHost.findViewById(containerId);
        fragment.mView = fragment.onCreateView(mHost.getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            // A missing container gives NullPointerException here, while AndroidX throws
            // IllegalArgumentException naming the id.
            container.addView(fragment.mView);
            fragment.onViewCreated(fragment.mView, null);
        }
    }

    private void remove(Fragment fragment) {
        mAdded.remove(fragment);
        if (fragment.mView != null) {
            fragment.onDestroyView();
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            fragment.mView = null;
        }
    }
}
