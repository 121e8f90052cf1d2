/*
 * Holds the views and state of one dark-side level attempt: a square grid of PinButton cells,
 * score, record, combo, misses, a progress bar and a running timer. The constructor takes its
 * views from a GameScreenFragment, wires the retry and back buttons, and builds the first grid.
 * Retry rebuilds the grid, then runs setupLevel. Touches arrive through a BoardTouchListener,
 * which calls onGoodTap for good cells and explode for bomb cells. When the good-tap count reaches
 * the level's target, a delayed runnable calls finishLevel. The fields are public and are changed
 * directly by the listener and the runnables.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;

public class LevelBoard {
    public TextView awardsText;
    public TextView skillPointsText;
    public TextView skillBonusText;
    /**
     * Cells are stored in row-major order: index / size gives the row, and goodCells and bombCells
     * hold indices into this array.
     */
    public PinButton[] cells;
    public int column;
    public int sizeWheel;
    public int victoryDelay;
    public int scoreCombo;
    public int specialCount;
    public boolean boardActive;
    public boolean touchHit;
    public long colorDuration;
    public int seconds;
    public long bonusTime;
    public int minutes;
    public int progress;
    public int milliseconds;
    public int score;
    public int bestScore;
    public int combo;
    public int misses;
    public int wins;
    public int losses;
    public int target;
    public int hitCount;
    public int previousScore;
    public int scoreToGo;
    public int points;
    /**
     * The no-argument Handler binds to the constructing thread's looper, so the board has to be
     * created on a thread that has one, such as the main thread.
     */
    public Handler uiHandler = new Handler();
    public long fadeStart = 0L;
    public long elapsedTime = 0L;
    /**
     * explode sets this to 1, and BoardResetRunnable sets it back to 0.
     */
    public int busyState = 0;
    public long timerStart = 0L;
    public long elapsedTimeTimer = 0L;
    public long elapsedTimerDelay = 0L;
    public int tappedCount = 0;
    public int tapCount = 0;
    public Runnable fadeRunnable = new Runnable() {
        @Override
        @SuppressLint("NewApi")
        public void run() {
            LevelBoard.this.elapsedTime = SystemClock.uptimeMillis() - LevelBoard.this.fadeStart;
            // The shade falls linearly from 255 toward 51 over colorDuration; at half the duration
            // it is 255 - 102 = 153. Values past the end are clamped by min and max.
            int shade = 255 - Math.min(255, Math.max((int) ((float) LevelBoard.this.elapsedTime / LevelBoard.this.colorDuration * 204.0F), 0));
            // the faded colour is computed but not applied anywhere
            Color.parseColor(String.format("#%02x%02x%02x", Integer.valueOf(255), Integer.valueOf(shade),
                    Integer.valueOf(shade)));
        }
    };
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            LevelBoard.this.elapsedTimeTimer = SystemClock.uptimeMillis() - LevelBoard.this.timerStart;
            // The total is the delay carried over plus the time since timerStart; 75250 ms gives
            // minutes 1, seconds 15, milliseconds 250, shown as 01:15:250.
            long total = LevelBoard.this.elapsedTimerDelay + LevelBoard.this.elapsedTimeTimer;
            int totalSeconds = (int) (total / 1000L);
            LevelBoard.this.seconds = totalSeconds;
            LevelBoard.this.minutes = totalSeconds / 60;
            LevelBoard.this.seconds = totalSeconds % 60;
            LevelBoard.this.milliseconds = (int) (total % 1000L);
            String text = "" + String.format("%02d", Integer.valueOf(LevelBoard.this.minutes));
            text = text + ":" + String.format("%02d", Integer.valueOf(LevelBoard.this.seconds));
            text = text + ":" + String.format("%03d", Integer.valueOf(LevelBoard.this.milliseconds));
            LevelBoard.this.tvTimer.setText(text);
            // Reposting with zero delay refreshes the label on every pass of the handler's queue
            // until timerRunnable is removed, as explode does.
            LevelBoard.this.timerHandler.postDelayed(this, 0L);
        }
    };
    public final ActMain activity;
    public int row;
    public Handler timerHandler;
    public CustomTextView tvPoints;
    public CustomTextView tvRecord;
    public CustomTextView tvProgress;
    public ProgressBar progressLevel;
    public CustomButton btnRetry;
    public CustomButton pauseButton;
    public CustomButton btnBack;
    public LinearLayout layoutButtons;
    public LinearLayout layoutRetryBack;
    public CustomTextView startText;
    public ImageView progressImage;
    public AnimationHelper cheerEffect;
    public AnimationHelper bouncePin;
    public TextView tvTimer;
    public ArrayList<Integer> goodCells;
    public ArrayList<Integer> bombCells;
    public Vibrator vibrator;
    public Handler winHandler;
    public Runnable winRunnable;

    /**
     * Resets the per-attempt counters and labels. This board must be a BoxRoundScreen, or the
     * cast below throws ClassCastException.
     */
    public void setupLevel() {
        this.tappedCount = 0;
        LevelBoard board = (BoxRoundScreen) this;
        // The skill bonus named by R.string.name_2 is truncated to a long here.
        board.bonusTime = (long) Ninja.getSkillBonus(board.activity.getString(R.string.name_2));
        this.activity.selectedLevel = this.column;
        this.bestScore = Ninja.getDarkSidePoints(board.row, board.column);
        this.score = 0;
        this.hitCount = 0;
        // progress starts at the level's maximum, so the bar begins full.
        int max = board.progress = LevelData.progressMax[board.row][board.column];
        board.progressLevel.setMax(max);
        board.progressLevel.setProgress(board.progress);
        long bonus = board.bonusTime;
        // The duration is buttonScale times the level's time factor, with bonusTime added only
        // when it is positive. For example, scale 1.5, factor 2000 and bonus 500 give 3500.
        board.colorDuration = bonus > 0L
                ? (long) (board.activity.buttonScale * LevelData.timeFactors[board.row][board.column] + bonus)
                : (long) (board.activity.buttonScale * LevelData.timeFactors[board.row][board.column]);
        String pointsLabel = this.activity.getString(R.string.label_points) + " 0";
        setScoreLabels(pointsLabel, this.activity.getString(R.string.label_record) + " " + this.bestScore);
        this.tvProgress.setText(Integer.toString(this.column + 1));
        // The level badge side is 90% of the width less 20 pixels, divided by 5; a width of 1080
        // gives (972 - 20) / 5 = 190.
        int side = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.9 - 20.0) / 5;
        ViewGroup.LayoutParams layoutParams = this.tvProgress.getLayoutParams();
        layoutParams.height = side;
        layoutParams.width = side;
        this.tvProgress.setLayoutParams(layoutParams);
        this.tvProgress.setGravity(Gravity.CENTER);
        setCellsVisible(true);
        this.activity.getSharedPreferences("FirstRun", Context.MODE_PRIVATE).getBoolean("first_run", false);
    }

    /**
     * Starts a Play in-app review request flow whose result goes to a ReviewFlowListener, then
     * sets the next long-ad time to adIntervalLong after the current time.
     */
    public void setupAds() {
        Context activityContext = this.activity;
        Context applicationContext = activityContext.getApplicationContext();
        // The activity itself is used when getApplicationContext returns null.
        Context context = applicationContext != null ? applicationContext : activityContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, manager));
        this.activity.nextLongAdTime = Calendar.getInstance().getTimeInMillis() + this.activity.adIntervalLong;
    }

    public void buildGrid() {
        int[][] gridSizes = LevelData.gridSizes;
        int row = this.row;
        int[] rowSizes = gridSizes[row];
        int level = this.column;
        // The grid is square: rowSizes is the same row of gridSizes, so both factors are
        // gridSizes[row][column]; size 5 gives 25 cells.
        this.cells = new PinButton[rowSizes[level] * gridSizes[row][level]];
        // The old rows are removed so that a rebuild on retry does not add a second grid under the
        // first.
        if (this.layoutButtons.getChildCount() > 0) {
            this.layoutButtons.removeAllViews();
        }
        int size = gridSizes[this.row][this.column];
        LinearLayout[] rows = new LinearLayout[size];
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            rows[i] = new LinearLayout(this.activity);
            rows[i].setOrientation(LinearLayout.HORIZONTAL);
            rows[i].setLayoutParams(rowParams);
            this.layoutButtons.addView(rows[i]);
        }
        // The cell side is 90% of the width less 4 pixels per cell for the 2-pixel margins,
        // divided by size; a width of 1080 with size 5 gives (972 - 20) / 5 = 190.
        int cellSize = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.9 - size * 4) / size;
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        cellParams.setMargins(2, 2, 2, 2);
        // The touch listener sits on the layout, not on the cells, and gets the same cellSize so
        // its hit squares match the cell views.
        this.layoutButtons.setOnTouchListener(new BoardTouchListener(this, cellSize));
        for (int index = 0; index < this.cells.length; index++) {
            // The fifth argument falls as the grid grows: 60 - 6 * size, which is 30 for size 5.
            this.cells[index] = new PinButton(this.activity, cellParams, "", index, 60 - size * 6, 6);
            rows[index / size].addView(this.cells[index]);
        }
        setCellsVisible(true);
    }

    /**
     * Builds the grid at construction so cells is never null before setupLevel or setCellsVisible
     * use it.
     */
    public LevelBoard(ActMain actMain, int level, int row, GameScreenFragment screen) {
        this.activity = actMain;
        this.column = level;
        this.row = row;
        this.timerHandler = actMain.handler;
        this.tvPoints = screen.pointsText;
        this.tvRecord = screen.recordText;
        this.tvProgress = screen.levelText;
        this.progressLevel = screen.progressBar;
        this.btnRetry = screen.restartButton;
        this.pauseButton = screen.startButton;
        this.btnBack = screen.backButton;
        this.layoutButtons = screen.buttonsLayout;
        this.layoutRetryBack = screen.backRetryLayout;
        this.startText = screen.startText;
        this.progressImage = screen.arrowImage;
        this.cheerEffect = screen.animationHelper;
        this.bouncePin = screen.defaultAnimationHelper;
        // The timer label is looked up in the activity's view tree, not in the fragment's.
        this.tvTimer = (TextView) actMain.findViewById(R.id.timerValueDarkSide);
        new Toast(actMain);
        this.goodCells = new ArrayList<>();
        this.bombCells = new ArrayList<>();
        this.vibrator = (Vibrator) actMain.getSystemService(Context.VIBRATOR_SERVICE);
        this.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actMain.soundEnabled) {
                    actMain.sfxPlayer.play(11, 1.0F, 1.0F);
                }
                LevelBoard.this.layoutRetryBack.setVisibility(View.GONE);
                LevelBoard.this.progressLevel.setVisibility(View.VISIBLE);
                // A fresh grid replaces the cells disabled by earlier touches; setupLevel then
                // shows them.
                LevelBoard.this.buildGrid();
                LevelBoard.this.setupLevel();
                LevelBoard.this.pauseButton.setVisibility(View.VISIBLE);
                LevelBoard.this.startText.setVisibility(View.GONE);
            }
        });
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actMain.soundEnabled) {
                    actMain.sfxPlayer.play(12, 1.0F, 1.0F);
                }
                // Back restarts the theme when music is on, then pops the fragment back stack to
                // leave the board.
                if (actMain.music) {
                    actMain.theme.start();
                }
                actMain.getSupportFragmentManager().popBackStack();
            }
        });
        this.winHandler = new Handler();
        // onGoodTap posts this 100 ms after the target tap count is reached.
        this.winRunnable = new Runnable() {
            @Override
            public void run() {
                LevelBoard.this.finishLevel();
            }
        };
        buildGrid();
    }

    public void explode(int cellIndex) {
        // The shatter runs 50 ms later on the main looper; an IllegalArgumentException from
        // shatter is logged and not rethrown.
        Handler handler = new Handler(Looper.getMainLooper());
        ShatterView shatterView = ShatterView.attach(this.activity);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    shatterView.shatter(LevelBoard.this.cells[cellIndex]);
                } catch (IllegalArgumentException e) {
                    Log.d("explosion", "fail: " + e);
                }
            }
        }, 50L);
        if (this.activity.soundEnabled) {
            this.activity.sfxPlayer.play(3, 1.0F, 1.0F);
            this.activity.sfxPlayer.play(4, 1.0F, 1.0F);
        }
        if (this.activity.vibrateEnabled) {
            // The pattern waits 0 ms, vibrates 350 ms, pauses 100 ms, vibrates 250 ms, and repeat
            // index -1 plays it once.
            this.vibrator.vibrate(new long[]{0L, 350L, 100L, 250L}, -1);
        }
        // progress and busyState are set before onLevelFailed() is called.
        this.progress = 0;
        this.busyState = 1;
        this.activity.pendingCount++;
        // Removing timerRunnable stops its reposting, so the shown time freezes at the explosion.
        this.timerHandler.removeCallbacks(this.timerRunnable);
        onLevelFailed();
    }

    public void onGoodTap(int index) {
        // combo is raised before scoring, so with combo at 3 this tap scores +4, or +5 when the
        // skill check passes.
        this.combo++;
        this.tappedCount++;
        String label;
        // As in BoardTouchListener, the bonus acts as a chance out of 1000.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_8)) > 0.0F
                && (int) (Math.random() * 1000.0) < Ninja.getSkillBonus(this.activity.getString(R.string.name_8))) {
            // skill bonus: one extra point for this tap
            this.score += this.combo + 1;
            label = "+" + (this.combo + 1);
        } else {
            this.score += this.combo;
            label = "+" + this.combo;
        }
        this.cells[index].setText(label);
        if (this.activity.soundEnabled) {
            this.activity.sfxPlayer.play(1, 1.0F, 1.0F);
        }
        this.bouncePin.startBounce(this.activity, 3, this.cells[index]);
        // This is an exact equality test, and tappedCount is reset only in setupLevel, so the win
        // runnable is posted once per attempt.
        if (this.tappedCount == LevelData.targetCounts[this.row][this.column]) {
            this.winHandler.postDelayed(this.winRunnable, 100L);
        }
    }

    public void finishLevel() {
        throw null;
    }

    public void setScoreLabels(String pointsLabel, String recordLabel) {
        this.tvPoints.setText(pointsLabel);
        this.tvRecord.setText(recordLabel);
    }

    public void setCellsVisible(boolean visible) {
        if (visible) {
            for (int i = 0; i < this.cells.length; i++) {
                this.cells[i].setVisibility(View.VISIBLE);
            }
            return;
        }
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i].setVisibility(View.GONE);
        }
    }

    public void showResults() {
        throw null;
    }

    public void onLevelFailed() {
        throw null;
    }
}
