/*
 * Fills a table indexed by Category ordinal, with 1 for Usage and 0 for every other entry.
 */
package app.usage.ui;

import app.lock.model.Category;

// Ordinal lookup table for switches over Category
public abstract class FinishedScreen {
    public static final int[] $SwitchMap$app$lock$model$Category;

    static {
        int[] is = new int[Category.values().length];
        // If Usage does not exist in Category at run time, the NoSuchFieldError is ignored and its
        // entry stays 0 instead of class loading failing.
        try {
            is[Category.Usage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$lock$model$Category = is;
    }
}
