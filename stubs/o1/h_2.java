// Stand-in for Glide's RequestBuilder: loads a drawable resource into an ImageView, no network or cache.
package o1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

public class h_2 {
    /** The request listeners. */
    public List<k2.d_2> T;

    private final Context mContext;
    private int mResId;

    h_2(Context context) {
        mContext = context;
    }

    /** load(resource id). */
    public h_2 u(int resId) {
        mResId = resId;
        return this;
    }

    /** into: shows the drawable unless a listener takes it, then starts it. */
    public void t(ImageView view) {
        f2.c_2 drawable;
        try {
            drawable = new f2.c_2(mContext.getDrawable(mResId));
        } catch (Resources.NotFoundException e) {
            if (T != null) {
                for (k2.d_2 listener : T) {
                    listener.b(new u1.r_2(e.getMessage()), mResId, null, true);
                }
            }
            return;
        }
        if (T != null) {
            for (k2.d_2 listener : T) {
                if (listener.a(drawable, mResId, null, com.bumptech.glide.load.a_2.LOCAL, true)) {
                    return;
                }
            }
        }
        view.setImageDrawable(drawable);
        drawable.start();
    }
}
