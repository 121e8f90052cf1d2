// Stand-in for the mobile ads SDK's initialisation status type.
package z3;

public interface b_2 {
}
