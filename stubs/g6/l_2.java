// Stand-in for the Play Core task (obfuscated spelling of tasks.TaskResult).
package g6;

import tasks.TaskResult;

public class l_2 extends TaskResult {
    public l_2(Object result) {
        super(result);
    }

    /** Adds a completion listener; it runs at once. */
    public l_2 a(a_2 listener) {
        listener.e(this);
        return this;
    }

    /** Whether it succeeded. */
    public boolean c() {
        return isSuccessful();
    }

    /** The result. */
    public Object b() {
        return getResult();
    }
}
