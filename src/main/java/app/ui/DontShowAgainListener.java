/*
 * On click, saves a true "dontshow" flag in the private "mypref" preferences, opens the store page
 * through Ninja, then dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.game.ninjafingers.app.Ninja;

public final class DontShowAgainListener implements View.OnClickListener {

    public final Context context;
    public final AlertDialog dialog;

    public DontShowAgainListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("dontshow", true);
        // apply() writes asynchronously, so the store page opens without waiting for the disk
        // write.
        edit.apply();
        Ninja.openStorePage(context);
        dialog.dismiss();
    }
}
