// Stand-in for the Play Games call that sets the view popups show over.
package androidx.lifecycle;

import android.view.View;

public class o_2 {
    public o_2(View view) {
    }
}
