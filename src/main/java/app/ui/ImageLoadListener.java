package app.ui;

import java.util.ArrayList;

/**
 * Both callbacks return false. Only the success callback does work: it registers a callback on the
 * loaded resource.
 */
public class ImageLoadListener implements k2.d_2 {
    public final TutorialClickListener tutorial;

    public ImageLoadListener(TutorialClickListener tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public boolean b(u1.r_2 e, Object model, l2.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object model1, Object model, l2.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        // The cast requires the loaded resource to be an f2.c_2. Any other type throws
        // ClassCastException.
        f2.c_2 resource = (f2.c_2) model1;
        // play the animation only once
        resource.t = 1;
        final DelayedDismissCallback callback = new DelayedDismissCallback(this);
        // Created lazily because x may still be null on a fresh resource.
        if (resource.x == null) {
            resource.x = new ArrayList<>();
        }
        resource.x.add(callback);
        return false;
    }
}
