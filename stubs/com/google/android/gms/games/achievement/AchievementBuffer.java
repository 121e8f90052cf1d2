// Stand-in for a loaded list of Play Games achievements.
package com.google.android.gms.games.achievement;

import java.util.List;

public class AchievementBuffer {
    private final List<Achievement> entries;

    public AchievementBuffer(List<Achievement> entries) {
        this.entries = entries;
    }

    public int getCount() {
        return entries.size();
    }

    public Achievement get(int index) {
        return entries.get(index);
    }

    /**
     * Does nothing here; the library's buffer frees its data.
     */
    public void release() {
    }
}
