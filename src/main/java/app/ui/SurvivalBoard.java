package app.ui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.R;

import java.util.Random;

/**
 * Survival board with 16 tiles in a 4x4 grid. Start shows three secret tiles and runs the timer.
 * Check resets the board and sets 30 remaining moves.
 */
public class SurvivalBoard {

    public ActMain activity;

    public PinButton[] cells;
    // Wygenerowana sekretna kombinacja w postaci liczb od 0 do 15
    public int[] secret = new int [3];
    public SoundPool soundPool;

    // Cała grupa przycisków - z widoku
    public LinearLayout cellContainer;
    public LinearLayout hideLayout; // back i retry z widoku

    // Pole tekstowe - pozostało ruchów + rekord również tego co pozostało
    public CustomTextView statusText;
    public CustomTextView recordText;

    public CustomButton checkButton;
    public CustomButton startButton;

    // Obsluga odmierzania i wyswietlania czasu
    public Handler handler = new Handler();
    /**
     * startTime is the uptimeMillis value at the last start press. elapsedTime and recordTime are
     * measured from it, in milliseconds.
     */
    public long startTime = 0;
    public long elapsedTime = 0;
    public long recordTime = 0;

    // Wyswietlanie czasu
    public Runnable timerTick = new Runnable() {

        public void run() {
            // Both ends use uptimeMillis, so changes to the wall clock don't affect the shown
            // time.
            elapsedTime = SystemClock.uptimeMillis() - startTime;

            recordTime = elapsedTime + 0L;

            // Format wyświetlanego czasu
            int seconds = (int) (recordTime / 1000);
            int milliseconds = (int) (recordTime % 1000);
            // Split into whole seconds and a zero-padded millisecond part: 12045 ms gives
            // "12.045". %03d keeps the leading zero.
            String timerText = seconds + "." + String.format("%03d", milliseconds);
            setStatus("Pozostało: " + remaining + "\nCzas: " + timerText + " s",
                    "Rekord: " + 0L / 1000F + " s");

            // The runnable posts itself again, so one post keeps the display updating.
            handler.postDelayed(this, 0);
        }

    };

    public View.OnClickListener startListener = new View.OnClickListener() {
        public void onClick(View v) {
            // "Start Survival Board" sound fx
            soundPool.play(soundId, 1, 1, 0, 0, 1);

            // Wygenerowanie sekretnej kombinacji
            secret = generujSekretnaKombinacje(4);

            // The secret must be generated before this call, because revealCells(true) reads it to
            // mark the tiles.
            revealCells(true);
            setCellsEnabled(SurvivalBoard.this, true);
            setCellsVisible(true);

            // Uruchomienie czasu
            startTime = SystemClock.uptimeMillis();
            // Posted only after startTime is set, so the first tick already measures from this
            // press.
            handler.postDelayed(timerTick, 0);

            // Stays hidden until the check button makes it visible again.
            startButton.setVisibility(View.GONE);
        }
    };

    /**
     * Set to 30 by the check button and mirrored in the progress bar.
     */
    public int remaining; // Pozostałe ruchy w Survival Board
    int soundId;

    /**
     * All views come from the fragment. Note that checkButton is the fragment's restartButton.
     */
    public SurvivalBoard(final ActMain activity, ChallengeFragment fragment) {
        this.activity = activity;

        statusText = fragment.pointsText;
        recordText = fragment.recordText;
        progressBar = fragment.progressBar;
        startButton = fragment.startButton;
        checkButton = fragment.restartButton;
        cellContainer = fragment.buttonsLayout;
        hideLayout = fragment.backRetryLayout;

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // soundId is the only loaded sound ID that is kept. Both listeners play it.
        soundId = soundPool.load(activity, R.raw.good2, 1);

        View.OnClickListener checkListener = new View.OnClickListener() {
            public void onClick(View v) {
                // "Submit" or "Check" sound fx
                soundPool.play(soundId, 1, 1, 0, 0, 1);
                // Stops the clock of the last start, so the next start posts the only tick.
                handler.removeCallbacks(timerTick);

                // Clears the colors and labels before the tiles are shown. The tiles stay disabled
                // until start is pressed.
                revealCells(false);
                setCellsEnabled(SurvivalBoard.this, false);
                setCellsVisible(true);

                // remaining and the bar maximum are both 30, so the bar starts full.
                remaining = 30;
                progressBar.setMax(30);
                progressBar.setProgress(remaining);
                progressBar.setVisibility(View.VISIBLE);
                hideLayout.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);

                setStatus("Pozostało: " + remaining + "\nCzas: 0.000 s",
                    "Rekord: " + 0L / 1000F + " s");
            }
        };

        checkButton.setOnClickListener(checkListener);
        startButton.setOnClickListener(startListener);

