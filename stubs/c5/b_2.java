// Stand-in for a loaded list of Play Games achievements (obfuscated spelling of achievements.AchievementBuffer).
package c5;

import achievements.AchievementBuffer;

import java.util.List;

public class b_2 extends AchievementBuffer {
    public b_2(List<d_2> entries) {
        super(entries);
    }

    /** The achievement at the index. */
    public d_2 e(int index) {
        return (d_2) get(index);
    }

    /** Releases the list. */
    public void d() {
        release();
    }

    /** One achievement as the record holds it. */
    public static final class Entry implements d_2 {
        public final int type;
        public final String id;
        public final int state;
        public final int steps;

        public Entry(int type, String id, int state, int steps) {
            this.type = type;
            this.id = id;
            this.state = state;
            this.steps = steps;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getAchievementId() {
            return id;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public int getCurrentSteps() {
            return steps;
        }
    }
}
