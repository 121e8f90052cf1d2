// Stand-in for the holder of the status converter used when a pending result becomes a task.
package s4;

public class k_2 {
    public static final y1.c_2 a = new y1.c_2();
}
