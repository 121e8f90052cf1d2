/*
 * Forwards each click on a dark-side level box to the fragment's activity through
 * clickDarkSideLevel, passing the clicked view, whose tag the fragment sets to the level index.
 */
package app.ui;

import android.view.View;

public class DarkSideLevelClickListener implements View.OnClickListener {
    public final DarkSideLevelsFragment fragment;

    public DarkSideLevelClickListener(DarkSideLevelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.activity.clickDarkSideLevel(view);
    }
}
