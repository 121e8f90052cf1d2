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

// Zamyka okno dialogowe trybu Zen i zapamiętuje wybór "nie pokazuj ponownie"
public class ZenDialogClickListener implements View.OnClickListener {

    public final Context context;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public ZenDialogClickListener(Context context, CheckBox checkBox, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // A new MediaPlayer is created on every click while sound is on, and freed when it ends.
        if (DialogHelper.soundOn) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.punch4);
            player.setOnCompletionListener(MediaPlayer::release);

            player.start();
        }

        if (checkBox.isChecked()) {
            // Tag for debugging
            String CLICK = "CLICK";

            Log.i(CLICK, "isChecked");
            // Uses its own file and key (checkBoxZen / dontshowZen), so this choice is stored
            // apart from the other "don't show again" dialog.
            SharedPreferences sp = context.getSharedPreferences("checkBoxZen", Context.MODE_PRIVATE);
            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("dontshowZen", true);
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
