/*
 * Same steps as the zen lesson 3 handler, but with the "checkBoxZen2" file and "dontshowZen2" key,
 * so the two dialogs keep separate flags. The sound setting is read from DialogHelper.soundOn at
 * click time.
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
 * Button handler: plays an optional sound, stores the don't-show flag when the box is ticked, then
 * always dismisses the dialog.
 */
public class LessonDontShowListener implements android.view.View.OnClickListener{

    public final Context context;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        if(DialogHelper.soundOn){
            MediaPlayer player;
            player= MediaPlayer.create(context, R.raw.punch4);
            // Releasing in the completion listener frees each click's player once its sound ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }

        // Remember the user's choice to not show this dialog again
        if (checkBox.isChecked()) {
            // commit writes synchronously on this thread before the dialog closes.
            SharedPreferences settings = context.getSharedPreferences("checkBoxZen2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("dontshowZen2", true);
            editor.commit();
        }
        dialog.dismiss();
    }

    public LessonDontShowListener(Context context, CheckBox checkBox, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }
}
