/*
 * Dialog click listener that runs its action on every click, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Whatever the mode or the button pressed, a click runs the action.
 */
public final class RunActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Read only by the switch in onClick. Every value, including 0, leads to the same call.
     */
    public final int mode;
    public final Runnable action;

    public RunActionClickListener(final Runnable action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are never read, so positive, negative and neutral buttons
        // behave the same.
        switch (mode) {
            case 0:
                this.action.run();
                break;
            default:
                this.action.run();
        }
    }
}
