/*
 * Starts the game the way the launcher does. It builds SplashScreen, waits for the activity the
 * splash asks for, and starts ActMain with that intent. It then prints every visible text on the
 * main menu and draws the decor view into a PNG. It checks nothing itself; the printout and the
 * image are for a person to read.
 */
package com.game.ninjafingers.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as the host does: the launcher activity, its splash, the activity it asks for, then
 * prints the main menu's texts and writes target/screenshots/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Two seconds of looper time let the splash start its next activity, whose intent is read
        // just below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // ActMain receives the splash's intent, extras included.
        ActMain main = Robolectric.buildActivity(ActMain.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View decor = main.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap matches the decor as laid out for the configured 360x800 dp xhdpi screen.
        // NATIVE graphics mode makes draw() render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // mkdirs() creates target/screenshots if it is missing.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with everything below it, whether it is INVISIBLE or
        // GONE.
        if (view.getVisibility() != View.VISIBLE) return;
        // A CustomTextView draws its text twice (shadow and front): print the front once.
        if (view instanceof CustomTextView) view = ((CustomTextView) view).textViews[1];
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, so texts print in the order they appear in the
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
