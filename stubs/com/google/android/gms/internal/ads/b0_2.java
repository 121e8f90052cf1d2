// Stand-in for the mobile ads SDK's settings manager: one instance, set-up does nothing, no network.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class b0_2 {
    private static final b0_2 instance = new b0_2();

    public final ArrayList<z3.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    public boolean d;
    public boolean e;
    public z3.b_2 g;

    public static b0_2 a() {
        return instance;
    }

    public void c() {
    }

    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    /** An empty version string, so the game takes its own completion branch. */
    public String b() {
        return "";
    }

    /** The SDK's service end: every call is accepted and ignored. */
    public static class Service {
        public void a4(ads.component.dn listener) throws RemoteException {
        }

        public void o3(ads.component.yv adapterProvider) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void X2(String appId, z4.b_2<?> wrapper) throws RemoteException {
        }
    }
}
