/*
 * Reads DialogHelper.soundOn on each click to decide whether to play a sound, handles the
 * checkbox, and always dismisses the dialog last, so the flag is stored before the dialog closes.
 * It uses the punch1 sound and its own "checkBox" preferences file, separate from the zen lesson
 * dialogs' files.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.game.ninjafingers.app.R;

/**
 * Closes the dialog. When the box is ticked, it stores "dontshowagain" = true in the "checkBox"
 * preferences. An unticked box writes nothing, so an earlier true is never cleared here.
 */
public class HowToPlayDontShowListener implements View.OnClickListener {

    public final CheckBox checkBox;
    public final Context context;
    public final AlertDialog dialog;

    public HowToPlayDontShowListener(Context context, CheckBox checkBox, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(DialogHelper.soundOn) {
            final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.punch1);
            // The completion listener releases this click's player when the sound ends; no other
            // reference to it is kept.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
        //"dont show again" checked
        if (checkBox.isChecked()) {
            Log.i("CLICK", "isChecked");

            // MODE_PRIVATE keeps the file readable only by this app.
            final SharedPreferences prefs = context.getSharedPreferences("checkBox", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dontshowagain", true);
            // commit() writes before returning, and its result is not checked.
            editor.commit();
        } else {
            Log.i("CLICK", "notChecked");
        }
        dialog.dismiss();
    }
}
