/*
 * Base for receivers registered at runtime on the application context: subclasses handle each
 * broadcast in onReceive, and updateRegistration creates, registers and drops one
 * ForwardingReceiver that wraps this object.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import common.ReceiverDescriptor;

import java.util.HashSet;
import java.util.Set;

public abstract class DynamicReceiver<StateT> {

    public final Set<StateListener<StateT>> listeners = new HashSet<>();
    public final Context appContext;
    public final ReceiverDescriptor descriptor;
    public final IntentFilter filter;
    public ForwardingReceiver receiver = null;
    public volatile boolean active = false;

    public DynamicReceiver(ReceiverDescriptor descriptor, IntentFilter filter, Context context) {
        this.descriptor = descriptor;
        this.filter = filter;
        final Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.appContext = (applicationContext != null) ? applicationContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Keeps the receiver registered only while active or while anyone listens.
    public final void updateRegistration() {
        // Call after changing active or listeners; the null checks make repeated calls register or
        // unregister at most once.
        if ((active || !listeners.isEmpty()) && receiver == null) {
            receiver = new ForwardingReceiver(this);
            appContext.registerReceiver(receiver, filter);
        }
        if (!active && listeners.isEmpty() && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
