package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.R;

public class SurvivalFragment extends GameScreenFragment {

    public ActMain activity;
    public SurvivalGameScreen controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set here, since onViewCreated passes it to SurvivalGameScreen.
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_mode1,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new controller is built each time the view is created, and initViews() is called at once.
        controller = new SurvivalGameScreen(activity,this);
        controller.initViews();
    }
}
