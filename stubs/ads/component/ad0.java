// Stand-in for the mobile ads SDK's initialisation status: reports nothing.
package ads.component;

import com.google.android.gms.internal.ads.b0_2;

public class ad0 implements z3.b_2 {
    public ad0(b0_2 manager) {
    }
}
