/*
 * Click handler for a survival dialog button. When DialogHelper.soundOn is set it plays a punch
 * sound. If the checkbox is ticked it stores "dontshowSurvival" as true in the "checkBoxSurvival"
 * preferences. It then dismisses the dialog either way.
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

public class SurvivalDontShowListener implements
		android.view.View.OnClickListener {
	public final AlertDialog dialog;
	public final CheckBox checkBox;
	public final Context context;

	public SurvivalDontShowListener(final Context context,
			final CheckBox checkBox, final AlertDialog dialog) {
		this.context = context;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		if (DialogHelper.soundOn) {
			// Each click creates a fresh player, and the completion listener releases it once the
			// sound ends.
			MediaPlayer player = MediaPlayer.create(context, R.raw.punch4);
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		}
		if (checkBox.isChecked()) {
			Log.i("CLICK", "isChecked");
			final SharedPreferences settings = context.getSharedPreferences("checkBoxSurvival",
					Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dontshowSurvival", true);
			// Commit the edits!
			editor.commit();
		} else
			Log.i("CLICK", "notChecked");
		dialog.dismiss();

	}
}
