/*
 * Builds, once at class load, an int table sized to the TimeOption constant count, with entry 0
 * set to 1 and entry 1 set to 2, for switches over TimeOption.
 */
package app.sellarel.ui;

import app.options.TimeOption;

// Switch table for TimeOption values.
public abstract class BreakModeMapper {
    public static final int[] $SwitchMap$app$options$TimeOption;

    static {
        int[] mapping = new int[TimeOption.values().length];
        try {
            TimeOption option = TimeOption.StartTime;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TimeOption option = TimeOption.StartTime;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$options$TimeOption = mapping;
    }
}
