// Stand-in for the status converter; the failure goes through k.k_2.
package y1;

public class c_2 {
}
