/*
 * Handles a dialog button press, whatever index arrives in which: it stores "dontshow" as true in
 * the private "mypref" preferences and then opens the store page through Ninja.openStorePage.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.game.ninjafingers.app.Ninja;

public class DontShowDialogListener implements
        DialogInterface.OnClickListener {
    public final Context context;

    public DontShowDialogListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final SharedPreferences settings = context.getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("dontshow", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag is already visible when the store page opens.
        editor.apply();
        Ninja.openStorePage(context);
    }
}
