/*
 * Runs the challenge screen. It inflates frag_mode1, builds a SurvivalBoard with 30 remaining and
 * a zero time, and stops that board's timer when the view is destroyed. onCreateView sets main
 * before onViewCreated passes it to the board.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.R;

public class ChallengeFragment extends GameScreenFragment {

    public SurvivalBoard board;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        board = new SurvivalBoard(main, this);
        // remaining and the bar maximum are both 30, so the bar starts full.
        board.remaining = 30;
        board.progressBar.setMax(30);
        board.progressBar.setProgress(board.remaining);
        // The record text is built from 0 / 1000.0f, which prints "0.0".
        board.setStatus(
                "Pozostało: " + board.remaining + "\nCzas: 0.000 s",
                "Rekord: " + (0 / 1000.0f) + " s"
        );
        board.setCellsVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.main = (ActMain)getActivity();
        return inflater.inflate(R.layout.frag_mode1,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The board's clock stops with its view; onViewCreated makes a new board.
        board.handler.removeCallbacks(board.timerTick);
    }

}
