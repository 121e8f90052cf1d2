/*
 * Adapts a Runnable to a dialog click listener; every button and dialog runs the same stored
 * action.
 */
package app.ui;

import android.content.DialogInterface;

public final class RunOnClickListener implements DialogInterface.OnClickListener {



    public final Runnable action;

    public RunOnClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
