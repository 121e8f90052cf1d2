/*
 * A pin button that starts disabled and hidden (GONE), tagged with its position. In zen mode its
 * background is a random pick from BoxData.backgrounds; otherwise it is the fixed pin drawable.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.R;

import java.util.Random;

public class PinButton extends CustomButton{

    public PinButton(final Context context, LinearLayout.LayoutParams params, String title, int position, int fontSize, int maxWidth) {
        super(context, title, fontSize, maxWidth);
        this.setLayoutParams(params);
        this.setEnabled(false);
        // The position is kept as an Integer tag so code holding only the view can find its slot.
        this.setTag(position);
        int backgroundRes;
        if(ActMain.zenMode){
            final Random random = new Random();
            // nextInt(length) gives an index from 0 to length-1, so with 4 backgrounds it is 0 to
            // 3. Each button draws independently.
            backgroundRes = BoxData.backgrounds[random.nextInt(BoxData.backgrounds.length)];
        } else {
            backgroundRes = R.drawable.button_pin;
        }
        this.setBackgroundResource(backgroundRes);
        // GONE takes no layout space until the button is made visible.
        this.setVisibility(View.GONE);
    }
}
