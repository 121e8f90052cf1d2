/*
 * Advances the tutorial dialog one step per click. Each click first hides the first image and the
 * label. Step 1 swaps in the second lesson image and shows the pointers, with the first one
 * blinking. Step 2 hides the pointers and loads the lesson GIF through Glide with an
 * ImageLoadListener that plays it once. Any later click resets the step to 0, dismisses the dialog
 * and runs onFinished.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.R;

/**
 * Steps through the tutorial one click at a time, using the static ActMain.tutorialStep as the step
 * counter shared with the rest of the app.
 */
public class TutorialClickListener implements View.OnClickListener{

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView textLabel;
    public final ImageView lessonImage;
    public final ImageView pointerImage;
    public final ImageView pointerImageTwo;
    public final AlertDialog dialog;
    public final Context context;
    public final Runnable onFinished;

    public TutorialClickListener(ImageView imageOne, ImageView imageTwo, TextView textLabel, ImageView lessonImage, ImageView pointerImage, ImageView pointerImageTwo, Context context, AlertDialog dialog, Runnable onFinished) {
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textLabel = textLabel;
        this.lessonImage = lessonImage;
        this.pointerImage = pointerImage;
        this.pointerImageTwo = pointerImageTwo;
        this.context = context;
        this.dialog = dialog;
        this.onFinished = onFinished;
    }

    @Override
    public void onClick(View v) {
        // The step is incremented before the checks, so a counter at 0 makes the first click step
        // 1. That shows lessonImages[1], the second lesson drawable.
        ActMain.tutorialStep += 1;
        imageOne.setVisibility(View.GONE);
        imageTwo.setVisibility(View.GONE);
        textLabel.setVisibility(View.GONE);
        if (ActMain.tutorialStep == 1) {
            lessonImage.setImageResource(LessonImages.lessonImages[ActMain.tutorialStep]);
            // Needs imageOne and textLabel to have animations set before the first click;
            // getAnimation returning null here would throw.
            imageOne.getAnimation().cancel();
            imageOne.clearAnimation();
            textLabel.getAnimation().cancel();
            textLabel.clearAnimation();
            pointerImage.setVisibility(View.VISIBLE);
            pointerImageTwo.setVisibility(View.VISIBLE);
            Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink);
            pointerImage.setAnimation(blink);
        } else if (ActMain.tutorialStep == 2) {
            // This cancels the blink started at step 1.
            pointerImage.getAnimation().cancel();
            pointerImage.clearAnimation();
            pointerImageTwo.setVisibility(View.GONE);
            pointerImage.setVisibility(View.GONE);
            RequestBuilder request = Glide.with(context)
                    .asGif()
                    .load(R.drawable.lekcja_gif);
            ImageLoadListener listener = new ImageLoadListener(this);
            // replaces any previous listeners with this one
            request.listener(listener);
            request.into(lessonImage);
        } else if(ActMain.tutorialStep > 2){
            // The > check also catches any larger leftover value. Resetting to 0 makes the next
            // tutorial start from the beginning.
            ActMain.tutorialStep = 0;
            dialog.dismiss();
            onFinished.run();
        }
    }
}
