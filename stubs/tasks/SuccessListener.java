// Stand-in for the gms task success listener.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
