/*
 * Game screen fragment that inflates frag_dark_mode and, when arguments are present, builds a
 * BoxRoundScreen from the "level" and "box" ints and sets up its level. The activity is captured
 * in onCreateView, which the fragment framework runs before onViewCreated, so it is already set
 * when BoxRoundScreen receives it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.R;

public class DarkModeFragment extends GameScreenFragment {

    public int level;
    public int box;
    public ActMain activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments only the base binding runs and no round is set up; a missing key reads
        // as 0 through getInt.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.box = bundle.getInt("box");
            this.level = getArguments().getInt("level");
            ImageButton iPlayAgain = (ImageButton) view.findViewById(R.id.buttonBackZen);
            BoxRoundScreen round = new BoxRoundScreen(activity, this.level, this.box, this);
            round.setupLevel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_dark_mode, container, false);
    }
}
