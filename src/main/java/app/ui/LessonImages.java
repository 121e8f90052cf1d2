/*
 * Ordered drawables for the tutorial lessons; TutorialClickListener indexes it by its step number.
 */
package app.ui;

import com.game.ninjafingers.app.R;

public class LessonImages {

    public static Integer[] lessonImages = {
            R.drawable.lekcja_01,
            R.drawable.lekcja_02,
            R.drawable.lekcja_gif
    };
}
