/*
 * Shows the statistics screen: rank name, high scores, box completion counts with percentages and
 * lifetime totals, read from ActMain and the static Ninja data, plus buttons that open
 * leaderboards and achievements through the activity's signInHelper. onCreateView must run before
 * onViewCreated, because it sets the activity field that every later step reads.
 */
package com.game.ninjafingers.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.BoxData;
import app.ui.MasterLimits;

public class StatisticsFragment extends Fragment {
    public ActMain activity;

    public StatisticsFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Used as an index into BoxData.rankNameIds, so it must fall within that array's bounds.
        int rankIndex = activity.getUnlockedLevel();
        // The percentages below divide as floats and truncate toward zero: 12 of 40 boxes gives
        // 30%, and a totalScore of 479 out of the fixed 480 gives 99%. A total of 0 gives NaN,
        // shown as 0%, when nothing is completed, and Infinity, shown as Integer.MAX_VALUE,
        // otherwise.
        int completedBoxes = Ninja.gameData.getBestClassicLevel();
        int totalBoxes = BoxData.totalBoxes;
        int completedMasterBoxes = Ninja.gameData.getBestMasterLevel();
        int totalMasterBoxes = MasterLimits.totalBoxes;
        int totalScore = activity.getTotalScore();
        int totalSurvivalScore = Ninja.getTotalSurvival();
        int totalZenScore = Ninja.getTotalZen();
        int ninjaTotalScore = Ninja.getTotalPoints();
        int survivalHighScore = Ninja.getSurvivalPoints();
        int masterHighScore = Ninja.getSurvivalMasterPoints();
        ((TextView) view.findViewById(R.id.statisticText1)).setText(getString(BoxData.rankNameIds[rankIndex]));
        ((TextView) view.findViewById(R.id.statisticText2)).setText(String.valueOf(survivalHighScore));
        ((TextView) view.findViewById(R.id.statisticText3)).setText(completedBoxes + "/" + totalBoxes + " (" + (int) ((float) completedBoxes / totalBoxes * 100.0F) + "%)");
        ((TextView) view.findViewById(R.id.statisticText_master2)).setText(String.valueOf(masterHighScore));
        ((TextView) view.findViewById(R.id.statisticText_master3)).setText(completedMasterBoxes + "/" + totalMasterBoxes + " (" + (int) ((float) completedMasterBoxes / totalMasterBoxes * 100.0F) + "%)");
        ((TextView) view.findViewById(R.id.statisticText4)).setText(totalScore + "/480 (" + (int) ((float) totalScore / 480 * 100.0F) + "%)");
        ((TextView) view.findViewById(R.id.statisticText5)).setText(String.valueOf(totalSurvivalScore));
        ((TextView) view.findViewById(R.id.statisticText6)).setText(String.valueOf(totalZenScore));
        ((TextView) view.findViewById(R.id.statisticText7)).setText(String.valueOf(ninjaTotalScore));
        // Captured once when the view is created, so both buttons keep this value even if the user
        // signs in later.
        final boolean signedIn = activity.signInHelper.isSignedIn();
        ((CustomButton) view.findViewById(R.id.leaderboard_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(10, 1.0F, 1.0F);
                // When not signed in, sign-in is launched with empty callbacks and showLeaderboard
                // still runs right after without waiting; if no account is cached yet, it shows
                // the sign-in dialog and stops.
                if (!signedIn)
                    activity.signInHelper.startSignIn(new PlayServicesManager.SignInCallback() {
                        @Override
                        public void onSignInFailed() {
                        }

                        @Override
                        public void onSignInSucceeded() {
                        }
                    });
                activity.signInHelper.showLeaderboard();
            }
        });
        ((CustomButton) view.findViewById(R.id.achievements_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(11, 1.0F, 1.0F);
                // Same flow as the leaderboard button, ending in showAchievements.
                if (!signedIn)
                    activity.signInHelper.startSignIn(new PlayServicesManager.SignInCallback() {
                        @Override
                        public void onSignInFailed() {
                        }

                        @Override
                        public void onSignInSucceeded() {
                        }
                    });
                activity.signInHelper.showAchievements();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast ties the fragment to ActMain and must succeed here, since onViewCreated
        // dereferences this field without a check.
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.statystyki, container, false);
    }
}
