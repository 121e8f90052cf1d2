/*
 * Holds four fixed integer resource ids in one shared public array.
 */
package app.ui;

public final class IconResIds {
    // Raw resource ids.
    public final static int[] ids = {
            2130968696,
            2130968697,
            2130968698,
            2130968728
    };
}
