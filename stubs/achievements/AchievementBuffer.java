// Stand-in for a loaded list of Play Games achievements.
package achievements;

import java.util.List;

public class AchievementBuffer {
    private final List<? extends Achievement> entries;

    public AchievementBuffer(List<? extends Achievement> entries) {
        this.entries = entries;
    }

    public int getCount() {
        return entries.size();
    }

    public Achievement get(int index) {
        return entries.get(index);
    }

    public void release() {
    }
}
