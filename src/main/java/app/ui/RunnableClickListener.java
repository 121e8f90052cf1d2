/*
 * Dialog button listener that runs its Runnable once per click. The mode 0 case and the default
 * both run the action and return, so every mode behaves alike. The dialog and the button index are
 * never read.
 */
package app.ui;

import android.content.DialogInterface;

public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Runnable action;

    public RunnableClickListener(Runnable action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default:
                this.action.run();
                return;
            case 0:
                this.action.run();
                return;
        }
    }
}
