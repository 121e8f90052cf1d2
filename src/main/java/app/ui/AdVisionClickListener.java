/*
 * Keeps the context passed in at construction and hands it to Ninja.openStorePage on every click;
 * the clicked view is never read.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.game.ninjafingers.app.Ninja;

/**
 * A click on the vision dialog's picture opens the game's store page.
 */
public final class AdVisionClickListener implements View.OnClickListener {

    public final Context context;

    public AdVisionClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Ninja.openStorePage(context);
    }
}
