// Stand-in for Glide's Target (a type in the listener calls only).
package l2;

public interface h_2 {
}
