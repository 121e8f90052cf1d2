// Stand-in for the mobile ads SDK's initialisation listener handed to its service: holds nothing.
package ads.component;

import com.google.android.gms.internal.ads.b0_2;

public class dn {
    public dn(b0_2 manager) {
    }
}
