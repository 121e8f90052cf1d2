// Stand-in for the converter from a sign-in result to its account.
package m4;

public class h_2 {
    public Object a(c_2 result) {
        return result.o;
    }
}
