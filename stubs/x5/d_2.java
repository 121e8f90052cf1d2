// Stand-in for the gms task completion listener (obfuscated spelling).
package x5;

public interface d_2<T> {
    void b(i_2<T> task);
}
