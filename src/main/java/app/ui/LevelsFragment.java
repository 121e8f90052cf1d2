/*
 * Lays out eight level boxes side by side in a horizontal scroll view and turns finger drags into
 * scrolling that snaps to a box on release. onViewCreated sizes the boxes from the screen width
 * and hands the skills button to the activity for animation. It then uses the activity's
 * selectedBox and shownUnlockedLevel to animate or jump to a starting box. The touch listener
 * keeps drag state in the instance fields between events: down and move events update it, and the
 * up event reads it to pick the snap target.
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.R;

public class LevelsFragment extends Fragment {

    public HorizontalScrollView scrollView;
    /**
     * Finger travel summed over move events and reset to 0 once it exceeds a fifth of pageWidth;
     * its sign sets scrollDirection.
     */
    public int scrollOffset;
    /**
     * -1 in touchStartX and touchLastX marks that no drag is in progress.
     */
    public int touchStartX;
    public int touchLastX;
    public int pageWidth;
    /**
     * 1 for content moving toward later boxes, 2 toward earlier ones, and 0 for no net travel.
     */
    public int  scrollDirection;
    /**
     * Static and overwritten in each onCreateView, so every instance reads the activity of the
     * most recently created view.
     */
    public static ActMain activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = ((ActMain) getActivity());
        return inflater.inflate(R.layout.frag_boxes, container, false);
    }

    @Override
    @SuppressLint("NewApi")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The local copy shadows the static field, and the code below reads the static field
        // directly as well; both refer to the same object.
        ActMain activity = LevelsFragment.activity;
        Button skillButton = view.findViewById(R.id.menu_skills);
        activity.skillButtonViewAnim(skillButton);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For a 1440-pixel-wide screen this gives 2880 / 3 = 960 pixels per box.
        pageWidth = (int) (metrics.widthPixels*2/ 3f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pageWidth
                , LinearLayout.LayoutParams.MATCH_PARENT);
        // The 12-pixel margins on both sides mean consecutive boxes start pageWidth + 24 apart;
        // the 24 added in every scroll computation comes from these margins.
        params.setMargins(12, 12, 12, 12);
        int darkSideUnlocked = activity.getUnlockedLevel();
        LinearLayout boxLayout = view.findViewById(R.id.levels);
        // With a 960 page the padding is 228; adding the 12 margin gives 240, a sixth of 1440,
        // which centres the first box at scrollX 0.
        int offset = pageWidth / 4 - 12;
        boxLayout.setPadding(offset, 0, offset, 0);
        // Each box gets its index 0 to 7 and the unlocked level, so all eight share one layout
        // parameter object.
        for (int x = 0; x < 8; x++)
            boxLayout.addView(new LevelBoxView(LevelsFragment.activity, LevelsFragment.activity, params, x, darkSideUnlocked));
        CustomTextView totalStars = view.findViewById(R.id.totalStars);
        totalStars.setText(activity.getTotalScore() + "/480");
        scrollView = view.findViewById(R.id.scrollView);
        Handler handler = new Handler();
        // First visit: the selected box becomes the unlocked level and the strip animates there
        // from box 0.
        if(LevelsFragment.activity.selectedBox == -1) {
            LevelsFragment.activity.selectedBox = darkSideUnlocked;
            animateScrollTo(0, darkSideUnlocked);
        } else if(LevelsFragment.activity.shownUnlockedLevel < darkSideUnlocked) {
            LevelsFragment.activity.selectedBox = darkSideUnlocked;
            animateScrollTo(LevelsFragment.activity.shownUnlockedLevel, darkSideUnlocked);
        } else if(LevelsFragment.activity.shownUnlockedLevel < darkSideUnlocked && LevelsFragment.activity.selectedBox>=7) {
            LevelsFragment.activity.selectedBox = 7;
            animateScrollTo(7, 7);
        } else {
            // A zero-delay post still defers the jump to a later message on this thread's looper
            // instead of scrolling inside onViewCreated.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(LevelsFragment.activity.selectedBox*pageWidth+LevelsFragment.activity.selectedBox*24, 0);
                }
            }, 0);
        }
        touchStartX = touchLastX = -1;
        // Saving the level here stops the unlock animation from repeating on the next visit.
        LevelsFragment.activity.shownUnlockedLevel = darkSideUnlocked;
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int scrollX = scrollView.getScrollX();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = (int) event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchLastX = (int) event.getRawX();
                    // A move with no preceding down event starts the drag at the current position,
                    // so the first step scrolls by zero.
                    if (LevelsFragment.this.touchStartX == -1)
                 LevelsFragment.this.touchStartX = touchLastX;
                    // Scrolls 1.6 times the finger delta, opposite to it: a 20-pixel move left
                    // scrolls 32 pixels toward later boxes.
                    scrollView.scrollBy((int) ((touchLastX - touchStartX) * -1.6), 0);
                    int adjust = LevelsFragment.this.touchStartX - touchLastX;
                    LevelsFragment.this.scrollOffset += adjust;
                    // A finger moving left makes scrollOffset positive and gives direction 1;
                    // moving right makes it negative and gives 2.
                    LevelsFragment.this.scrollDirection = LevelsFragment.this.scrollOffset == 0 ? 0 : LevelsFragment.this.scrollOffset < 0 ? 2 : 1;
                    if(Math.abs(LevelsFragment.this.scrollOffset) > LevelsFragment.this.pageWidth/5) {
                        LevelsFragment.this.scrollOffset = 0;
                    }
                    touchStartX = touchLastX;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    LevelsFragment.this.touchStartX = LevelsFragment.this.touchLastX = -1;
                    // Stride between box positions; with a 960 page it is 984, so the directional
                    // searches accept targets within 787 and the undirected one within 492.
                    int scrollW = LevelsFragment.this.pageWidth + 24;
                    // snap to the first box close enough in the swipe direction
                    ObjectAnimator animator = null;
                    int target;
                    // Direction 2 takes the lowest-index box in range and direction 1 the highest,
                    // so a swipe leans toward the box the content was moving to.
                    if(LevelsFragment.this.scrollDirection == 2) {
                        int childCount = boxLayout.getChildCount();
                        for(int x=0; x<childCount; x++) {
                            target = scrollW * x;
                            if(Math.abs(scrollX - target) <= scrollW*4/5) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target} );
                                break;
                            }
                        }
                    } else if(LevelsFragment.this.scrollDirection == 1) {
                        int childCount = boxLayout.getChildCount();
                        for(int x=childCount-1; x>=0; x--) {
                            target = scrollW * x;
                            if(Math.abs(scrollX - target) <= scrollW*4/5) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target} );
                                break;
                            }
                        }
                    } else {
                        int childCount = boxLayout.getChildCount();
                        for(int x=0; x<childCount; x++) {
                            target = scrollW * x;
                            if(Math.abs(scrollX - target) <= scrollW/2) {
                                animator = ObjectAnimator.ofInt(v, "scrollX", new int[]{scrollX, target} );
                                break;
                            }
                        }
                    }
                    // When no box position lies within range of scrollX, the view stays where the
                    // drag ended.
                    if (animator != null) {
                        animator.setDuration(300L).start();
                    }
                }
                // Consuming every event keeps the scroll view's built-in drag and fling from
                // running alongside this listener.
                return true;
            }
        };
        scrollView.setOnTouchListener(onTouchListener);
    }

    /**
     * The duration grows by 500 ms for each box between the two indexes, so longer jumps animate
     * more slowly.
     */
    @SuppressLint("NewApi")
    public final void animateScrollTo(int scrollFrom, int scrollTo) {
        int toScrollX = pageWidth *scrollTo+24* scrollTo;
        int fromScrollX = pageWidth *scrollFrom+24* scrollFrom;
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX", new int[] { fromScrollX, toScrollX });
        animator.setDuration(500*(scrollTo-scrollFrom)).start();
    }
}
