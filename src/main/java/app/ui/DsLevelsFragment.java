/*
 * Shows eight level boxes in a horizontal strip and makes swipes snap to one box; each box is two
 * thirds of the screen wide. onViewCreated builds the boxes, then picks the starting scroll
 * position from selectedBox and shownUnlockedLevel, which are kept on the shared activity. When a
 * level has been newly unlocked, it animates toward it through animateScrollTo. A touch listener
 * then replaces the scroll view's own scrolling: each drag step moves the content and updates the
 * direction fields, and lifting the finger animates to a box chosen by that direction.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.R;

public class DsLevelsFragment extends Fragment {
    /**
     * touchStartX and touchLastX hold the raw screen x of the previous and current drag step; -1
     * means no drag is in progress.
     */
    public int touchStartX;
    public int touchLastX;
    /**
     * 0 means no net movement, 1 means the drag moved the content toward later boxes and 2 toward
     * earlier ones; ACTION_UP uses it to choose the snap search.
     */
    public int scrollDirection;
    /**
     * Running sum of finger travel, cleared once it passes a fifth of pageWidth so the direction
     * follows the latest part of the drag.
     */
    public int scrollOffset;
    /**
     * Static, so every instance shares it; onViewCreated relies on onCreateView having set it
     * first.
     */
    public static ActMain activity;
    public HorizontalScrollView scrollView;
    public int pageWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = ((ActMain) getActivity());
        return inflater.inflate(R.layout.farag_ds_boxes, container, false);
    }

    @Override
    @SuppressLint("NewApi")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width is doubled as an integer and then divided as a float: a 1080-pixel screen
        // gives 2160 / 3 = 720.
        this.pageWidth = (int) (metrics.widthPixels * 2 / 3f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pageWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // The 12-pixel margin on each side makes the distance between box starts pageWidth + 24,
        // which is the stride every scroll position below uses.
        params.setMargins(12, 12, 12, 12);
        int unlockedLevel = activity.getUnlockedDarkSideLevel();
        LinearLayout levels = view.findViewById(R.id.levels);
        // Padding plus margin equals pageWidth / 4, a sixth of the screen: on a 1080 screen 168 +
        // 12 = 180, so box n is centred when scrollX is n * 744.
        int offset = pageWidth / 4 - 12;
        levels.setPadding(offset, 0, offset, 0);
        for (int x = 0; x < 8; x++) {
            levels.addView(new DarkSideCharacterView(activity, activity, params, x, unlockedLevel));
        }
        CustomTextView totalStars = view.findViewById(R.id.totalStars);
        totalStars.setText(activity.getDarkSideTotalScore() + "/480");
        scrollView = view.findViewById(R.id.scrollView2);
        Handler handler = new Handler();
        int selectedBox = activity.selectedBox;
        // -1 means no box has been selected yet, so the strip animates from the first box to the
        // highest unlocked level.
        if (selectedBox == -1) {
            activity.selectedBox = unlockedLevel;
            animateScrollTo(0, unlockedLevel);
        } else {
            int shownUnlockedLevel = activity.shownUnlockedLevel;
            // A level was unlocked after this screen was last shown, so the strip animates from
            // the previously shown level to the new one.
            if (shownUnlockedLevel < unlockedLevel) {
                activity.selectedBox = unlockedLevel;
                animateScrollTo(shownUnlockedLevel, unlockedLevel);
            } else if (shownUnlockedLevel < unlockedLevel && selectedBox >= 7) {
                activity.selectedBox = 7;
                animateScrollTo(7, 7);
            } else {
                // Otherwise the strip jumps straight to the remembered box; posting the jump runs
                // it in a later main-thread message rather than inside onViewCreated.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(activity.selectedBox * pageWidth + activity.selectedBox * 24, 0);
                    }
                }, 0);
            }
        }
        touchStartX = touchLastX = -1;
        // Recorded after the checks above, so the animation toward a newly unlocked level plays
        // only once.
        activity.shownUnlockedLevel = unlockedLevel;
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int scrollX = scrollView.getScrollX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = (int) event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchLastX = (int) event.getRawX();
                    if (touchStartX == -1) {
                        touchStartX = touchLastX;
                    }
                    // Content moves 1.6 times as far as the finger, in the opposite direction: a
                    // finger moving 10 pixels right scrolls the content 16 pixels back toward the
                    // first box.
                    scrollView.scrollBy((int) ((touchLastX - touchStartX) * -1.6d), 0);
                    int adjust = touchStartX - touchLastX;
                    scrollOffset += adjust;
                    int direction = 2;
                    if (scrollOffset == 0) {
                        direction = 0;
                    } else if (scrollOffset >= 0) {
                        direction = 1;
                    }
                    scrollDirection = direction;
                    // With pageWidth 720 the offset resets after 144 pixels of travel, and the
                    // direction already set stays until the next move.
                    if (Math.abs(scrollOffset) > pageWidth / 5) {
                        scrollOffset = 0;
                    }
                    touchStartX = touchLastX;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchStartX = touchLastX = -1;
                    int scrollW = pageWidth + 24;
                    int target;
                    // snap to the first box close enough in the swipe direction
                    ObjectAnimator animator = null;
                    // With stride 744 and scrollX 1000, direction 2 scans from the first box and
                    // stops at box 1 (distance 256, within 595). Direction 1 scans from the last
                    // box and stops at box 2 (distance 488). No direction uses half a stride, 372,
                    // and also gives box 1.
                    if (scrollDirection == 2) {
                        int childCount = levels.getChildCount();
                        for (int x = 0; x < childCount; x++) {
                            target = scrollW * x;
                            if (Math.abs(scrollX - target) <= (scrollW * 4) / 5) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target});
                                break;
                            }
                        }
                    } else if (scrollDirection == 1) {
                        int childCount = levels.getChildCount();
                        for (int x = childCount - 1; x >= 0; x--) {
                            target = scrollW * x;
                            if (Math.abs(scrollX - target) <= (scrollW * 4) / 5) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target});
                                break;
                            }
                        }
                    } else {
                        int childCount = levels.getChildCount();
                        for (int x = 0; x < childCount; x++) {
                            target = scrollW * x;
                            if (Math.abs(scrollX - target) <= scrollW / 2) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target});
                                break;
                            }
                        }
                    }
                    // When no box is in range, no animator is created and the view stays where the
                    // drag left it.
                    if (animator != null) {
                        animator.setDuration(300L).start();
                    }
                }
                // Returning true consumes every event, so the scroll view's own dragging and
                // flinging never run.
                return true;
            }
        });
    }

    /**
     * Animates scrollX between the stride positions of two box indexes at 500 ms per box. With a
     * 720 page, moving from 2 to 5 goes from 1488 to 3720 in 1500 ms, and equal indexes give a
     * zero duration.
     */
    @SuppressLint("NewApi")
    public final void animateScrollTo(int scrollFrom, int scrollTo) {
        int toScrollX = (pageWidth * scrollTo) + (scrollTo * 24);
        int fromScrollX = (pageWidth * scrollFrom) + (scrollFrom * 24);
        ObjectAnimator.ofInt(scrollView, "scrollX", new int[]{fromScrollX, toScrollX}).setDuration((long) ((scrollTo - scrollFrom) * 500)).start();
    }
}
