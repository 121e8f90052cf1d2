/*
 * Holds one Runnable and calls its run exactly once for each click on any button it is attached
 * to, on the thread that delivers the click.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Lets a Runnable serve as a dialog button listener; the dialog and button index are ignored.
 */
public final class PleaseWaitOkListener implements DialogInterface.OnClickListener {

    public final Runnable action;

    public PleaseWaitOkListener(Runnable runnable) {
        action = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        action.run();
    }
}
