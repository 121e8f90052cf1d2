// Stand-in for Glide's RequestListener: b = load failed, a = resource ready.
package k2;

public interface d_2 {
    boolean b(u1.r_2 e, Object model, l2.h_2 target, boolean isFirstResource);

    boolean a(Object resource, Object model, l2.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource);
}
