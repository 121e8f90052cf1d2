// Stand-in for the gms task completion listener as PlayServicesManager names it.
package tasks;

public interface CompleteListener<T> {
    void onComplete(TaskHandle<T> task);
}
