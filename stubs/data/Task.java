// Stand-in for the transport runtime's flush task (compile only).
package data;

public interface Task {
    void complete();
}
