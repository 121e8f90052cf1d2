/*
 * Click listener that passes the clicked view to clickPlay on its LevelListFragment's activity,
 * read when the click happens.
 */
package app.ui;

import android.view.View;

public class PlayButtonListener implements View.OnClickListener {
    public final LevelListFragment host;

    public PlayButtonListener(LevelListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.activity.clickPlay(view);
    }
}
