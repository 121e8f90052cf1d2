/*
 * Shows the settings screen, reusing the player's stats summary and setting the sound, vibration
 * and music icons from the activity's flags. Policy buttons open web pages in an external viewer,
 * and the sign-in and sign-out buttons call the activity's sign-in helper. After each sign-in
 * action, updateSignInButtons reads the helper's current state and shows exactly one of the two
 * buttons. onCreateView must run first, since every handler reaches the helper and sound flags
 * through the stored activity.
 */
package com.game.ninjafingers.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.BoxData;
import app.ui.StringBuilderUtil;

public class SettingsFragment extends Fragment {

    public ActMain activity;
    /**
     * Kept as fields so the static updateSignInButtons can switch their visibility after the view
     * is built.
     */
    public CustomButton signInButton, signOutButton, privacyPolicyButton, termsButton;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_settings, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        int rank = activity.getUnlockedLevel();
        // The rank indexes the avatar table directly, so it must be within the table's bounds.
        avatar.setImageResource(BoxData.avatars[rank]);

        int currentLevel = Ninja.gameData.getBestClassicLevel();
        int totalLevel = BoxData.totalLevels;
        int score = activity.getTotalScore();
        // Truncating percentage: 360 of 480 gives 75, and 100 of 480 gives 20, not 20.8.
        int scorePercentage = (int) ((float) score / 480 * 100);

        CustomTextView scores = (CustomTextView) view.findViewById(R.id.survi);
        scores.setGravity(Gravity.LEFT);

        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.label_survival));
        sb.append("\n");
        sb.append(getString(R.string.label_level));
        StringBuilderUtil.appendParts(sb,"\n",currentLevel,"/",totalLevel);
        sb.append(" (");
        sb.append((int) (((float) currentLevel / totalLevel) * 100));
        sb.append("%)\n");
        sb.append(getString(R.string.label_points));
        sb.append(" ");
        sb.append(Ninja.getSurvivalPoints());
        sb.append("\n");
        sb.append("\n");
        sb.append(getString(R.string.label_zen));
        sb.append("\n");
        // The points label is reused for the zen line before the score counter.
        sb.append(getString(R.string.label_points));
        StringBuilderUtil.appendParts(sb,"\n",score,"/",480);
        sb.append(" (");
        sb.append(scorePercentage);
        sb.append("%)\n");
        sb.append(getString(R.string.label_rank));
        sb.append(" ");
        sb.append(getString(BoxData.rankNames[rank]));

        scores.setText(sb.toString());

        ImageButton sound = (ImageButton) view.findViewById(R.id.sound);
        sound.setImageResource(activity.soundEnabled ? R.drawable.sound : R.drawable.soundoff);

        ImageButton vibrate = (ImageButton) view.findViewById(R.id.vibrate);
        vibrate.setImageResource(activity.vibrateEnabled ? R.drawable.vibrate : R.drawable.vibrateoff);

        ImageButton music = (ImageButton) view.findViewById(R.id.music);
        // Music uses its own flag on the activity, separate from the sound effects flag checked by
        // the click handlers.
        music.setImageResource(activity.music ? R.drawable.music : R.drawable.musicoff);

        privacyPolicyButton = (CustomButton) view.findViewById(R.id.privacy_policy);
        termsButton = (CustomButton) view.findViewById(R.id.terms_conditions);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(15, 1.0f, 1.0f);

                Uri webpage = Uri.parse("https://www.studio.example/ninjafingers/privacy_policy.html");
                // ACTION_VIEW with an https Uri lets the system pick a browser; with no app able
                // to handle it, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, webpage));
            }
        });
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(15, 1.0f, 1.0f);

                Uri webpage = Uri.parse("https://www.studio.example/ninjafingers/terms_and_conditions.html");
                startActivity(new Intent(Intent.ACTION_VIEW, webpage));
            }
        });

        // Only sets the starting visibility at the end of this method; later changes go through
        // updateSignInButtons.
        boolean isSignedIn = activity.signInHelper.isSignedIn();

        signInButton = (CustomButton) view.findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(15, 1.0f, 1.0f);
                activity.signInHelper.startSignIn(new PlayServicesManager.SignInCallback() {
                    @Override
                    public void onSignInSucceeded() {
                        // Buttons change only on success; a failed sign-in leaves them as they
                        // were.
                        updateSignInButtons(SettingsFragment.this);
                    }

                    @Override
                    public void onSignInFailed() {

                    }
                });
            }
        });

        signOutButton = (CustomButton) view.findViewById(R.id.sign_out_button);
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                if (activity.soundEnabled) activity.sfxPlayer.play(15, 1.0f, 1.0f);
                // The pair is refreshed right after the helper call, from whatever isSignedIn then
                // reports.
                activity.signInHelper.signIn();
                updateSignInButtons(SettingsFragment.this);
            }
        });

        // set our button visibility
        signInButton.setVisibility(isSignedIn ? View.GONE : View.VISIBLE);
        signOutButton.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, so it takes the fragment explicitly; the fragment's view must already be created, or
     * the button fields are still null.
     */
    public static void updateSignInButtons( SettingsFragment fragment) {
        boolean isSignedIn = fragment.activity.signInHelper.isSignedIn();
        fragment.signInButton.setVisibility(isSignedIn ? View.GONE : View.VISIBLE);
        fragment.signOutButton.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
    }
}
