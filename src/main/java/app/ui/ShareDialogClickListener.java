package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.game.ninjafingers.app.ShareFragment;
import com.game.ninjafingers.app.ShareHiddenSignInCallback;
import com.game.ninjafingers.app.ShareShownSignInCallback;

import java.util.Objects;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

    public final ShareFragment.ShareButtonListener listener;
    public final CheckBox checkBox;
    public final boolean showShare;

    public ShareDialogClickListener(ShareFragment.ShareButtonListener listener, CheckBox checkBox, boolean showShare) {
        this.listener = listener;
        this.checkBox = checkBox;
        this.showShare = showShare;
    }

    /**
     * Either way sign-in starts only when showShare is false, with the hidden or shown callback
     * matching the box, and the leaderboard is requested in every case.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShareFragment.ShareButtonListener dia = listener;
        CheckBox check = checkBox;
        boolean shoot = showShare;

        // A null listener throws here before any preference is written.
        Objects.requireNonNull(dia);
        if(check.isChecked()) {
            SharedPreferences.Editor editor = dia.outer.activity.getSharedPreferences("checkBoxShare", Context.MODE_PRIVATE).edit();
            editor.putBoolean("dontshowShare", true);
            editor.apply();
            dialog.dismiss();

            if(!shoot)
                dia.outer.activity.signInHelper.startSignIn(new ShareHiddenSignInCallback(dia));
        }
        else {
            dialog.dismiss();

            if (!shoot)
                dia.outer.activity.signInHelper.startSignIn(new ShareShownSignInCallback(dia));
        }
        dia.outer.activity.signInHelper.showLeaderboard2();
    }
}
