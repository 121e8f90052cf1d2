// Stand-in for the gms Task as PlayServicesManager names it; the tasks themselves are TaskHandleImpl.
package tasks;

import android.app.Activity;

public abstract class TaskHandle<T> implements Task<T> {
    public abstract boolean isSuccessful();

    public abstract TaskHandle<T> addCompleteListener(Activity activity, CompleteListener<T> listener);
}
