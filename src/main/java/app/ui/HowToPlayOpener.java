/*
 * Shows the first how-to-play page as a full-screen dialog on the tutorial fragment's activity. It
 * reads the sound setting from the "Save" preferences into both ActMain.prefs and
 * DialogHelper.soundOn, and wires the next button and the table to dismiss listeners that share
 * the NOOP marker.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TableLayout;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.R;

public class HowToPlayOpener implements Runnable {

    public final ZenTutorialFragment owner;

    public HowToPlayOpener(ZenTutorialFragment tutorialFragmentZen) {
        owner = tutorialFragmentZen;
    }

    @Override
    public void run() {
        final Context context = owner.activity;
        final MarkerRunnable runnable = MarkerRunnable.NOOP;
        final AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        dialog.show();
        // Called after show(), since showing an AlertDialog installs its own layout, which would
        // replace content set earlier.
        dialog.setContentView(R.layout.how_to_play_1);
        final CustomButton customButton = dialog.findViewById(R.id.next);
        final TableLayout table = dialog.findViewById(R.id.table);
        DialogHelper.soundOn = (ActMain.prefs = context.getSharedPreferences("Save", Context.MODE_PRIVATE)).getBoolean("sound", true);
        customButton.setOnClickListener(new SoundDismissClickListener(context, runnable, dialog));
        table.setOnClickListener(new DelayedDismissListener(context, runnable, dialog));
    }
}
