// Stand-in for Glide's GlideException (a failed load).
package u1;

public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
