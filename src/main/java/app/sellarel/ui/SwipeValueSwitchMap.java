/*
 * Builds a table mapping SwipeToDismissBoxValue ordinals to switch labels.
 */
package app.sellarel.ui;

import androidx.compose.material3.SwipeToDismissBoxValue;

public abstract class SwipeValueSwitchMap {

    // Maps SwipeToDismissBoxValue ordinals to switch case labels
    public static final int[] $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue;

    static {
        int[] is = new int[SwipeToDismissBoxValue.values().length];
        try {
            // Only ordinal 1 gets label 1; every other ordinal keeps 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material3$SwipeToDismissBoxValue = is;
    }
}
