/*
 * Handles a click on the share dialog. When the checkbox is ticked, it saves dontshowShare as true
 * in the checkBoxShare preferences. Either way it dismisses the dialog, and when showShare is
 * false it starts sign-in, using a leaderboard callback if the checkbox was ticked and an empty
 * one if not. It then always asks for the leaderboard through the activity reached via
 * listener.outer.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.game.ninjafingers.app.MainMenuFragment;
import com.game.ninjafingers.app.LeaderboardSignInCallback;
import com.game.ninjafingers.app.EmptySignInCallback;

import java.util.Objects;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

    public final MainMenuFragment.ShareButtonListener listener;
    public final CheckBox checkBox;
    public final boolean showShare;

    public ShareDialogClickListener(MainMenuFragment.ShareButtonListener listener, CheckBox checkBox, boolean showShare) {
        this.listener = listener;
        this.checkBox = checkBox;
        this.showShare = showShare;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException for a null listener before the dialog or preferences are
        // touched.
        Objects.requireNonNull(listener);
        if(checkBox.isChecked()) {
            SharedPreferences.Editor editor = listener.outer.activity.getSharedPreferences("checkBoxShare", Context.MODE_PRIVATE).edit();
            editor.putBoolean("dontshowShare", true);
            // apply() writes the preference in the background and does not report failure.
            editor.apply();
            dialog.dismiss();

            if(!showShare)
                listener.outer.activity.signInHelper.startSignIn(new LeaderboardSignInCallback(listener));
        }
        else {
            dialog.dismiss();

            if (!showShare)
                listener.outer.activity.signInHelper.startSignIn(new EmptySignInCallback(listener));
        }
        // Runs on both branches and for either showShare value, right after any sign-in has been
        // started.
        listener.outer.activity.signInHelper.showLeaderboard();
    }
}
