// Stand-in for the gms task executors: MAIN posts to the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class UiExecutors {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
