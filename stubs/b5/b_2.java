// Stand-in for loaded Play Games data (obfuscated spelling of games.AnnotatedData).
package b5;

import games.AnnotatedData;

public class b_2<T> extends AnnotatedData<T> {
    public final T a;

    public b_2(T data) {
        super(data);
        this.a = data;
    }
}
