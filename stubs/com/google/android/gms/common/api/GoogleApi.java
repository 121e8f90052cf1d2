// Stand-in for a Play services API: a request for a Play Games screen succeeds at once with an intent that names no activity.
package com.google.android.gms.common.api;

import android.content.Intent;

import api.ApiCall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApi {
    public Task<Intent> doRead(ApiCall call) {
        return Tasks.forResult(new Intent());
    }
}
