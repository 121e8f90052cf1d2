/*
 * Holds the context, checkbox and dialog from its constructor and reads DialogHelper.soundOn at
 * click time, so a sound setting changed after the dialog opened still applies.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;

import com.game.ninjafingers.app.R;

/**
 * Play button of the zen lesson 3 dialog: plays an optional sound, stores the don't-show flag when
 * the box is ticked, then always dismisses the dialog.
 */
public class DontShowClickListener implements View.OnClickListener {

    public final Context context;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public DontShowClickListener(Context context, CheckBox checkBox, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (DialogHelper.soundOn) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.punch4);
            // Each click creates its own MediaPlayer, and the completion listener releases it once
            // the sound ends, so nothing else has to keep a reference to it.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        if (checkBox.isChecked()) {
            // The flag lives in the "checkBoxZen3" preferences under "dontshowZen3"; code that
            // decides whether to show the dialog has to read that same file and key.
            SharedPreferences.Editor editor = context.getSharedPreferences("checkBoxZen3", Context.MODE_PRIVATE).edit();
            editor.putBoolean("dontshowZen3", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
