// Stand-in for the gms task source: its task is completed by whoever holds the source.
package x5;

public class j_2<T> {
    public final i_2<T> a = new i_2<>();
}
