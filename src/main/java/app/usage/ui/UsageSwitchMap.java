/*
 * Table from StatType ordinal to case number: index 2 maps to 1 once StatType.Usage resolves, and
 * every other index stays 0.
 */
package app.usage.ui;

import app.stats.StatType;

public abstract class UsageSwitchMap {
    public static final int[] $SwitchMap$app$stats$StatType;

    static {
        int[] map = new int[StatType.values().length];
        try {
            StatType usage = StatType.Usage;
            map[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$stats$StatType = map;
    }
}
