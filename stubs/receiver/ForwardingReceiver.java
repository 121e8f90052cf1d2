package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ForwardingReceiver extends BroadcastReceiver {
    public ForwardingReceiver(DynamicReceiver owner) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
