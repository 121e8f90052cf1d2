/*
 * Runs the stored action once per click; the dialog and the button index passed in are never read,
 * so nothing here dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * OK button of the hint shown while master survival is locked.
 */
public final class MasterHintClickListener implements DialogInterface.OnClickListener {
    /**
     * mode is only read by the switch in onClick.
     */
    public final int mode;
    public final Runnable action;

    public MasterHintClickListener(Runnable action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches run the action, so every mode value gives the same result and the clicked
        // button index is ignored.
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
