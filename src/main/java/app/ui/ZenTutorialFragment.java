/*
 * Opens a zen level screen for the box and level in the fragment arguments. It first pulses a
 * start arrow while the stored arrow counter is below 1. Box 0 level 0 shows a full-screen,
 * step-by-step tutorial dialog and returns without a LevelScreen; the tutorial callback takes over
 * from there. Box 0 level 9 and box 2 level 0 show a lesson unless its don't-show flag is set, and
 * every other path builds a LevelScreen and calls initViews. onCreateView must run first, because
 * it sets activity.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.R;

public class ZenTutorialFragment extends GameScreenFragment {
    public int level;
    public ActMain activity;
    public LevelScreen controller;
    public ImageView arrow;
    public int box;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no arrow, no lesson and no LevelScreen.
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle that lacks box and level opens the
            // box 0 level 0 tutorial.
            box = bundle.getInt("box");
            level = bundle.getInt("level");

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.prgBar2);
            ImageButton buttonBackZen = (ImageButton) view.findViewById(R.id.buttonBackZen);

            arrow = (ImageView) view.findViewById(R.id.arrowStart);

            SharedPreferences arrowPrefs = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE);
            // The counter is read into the activity so other code can see it. A value of 0 or less
            // shows the arrow.
            activity.arrowHintShown = arrowPrefs.getInt("arrow", 0);

            if (activity.arrowHintShown < 1) {
                arrow.setVisibility(View.VISIBLE);
                // The arrow shrinks to 0.85 and back every 400 ms, reversing without end, so one
                // full pulse lasts 800 ms.
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(
                        arrow,
                        PropertyValuesHolder.ofFloat("scaleX", 0.85f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.85f));
                pulse.setDuration(400);
                pulse.setRepeatCount(ObjectAnimator.INFINITE);
                pulse.setRepeatMode(ObjectAnimator.REVERSE);
                pulse.start();
            } else {
                arrow.setVisibility(View.GONE);
            }
            // zen2LessonHidden holds the "don't show" choice for the box 0, level 9 lesson. It defaults to
            // false, so the lesson shows until opted out.
            SharedPreferences zen2Prefs = activity.getSharedPreferences("checkBoxZen2", Context.MODE_PRIVATE);
            activity.zen2LessonHidden = zen2Prefs.getBoolean("dontshowZen2", false);
            // the box 2, level 0 lesson has its own "don't show" choice
            boolean dontShowZen3 = activity.getSharedPreferences("checkBoxZen3", Context.MODE_PRIVATE).getBoolean("dontshowZen3", false);

            // The early return below also skips controller.initViews(), so no LevelScreen is built on this
            // path.
            if (box == 0 && level == 0) {
                // The same callback goes to the tap listener and to the cancel listener, so either
                // path ends the tutorial the same way.
                DontShowAgainChecker callback = new DontShowAgainChecker(this);
                AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
                dialog.show();
                // The content is set after show, and the findViewById calls below search that
                // layout, so they must come after it.
                dialog.setContentView(R.layout.layout_gif);

                ImageView gif = (ImageView) dialog.findViewById(R.id.gif);
                ImageView tapImgBg = (ImageView) dialog.findViewById(R.id.tapImgBg);
                ImageView tapImg = (ImageView) dialog.findViewById(R.id.tapImg);
                ImageView tapImgBg2 = (ImageView) dialog.findViewById(R.id.tapImgBg2);
                ImageView tapImg2 = (ImageView) dialog.findViewById(R.id.tapImg2);
                TextView tapTxt = (TextView) dialog.findViewById(R.id.tapTxt);

                // tutorialStep is static and shared. Only step 0 sets the first image and shows
                // the blinking tap hint here; other steps keep the layout's defaults.
                int mode = ActMain.tutorialStep;
                if (mode == 0) {
                    gif.setImageResource(LessonImages.lessonImages[mode]);
                    tapImgBg.setVisibility(View.VISIBLE);
                    tapImg.setVisibility(View.VISIBLE);
                    tapTxt.setVisibility(View.VISIBLE);
                    // A single Animation instance drives both views, so they blink in step.
                    Animation blink = AnimationUtils.loadAnimation(activity, R.anim.blink);
                    tapImgBg.setAnimation(blink);
                    tapTxt.setAnimation(blink);
                }
                gif.setOnClickListener(new TutorialClickListener(tapImgBg, tapImg, tapTxt, gif, tapImgBg2, tapImg2, activity, dialog, callback));
                // Leaving the tutorial with back ends it as the last tap does, so the level opens.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface cancelled) {
                        // Resetting to 0 makes the next tutorial start from its first step.
                        ActMain.tutorialStep = 0;
                        callback.run();
                    }
                });
                // the level is started by the tutorial callback, not here
                return;
            } else if (box == 0 && level == 9  && !activity.zen2LessonHidden) {
                // The lesson dialog opens and the LevelScreen is built behind it in the same call.
                DialogHelper.showLessonDialog(activity);
                controller = new LevelScreen(activity, level, box, this);
            } else if (box == 2 && level == 0 && !dontShowZen3) {
                // This lesson is skipped once dontshowZen3 is true, and the level is then built
                // like any other.
                final AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
                dialog.show();
                dialog.setContentView(R.layout.lekcja_3);

                CustomButton playButton = (CustomButton) dialog.findViewById(R.id.playGame);
                CheckBox dontShowCheckBox = (CheckBox) dialog.findViewById(R.id.dontShow);
                TextView chmurka = (TextView) dialog.findViewById(R.id.chmurka);
                ProgressBar countdownBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                // The bar is put on a 0 to 100 scale before BarCountdownTimer starts with 5000 and
                // 50.
                countdownBar.setMax(100);
                new BarCountdownTimer(5000, 50, countdownBar).start();
                chmurka.setText(R.string.lekacja_zen_3);

                // Replaces the shared ActMain.prefs with the Save preferences and refreshes
                // DialogHelper.soundOn from "sound", which defaults to true, before the play
                // button can be pressed.
                ActMain.prefs = activity.getSharedPreferences("Save", Context.MODE_PRIVATE);
                DialogHelper.soundOn = ActMain.prefs.getBoolean("sound", true);
                playButton.setOnClickListener(new DontShowClickListener(activity, dontShowCheckBox,dialog));

                // The level screen is built at once, while the lesson dialog is still showing.
                controller = new LevelScreen(activity, level, box, this);
            } else {
                controller = new LevelScreen(activity, level, box, this);
            }
            // Reached on every path except the box 0 level 0 tutorial, which returns early.
            controller.initViews();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here so onViewCreated, which runs later, has the activity.
        this.activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_mode1, container, false);
    }
}
