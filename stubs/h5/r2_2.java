// Stand-in for the mobile ads SDK's task that hands the initialisation status to the listener.
package h5;

import com.google.android.gms.internal.ads.b0_2;

public class r2_2 implements Runnable {
    private final b0_2 manager;
    private final z3.c_2 listener;

    public r2_2(b0_2 manager, z3.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}
