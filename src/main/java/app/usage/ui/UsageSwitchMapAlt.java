/*
 * Same kind of table as UsageSwitchMap, but index 0 maps to 1; every other ordinal stays 0.
 */
package app.usage.ui;

import app.stats.StatType;

public abstract class UsageSwitchMapAlt {
    public static final int[] $SwitchMap$app$stats$StatType;

    static {
        int[] map = new int[StatType.values().length];
        try {
            StatType usage = StatType.Usage;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$stats$StatType = map;
    }
}
