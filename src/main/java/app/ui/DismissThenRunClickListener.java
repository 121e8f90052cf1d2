/*
 * Turns a button click into two steps on the dialog it was built with: dismiss, then run the
 * stored Runnable.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public class DismissThenRunClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable onDismiss;

    public DismissThenRunClickListener(AlertDialog dialog, Runnable onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is dismissed before onDismiss runs.
        this.dialog.dismiss();
        // If run throws, the dialog is already gone.
        this.onDismiss.run();
    }
}
