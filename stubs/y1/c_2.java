// Stand-in for the status converter; the failure goes through ApiExceptionUtil.
package y1;

public class c_2 {
}
