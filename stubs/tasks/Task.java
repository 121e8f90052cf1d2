// Stand-in for the gms Task as ReadingRecordCallback names it; tasks.TaskHandle is one.
package tasks;

public interface Task<T> {
    T getResult();
}
