package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.game.ninjafingers.app.R;

// Zamyka okno dialogowe i zapamiętuje wybór "nie pokazuj ponownie"
public class DontShowAgainClickListener implements View.OnClickListener {

    public final Context context;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public DontShowAgainClickListener(Context context, CheckBox checkBox, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // A new MediaPlayer is created on every click while sound is on, and freed when it ends.
        if (DialogHelper.soundOn) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.punch1);
            player.setOnCompletionListener(MediaPlayer::release);

            player.start();
        }

        if (checkBox.isChecked()) {
            // Tag for debugging
            String CLICK = "CLICK";

            Log.i(CLICK, "isChecked");
            // The flag is stored in the "checkBox" file under the key "dontshowagain".
            SharedPreferences preferences = context.getSharedPreferences("checkBox", Context.MODE_PRIVATE);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("dontshowagain", true);
            // commit() writes synchronously, so the flag is saved before the dialog closes.
            editor.commit();
        } else {
            // Tag for debugging
            String CLICK = "CLICK";

            // An unchecked box leaves any true value saved earlier unchanged.
            Log.i(CLICK, "notChecked");
        }

        dialog.dismiss();
    }
}
