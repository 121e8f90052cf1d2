/*
 * Static helpers that build and show the game's dialogs: full-screen ones for an ad image, the
 * how-to-play screen and a lesson, plus a rate prompt and a sign-in notice. Each full-screen
 * dialog is shown first and only then given its layout and searched for views. Clicks go to
 * listener classes that receive the context, dialog, checkbox or action they need. The how-to-play
 * and lesson dialogs also reload the "Save" preferences into ActMain.prefs and copy the sound flag
 * into soundOn.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.R;

import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DialogHelper {
    /**
     * Copied from the "sound" preference each time the how-to-play or lesson dialog opens; stays
     * true until then.
     */
    public static boolean soundOn = true;

    public static void showVisionDialog(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .create();

        // The layout is set after show(), and the view lookups that follow depend on that layout
        // being in place.
        dialog.show();
        dialog.setContentView(R.layout.ad_vision);

        ImageView imageView = dialog.findViewById(R.id.adVision);

        Random rand = new Random();

        int[] images = HardLevels.adImages;

        // nextInt(length) picks an index from 0 to length - 1, e.g. 0 to 3 for four images; an
        // empty array makes nextInt throw IllegalArgumentException.
        int imageIndex = rand.nextInt(images.length);
        imageView.setImageResource(images[imageIndex]);
        imageView.setOnClickListener(new AdVisionClickListener(context));
        dialog.findViewById(R.id.close).setOnClickListener(new DismissDialogClickListener(dialog));
    }


    public static void showHowToPlayDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        dialog.show();
        dialog.setContentView(R.layout.how_to_play);
        CustomButton playGameButton = dialog.findViewById(R.id.goToMenu);
        CheckBox dontShowCheckBox = dialog.findViewById(R.id.dontShow);
        TableLayout table = dialog.findViewById(R.id.table);
        int tutorialStep = ActMain.tutorialStep;
        // Replaces the shared ActMain.prefs with the "Save" file before reading the sound flag.
        ActMain.prefs = context.getSharedPreferences("Save", Context.MODE_PRIVATE);
        // A missing "sound" key reads as true.
        DialogHelper.soundOn = ActMain.prefs.getBoolean("sound", true);
        playGameButton.setOnClickListener(
                new HowToPlayDontShowListener(context, dontShowCheckBox, dialog));
        table.setOnClickListener(new DontShowAgainClickListener(context, dontShowCheckBox, dialog));
    }

    public static void showLessonDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
        dialog.show();
        dialog.setContentView(R.layout.lekcja_2);
        CustomButton playButton;
        CheckBox dontShow;
        playButton = dialog.findViewById(R.id.playGame);
        dontShow = dialog.findViewById(R.id.dontShow);
        TextView textView = dialog.findViewById(R.id.chmurka);
        ImageView image = dialog.findViewById(R.id.skille);
        String currentLanguage = Locale.getDefault().getLanguage();
        // Only the "pl" language code gets the Polish image; every other locale uses the _en
        // image.
        if (currentLanguage.equals("pl")) {
            image.setImageResource(R.drawable.skile_lekcja_2);
        } else {
            image.setImageResource(R.drawable.skile_lekcja_2_en);
        }
        textView.setText(R.string.lekacja_zen_2);
        int tutorialStep = ActMain.tutorialStep;
        // Same reload as in showHowToPlayDialog, so after either dialog ActMain.prefs points at
        // the "Save" file.
        ActMain.prefs = context.getSharedPreferences("Save", Context.MODE_PRIVATE);
        DialogHelper.soundOn = ActMain.prefs.getBoolean("sound", true);
        playButton.setOnClickListener(new LessonDontShowListener(context, dontShow, dialog));
    }

    public static void showRateDialog(Context context, Runnable action) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_like_app, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps do nothing and the user must pick a
        // button; RateAppPrompt and RunActionClickListener each receive the same action.
        builder.setView(view).setCancelable(false)
                .setPositiveButton(R.string.yes_its_great, new RateAppPrompt(context, action))
                .setNegativeButton(R.string.no_dont_like, new RunActionClickListener(action, 0))
                .show();
    }

    public static void showSignInDialog(Context context, Runnable action) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_sign_in, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, new RunOnClickListener(action));
        final AlertDialog signInDialog = builder.create();
        signInDialog.show();
        // The anonymous task below does what DialogDismissTask does: after 4000 ms it dismisses
        // the dialog and cancels the timer, whether or not OK was pressed.
        long timerMs = 4000; //4 secs showing this dialog
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                signInDialog.dismiss();
                timer.cancel();
            }
        }, timerMs);
    }
}
