/*
 * Dialog button handler that opens a second, non-cancelable rating dialog from the alert_rate_app
 * layout. It wires the dialog's rate and don't-rate buttons and its two star views to listeners
 * that share the same context, skip action and dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.game.ninjafingers.app.R;

public final class RateAppPrompt implements DialogInterface.OnClickListener {



    public final Context context;
    public final Runnable onSkip;

    public RateAppPrompt(Context context, Runnable onSkip) {
        this.context = context;
        this.onSkip = onSkip;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alert_rate_app, null, false);

        AlertDialog rateDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.rate, new DontShowDialogListener(context))
                .setNegativeButton(R.string.dont_rate, new RunActionClickListener(onSkip, 1))
                .show();

        View starsTop = view.findViewById(R.id.stars1);
        View starsBottom = view.findViewById(R.id.stars2);

        // The star listeners are attached only after show() returns, because they take the dialog
        // instance; view is the inflated layout, so findViewById finds the stars in it.
        // dialogInterface and which are not read, so every button wired to this listener opens the
        // same dialog.
        starsTop.setOnClickListener(new RateDialogClickListener(context, onSkip, rateDialog));
        starsBottom.setOnClickListener(new DontShowAgainListener(context, rateDialog));
    }
}
