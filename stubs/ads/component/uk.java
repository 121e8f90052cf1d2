// Stand-in for the mobile ads SDK's flag reader: every flag reads false.
package ads.component;

public class uk {
    public static final uk d = new uk();
    public final Flags c = new Flags();

    public static class Flags {
        public Boolean a(co<Boolean> flag) {
            return Boolean.FALSE;
        }
    }
}
