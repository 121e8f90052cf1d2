// Stand-in for loaded Play Games data.
package games;

public class AnnotatedData<T> {
    public final T data;

    public AnnotatedData(T data) {
        this.data = data;
    }
}
