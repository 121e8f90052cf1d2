/*
 * Maps each pointer's screen position onto the board's grid cells and applies the first enabled
 * cell it lands in. A hit disables that cell, marks the board active, and branches by cell type.
 * Bomb cells may explode, good cells go to onGoodTap, and other cells cost points through a miss
 * penalty that grows. After any hit, the best score is raised, the score is clamped at zero and
 * both labels are refreshed. The method returns true, so the view keeps getting the gesture.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class BoardTouchListener implements View.OnTouchListener {
    public final LevelBoard board;
    public final int cellSize;

    public BoardTouchListener(LevelBoard board, int cellSize) {
        this.board = board;
        this.cellSize = cellSize;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int[] screenOffset = {0, 0};
        int[] location;
        for (int i = 0; i < pointerCount; i++) {
            screenOffset[0] = 0;
            screenOffset[1] = 0;
            // Event coordinates are relative to the touched view, so the view's screen position is
            // added to make them comparable with each cell's getLocationOnScreen result.
            view.getLocationOnScreen(screenOffset);
            int x = ((int) event.getX(i)) + screenOffset[0];
            int y = ((int) event.getY(i)) + screenOffset[1];
            // The corner zone is a fifth of a cell; a cellSize of 100 gives 20 pixels in from each
            // edge.
            float cornerInset = this.cellSize / 5.0f;
            this.board.touchHit = false;
            location = new int[]{0, 0};
            for (int j = 0; j < this.board.cells.length; j++) {
                this.board.cells[j].getLocationOnScreen(location);
                // This is an inclusive square test against the cell's on-screen rectangle;
                // touchHit lives on the board and is overwritten for every cell checked.
                this.board.touchHit = location[0] <= x && x <= location[0] + this.cellSize && location[1] <= y && y <= location[1] + this.cellSize;
                if (!this.board.goodCells.contains(j)) {
                    if (this.board.touchHit) {
                        // outside the good cells, a touch in a cell's corner does not count
                        this.board.touchHit = !((((float) location[0]) + cornerInset > ((float) x) && ((float) location[1]) + cornerInset > ((float) y))
                                || (((float) (location[0] + this.cellSize)) - cornerInset < ((float) x) && ((float) location[1]) + cornerInset > ((float) y))
                                || (((float) location[0]) + cornerInset > ((float) x) && ((float) (location[1] + this.cellSize)) - cornerInset < ((float) y))
                                || (((float) (location[0] + this.cellSize)) - cornerInset < ((float) x) && ((float) (location[1] + this.cellSize)) - cornerInset < ((float) y)));
                    }
                }
                // The cell is disabled on its first hit, so later pointers or move events over it
                // skip it and each cell counts once per grid.
                if (this.board.touchHit && this.board.cells[j].isEnabled()) {
                    this.board.cells[j].setEnabled(false);
                    this.board.boardActive = true;
                    if (this.board.bombCells.contains(j)) {
                        // The bonus acts as a chance out of 1000: a value of 50 adds +10 about 5%
                        // of the time.
                        if (Ninja.getSkillBonus(this.board.activity.getString(R.string.name_5)) > 0.0f && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.board.activity.getString(R.string.name_5))) {
                            this.board.score += 10;
                            this.board.cells[j].setText("+10");
                        }
                        // The explosion is avoided only when this bonus is positive and a random
                        // value in [0,1) falls below it, so the bonus works as a probability. The
                        // avoided case still plays the sound and the vibration.
                        if (Ninja.getSkillBonus(this.board.activity.getString(R.string.name_1)) <= 0.0f || ((float) Math.random()) >= Ninja.getSkillBonus(this.board.activity.getString(R.string.name_1))) {
                            this.board.explode(j);
                        } else {
                            if (this.board.activity.soundEnabled) {
                                this.board.activity.sfxPlayer.play(3, 1.0f, 1.0f);
                            }
                            if (this.board.activity.vibrateEnabled) {
                                this.board.vibrator.vibrate(new long[]{0, 350, 100, 250}, -1);
                            }
                        }
                    } else if (this.board.goodCells.contains(j)) {
                        this.board.onGoodTap(j);
                    } else {
                        int skillBonus = (int) Ninja.getSkillBonus(this.board.activity.getString(R.string.name_3));
                        if (this.board.activity.vibrateEnabled) {
                            this.board.vibrator.vibrate(150L);
                        }
                        this.board.misses++;
                        // The penalty grows with each miss: with bonus 0, the first miss gives -5
                        // and the second -10. With bonus 12, the first miss gives +7 and is
                        // labelled with a plus sign.
                        this.board.score += skillBonus + (this.board.misses * (-5));
                        this.board.activity.pendingScore++;
                        if (skillBonus + (this.board.misses * (-5)) > 0) {
                            this.board.cells[j].setText("+" + (skillBonus + (this.board.misses * (-5))));
                        } else {
                            this.board.cells[j].setText(Integer.toString(skillBonus + (this.board.misses * (-5))));
                        }
                        if (this.board.activity.soundEnabled) {
                            this.board.activity.sfxPlayer.play(2, 1.0f, 1.0f);
                        }
                        this.board.cells[j].setAnimation(null);
                    }
                    if (this.board.score > this.board.bestScore) {
                        this.board.bestScore = this.board.score;
                    }
                    // The clamp comes after the best-score check, so the record is taken from the
                    // unclamped score.
                    if (this.board.score < 0) {
                        this.board.score = 0;
                    }
                    this.board.setScoreLabels(this.board.activity.getString(R.string.label_points) + " " + this.board.score, this.board.activity.getString(R.string.label_record) + " " + this.board.bestScore);
                    // each pointer handles at most one cell
                    break;
                }
            }
        }
        return true;
    }
}
