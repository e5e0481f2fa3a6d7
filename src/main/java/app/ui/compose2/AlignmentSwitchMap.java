/*
 * Fills a static int table indexed by Layout.Alignment ordinal, with 1 for ALIGN_CENTER, 2 for
 * ALIGN_NORMAL and 3 for ALIGN_OPPOSITE.
 */
package app.ui.compose2;

import android.text.Layout;

public abstract class AlignmentSwitchMap {
    // Maps Layout.Alignment ordinals to switch case numbers.
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Sized from values(), so every ordinal is a valid index; a constant that throws
        // NoSuchFieldError leaves its slot at 0.
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
