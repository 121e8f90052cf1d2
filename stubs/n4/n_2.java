// Stand-in for the holder of the sign-in log.
package n4;

import c4.m0_2;

public class n_2 {
    public static final m0_2 a = new m0_2("SignIn");
}
