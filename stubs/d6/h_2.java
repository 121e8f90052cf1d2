// Stand-in for the in-app review service binding.
package d6;

import android.content.Context;

public class h_2 {
    public h_2(Context context) {
    }
}
