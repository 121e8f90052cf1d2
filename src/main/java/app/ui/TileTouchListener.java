/*
 * Touch handler for the game grid. It maps every pointer of an event into screen coordinates and
 * tests it against each tile's square. The first enabled tile hit is disabled, so it can react
 * only once. The round is then marked answered, and a bomb, target or wrong-tile outcome is
 * applied to the shared GameScreen state. After any hit the score is clamped at zero and the score
 * labels are redrawn.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

/**
 * GameScreen's twin of BoardTouchListener: each pointer is tested against every tile's screen
 * rectangle, and the first enabled tile hit reacts once. Any such touch marks the flash as
 * answered (roundAnswered), which hideRound reads to go on.
 */
public class TileTouchListener implements View.OnTouchListener {
    public final GameScreen screen;
    public final int tileSize;

    public TileTouchListener(GameScreen screen, int tileSize) {
        this.screen = screen;
        this.tileSize = tileSize;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Both arrays are refilled by getLocationOnScreen on every use, so one pair serves all
        // pointers and tiles.
        int[] screenOffset = {0, 0};
        int[] location = {0, 0};
        for (int i = 0; i < event.getPointerCount(); i++) {
            view.getLocationOnScreen(screenOffset);
            // Pointer coordinates are relative to the view. Adding the view's screen offset puts
            // them in the same space as the tile locations read below.
            int x = ((int) event.getX(i)) + screenOffset[0];
            int y = ((int) event.getY(i)) + screenOffset[1];
            // Size of the corner square that is cut away. With tileSize 100 it is 20 px.
            float cornerInset = this.tileSize / 5.0f;
            for (int j = 0; j < this.screen.tiles.length; j++) {
                this.screen.tiles[j].getLocationOnScreen(location);
                // Both edges are inclusive, so a point on the border shared by two adjacent tiles
                // counts for the one earlier in the array.
                boolean hit = location[0] <= x && x <= location[0] + this.tileSize && location[1] <= y && y <= location[1] + this.tileSize;
                // outside the target tiles, a touch in a tile's corner does not count
                if (hit && !this.screen.bombIndexes.contains(j)) {
                    boolean left = location[0] + cornerInset > x;
                    boolean right = location[0] + this.tileSize - cornerInset < x;
                    boolean top = location[1] + cornerInset > y;
                    boolean bottom = location[1] + this.tileSize - cornerInset < y;
                    // This leaves a cross shape. With a tile at (0,0), size 100 and inset 20, a
                    // touch at (10,10) is left and top, so it misses. A touch at (10,50) is left
                    // but neither top nor bottom, so it hits.
                    hit = !((left || right) && (top || bottom));
                }
                // Disabled tiles are passed over and the search goes on to later tiles, so a
                // finger resting on an answered tile can still hit a neighbour.
                if (hit && this.screen.tiles[j].isEnabled()) {
                    this.screen.tiles[j].setEnabled(false);
                    this.screen.roundAnswered = true;
                    if (this.screen.isSafeTile(j)) {
                        // safeIndexes hold the bombs: name_5 is a per-mille chance of +10, name_1 a
                        // fraction of surviving the bomb with only sound and vibration.
                        if (Ninja.getSkillBonus(this.screen.activity.getString(R.string.name_5)) > 0.0f && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.screen.activity.getString(R.string.name_5))) {
                            this.screen.score += 10;
                            this.screen.tiles[j].setText("+10");
                        }
                        // The tile explodes unless the name_1 bonus is positive and a uniform draw
                        // falls below it. With a bonus of 0.25, about one touch in four survives.
                        if (Ninja.getSkillBonus(this.screen.activity.getString(R.string.name_1)) <= 0.0f || ((float) Math.random()) >= Ninja.getSkillBonus(this.screen.activity.getString(R.string.name_1))) {
                            this.screen.explodeTile(j);
                        } else {
                            if (this.screen.activity.soundEnabled) {
                                this.screen.activity.sfxPlayer.play(3, 1.0f, 1.0f);
                            }
                            if (this.screen.activity.vibrateEnabled) {
                                this.screen.vibrator.vibrate(new long[]{0, 350, 100, 250}, -1);
                            }
                        }
                    } else if (this.screen.bombIndexes.contains(j)) {
                        this.screen.onTileClicked(j);
                    } else {
                        // Each miss in a flash costs 5 more than the last, less the name_3 bonus.
                        int skillBonus = (int) Ninja.getSkillBonus(this.screen.activity.getString(R.string.name_3));
                        if (this.screen.activity.vibrateEnabled) {
                            this.screen.vibrator.vibrate(150L);
                        }
                        this.screen.missCount++;
                        // Example: with a name_3 bonus of 3, the first miss gives 3 - 5 = -2 and
                        // the second gives 3 - 10 = -7. missCount is incremented first, so even
                        // the first miss pays 5.
                        int gain = skillBonus + (this.screen.missCount * (-5));
                        this.screen.score += gain;
                        this.screen.activity.pendingScore++;
                        // A positive gain gets an explicit plus sign. Zero and negative values
                        // print as Integer.toString gives them, for example "0" or "-7".
                        this.screen.tiles[j].setText(gain > 0 ? "+" + gain : Integer.toString(gain));
                        if (this.screen.activity.soundEnabled) {
                            this.screen.activity.sfxPlayer.play(2, 1.0f, 1.0f);
                        }
                        this.screen.tiles[j].setAnimation(null);
                    }
                    // Applied after every branch, so neither a miss penalty nor any other change
                    // leaves a negative score on screen.
                    if (this.screen.score < 0) {
                        this.screen.score = 0;
                    }
                    this.screen.showScores(this.screen.activity.getString(R.string.label_points) + " " + this.screen.score, this.screen.activity.getString(R.string.label_record) + " " + this.screen.bestScore);
                    // each pointer handles at most one tile
                    break;
                }
            }
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true;
    }
}
