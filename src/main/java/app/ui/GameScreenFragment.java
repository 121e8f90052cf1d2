/*
 * Looks up by id the buttons, text views, progress bars, layouts and start arrow shared by the
 * game-mode layouts and stores them in public fields for subclasses such as DarkModeFragment.
 * Those subclasses call this onViewCreated first and read the fields afterwards. Each lookup is a
 * plain findViewById with a cast, so a layout without one of these ids leaves that field null, and
 * a view of another type under that id throws ClassCastException. Apart from this binding the
 * class keeps no state and does no work.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base screen for the game modes: binds the controls common to their layouts so subclasses can use
 * them after calling super.onViewCreated.
 */
public class GameScreenFragment extends Fragment {
    /**
     * All these fields stay null until onViewCreated runs.
     */
    public com.game.ninjafingers.app.CustomButton restartButton;
    public com.game.ninjafingers.app.CustomButton startButton;
    public com.game.ninjafingers.app.CustomButton backButton;
    public com.game.ninjafingers.app.CustomButton nextButton;
    public com.game.ninjafingers.app.CustomButton nextLevelButton;
    public com.game.ninjafingers.app.CustomTextView levelText;
    public com.game.ninjafingers.app.CustomTextView pointsText;
    public com.game.ninjafingers.app.CustomTextView recordText;
    public com.game.ninjafingers.app.CustomTextView startText;
    public android.widget.ProgressBar progressBarBottom;
    public android.widget.ProgressBar progressBar;
    public android.widget.LinearLayout backRetryLayout;
    public android.widget.LinearLayout buttonsLayout;

    public app.ui.AnimationHelper defaultAnimationHelper;
    public app.ui.AnimationHelper animationHelper;

    public android.widget.ImageView arrowImage;
    public com.game.ninjafingers.app.ActMain main;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lookups search only the view passed in, the one the subclass's onCreateView returned, so
        // ids resolve against that subclass's layout, e.g. frag_dark_mode for DarkModeFragment.
        this.startButton = (com.game.ninjafingers.app.CustomButton) view.findViewById(com.game.ninjafingers.app.R.id.butStart);
        this.restartButton = (com.game.ninjafingers.app.CustomButton) view.findViewById(com.game.ninjafingers.app.R.id.butRestart);
        this.backButton = (com.game.ninjafingers.app.CustomButton) view.findViewById(com.game.ninjafingers.app.R.id.butBack);
        this.nextButton = (com.game.ninjafingers.app.CustomButton) view.findViewById(com.game.ninjafingers.app.R.id.butNext);
        android.widget.LinearLayout uiLeftLayout = (android.widget.LinearLayout) view.findViewById(com.game.ninjafingers.app.R.id.layUILeft);
        android.widget.LinearLayout uiRightLayout = (android.widget.LinearLayout) view.findViewById(com.game.ninjafingers.app.R.id.layUIRight);
        this.buttonsLayout = (android.widget.LinearLayout) view.findViewById(com.game.ninjafingers.app.R.id.layButtons);
        this.backRetryLayout = (android.widget.LinearLayout) view.findViewById(com.game.ninjafingers.app.R.id.layBackRetry);
        this.pointsText = (com.game.ninjafingers.app.CustomTextView) view.findViewById(com.game.ninjafingers.app.R.id.TVpoints);
        this.recordText = (com.game.ninjafingers.app.CustomTextView) view.findViewById(com.game.ninjafingers.app.R.id.TVrecord);
        this.levelText = (com.game.ninjafingers.app.CustomTextView) view.findViewById(com.game.ninjafingers.app.R.id.TVlevel);
        this.progressBar = (android.widget.ProgressBar) view.findViewById(com.game.ninjafingers.app.R.id.prgBar);
        this.progressBarBottom = (android.widget.ProgressBar) view.findViewById(com.game.ninjafingers.app.R.id.prgBar2);
        android.widget.ImageButton buttonBackZen = (android.widget.ImageButton) view.findViewById(com.game.ninjafingers.app.R.id.buttonBackZen);
        this.startText = (com.game.ninjafingers.app.CustomTextView) view.findViewById(com.game.ninjafingers.app.R.id.txtStart);
        this.nextLevelButton = (com.game.ninjafingers.app.CustomButton) view.findViewById(com.game.ninjafingers.app.R.id.butNextLvl);
        // Both helper fields start as AnimationHelper.instance; animationHelper is public and not
        // final, so it can later move away from defaultAnimationHelper, which still holds the
        // starting value.
        this.defaultAnimationHelper = app.ui.AnimationHelper.instance;
        this.animationHelper = this.defaultAnimationHelper;
        this.arrowImage = (android.widget.ImageView) view.findViewById(com.game.ninjafingers.app.R.id.arrowStart);
    }
}
