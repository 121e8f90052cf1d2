// Stand-in for the SDK's object wrapper: holds nothing.
package z4;

public class b_2<T> {
    public b_2(T object) {
    }
}