        // Utworzenie przycisków (16 sztuk)
        cells = new PinButton[16];
        // One horizontal row per grid line, all added to cellContainer.
        LinearLayout[] containers = new LinearLayout[4];
        LinearLayout.LayoutParams containersLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < containers.length; i++) {
            containers[i] = new LinearLayout(activity);
            containers[i].setOrientation(LinearLayout.HORIZONTAL);
            containers[i].setLayoutParams(containersLayoutParams);
            cellContainer.addView(containers[i]);
        }

        soundPool.load(activity, R.raw.good2, 1);
        soundPool.load(activity, R.raw.fail, 1);

        // Dynamiczne wyznaczanie wymiarów przycisków
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        // Each tile is a fifth of the screen width, so four fit in a row with margins. On a 1080
        // px screen the tiles are 216 px, and a row takes 4 x (216 + 4) = 880 px.
        w /= 5;
        LinearLayout.LayoutParams buttonsLayoutParams =
            new LinearLayout.LayoutParams(w, w);

        buttonsLayoutParams.setMargins(2, 2, 2, 2);

        // Inicjalizacja przycisków
        for (int i = 0; i < cells.length; i++) {
            // Zachowanie położenia przycisków na odpowiednim wierszu
            cells[i] = new PinButton(activity, buttonsLayoutParams, "", i, 32, 6);
            // i / 4 selects the row: tiles 0-3 go in row 0 and tiles 12-15 in row 3.
            containers[i / 4].addView(cells[i]);
        }
    }

    // Wygenerowanie sekretnej kombinacji od 0 do 15
    public int[] generujSekretnaKombinacje(int w) {
        Random randomGenerator = new Random();
        int[] wynik = new int[3]; // Liczby występujące w sekretnej kombinacji
        // Returns three distinct numbers in 0..w²-1. With w = 4 that is 16, so nextInt gives
        // 0..15. w must be at least 2. With w = 1 the loop below never ends, and w = 0 makes
        // nextInt throw IllegalArgumentException.
        int maxWartosc = (int) Math.pow(w, 2);
        wynik[0] = randomGenerator.nextInt(maxWartosc); // (0 do maksymalnej wartosci - 1)

        // Draw again until the value differs from the earlier entries. With 16 values each retry
        // succeeds at least 14 times in 16.
        for (int i = 1; i < 3; i++) {
            do {
                wynik[i] = randomGenerator.nextInt(maxWartosc);
            } while (liczbaWystepuje(wynik[i], wynik, i));
        }

        return wynik;
    }

    // Czy liczba występuje w tabelicy
    private boolean liczbaWystepuje(int liczba, int[] tablica, int liczbaElementow) {
        boolean wystepuje = false;

        // Only the first liczbaElementow entries are compared, so the slot being filled and any
        // later ones are ignored.
        for (int i = 0; i < liczbaElementow; i++) {
            if (liczba == tablica[i]) {
                wystepuje = true;
                break;
            }
        }

        return wystepuje;
    }

    // Włącz lub wyłącz przyciski
    public static void setCellsEnabled(SurvivalBoard rozgrywka, boolean enabled) {
        if (enabled) {
            for (int i = 0; i < rozgrywka.cells.length; i++) {
                rozgrywka.cells[i].setEnabled(true);
            }
        } else {
            for (int i = 0; i < rozgrywka.cells.length; i++) {
                rozgrywka.cells[i].setEnabled(false);
            }
        }
    }

    public final void setStatus(String statusLabel, String recordLabel) {
        // The first text goes to statusText and the second to recordText.
        statusText.setText(statusLabel);
        recordText.setText(recordLabel);
    }

    public final void setCellsVisible(boolean visible) {
        // Pokaż lub ukryj przyciski
        if (visible) {
            for (int i = 0; i < cells.length; i++) cells[i].setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < cells.length; i++) cells[i].setVisibility(View.GONE);
        }
    }

    // Pokazanie sekretnej kombinacji na planszy albo wyczyszczenie planszy
    public final void revealCells(boolean reveal) {
        if (reveal) {
            for (int i = 0; i < cells.length; i++) {
                // Find buttons with secret coordinats then color them with different color
                // Reset the rest of the board

                CustomButton cell;
                // Each tile's tag is compared with the secret values. The three values are
                // distinct, so a tile matches at most one branch. Labels 1-3 follow the order of
                // secret.
                if (((int) cells[i].getTag() == secret[0])) {
                    // Reveal first secret data in the first color
                    cells[i].setBackgroundResource(R.drawable.button_correct);
                    cell = cells[i];
                    cell.setText("1");
                } else if (((int) cells[i].getTag() == secret[1])) {
                    // Reveal the second secret data in the second color
                    cells[i].setBackgroundResource(R.drawable.button_level_box);
                    cell = cells[i];
                    cell.setText("2");
                } else if (((int) cells[i].getTag() == secret[2])) {
                    // Reveal the third secret data in the third color
                    cells[i].setBackgroundResource(R.drawable.button_misplaced);
                    cell = cells[i];
                    cell.setText("3");
                } else {
                    // Non-secret tiles are reset, so marks from a previous round disappear.
                    cells[i].setBackgroundResource(R.drawable.button_pin);
                    cell = cells[i];
                    cell.setText("");
                }
            }
        } else {
            for (int i = 0; i < cells.length; i++) {
                // Reset the whole board
                cells[i].setBackgroundResource(R.drawable.button_pin);
                cells[i].setText("");
            }
        }
    }

    // Progress bar showing the remaining moves
    public ProgressBar progressBar;

}
