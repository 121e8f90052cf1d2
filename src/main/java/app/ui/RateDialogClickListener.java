/*
 * On click, stores dontshow = true in the mypref preferences and shows a thank-you dialog whose OK
 * button runs onDone. It then dismisses the dialog that was passed in.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import com.game.ninjafingers.app.R;

public final class RateDialogClickListener implements View.OnClickListener {

    public final Context context;
    public final Runnable onDone;
    public final AlertDialog dialog;

    public RateDialogClickListener(Context context, Runnable onDone, AlertDialog dialog) {
        this.context = context;
        this.onDone = onDone;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences preferences = context.getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dontshow", true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();

        View myview = LayoutInflater.from(context)
                .inflate(R.layout.alert_thx_for_rate, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(myview)
                .setPositiveButton(R.string.ok, (dialog, which) -> onDone.run());
        builder.show();

        // The passed dialog closes only after the thank-you dialog has been shown.
        dialog.dismiss();
    }
}
