// Stand-in for a Play services API: a request for a Play Games screen succeeds at once with an intent that names no activity.
package com.google.android.gms.common.api;

import android.content.Intent;

import api.ApiCall;

import tasks.TaskHandle;
import tasks.TaskHandleImpl;

public class b_2 {
    /** Reads through the call. */
    public TaskHandle<Intent> d(int method, ApiCall call) {
        TaskHandleImpl<Intent> task = new TaskHandleImpl<>();
        task.setResult(new Intent());
        return task;
    }
}
