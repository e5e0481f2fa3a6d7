/*
 * Builds a table that maps BreakMode ordinals to switch labels.
 */
package app.sellarel.ui;

import app.ui.compose2.BreakMode;

public abstract class ProfileTypeSwitchMap {

    // Maps BreakMode ordinals to switch case labels
    public static final int[] $SwitchMap$app$ui$compose2$BreakMode;

    static {
        // One slot per BreakMode constant, all starting at 0.
        int[] is = new int[BreakMode.values().length];
        try {
            BreakMode mode = BreakMode.StartTime;
            // Ordinal 0 gets label 1 and ordinal 1 gets label 2; other ordinals keep 0.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BreakMode mode = BreakMode.StartTime;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$compose2$BreakMode = is;
    }
}
