/*
 * Table built once at class initialization that maps a Period ordinal to a case number. Ordinal 0
 * maps to 1 and ordinal 1 maps to 2; every other ordinal stays 0.
 */
package app.usage.ui;

import app.model.Period;
import app.stats.StatType;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$model$Period;

    static {
        int[] periodMap = new int[Period.values().length];
        try {
            periodMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading Period.Daily makes a missing constant throw NoSuchFieldError. That error is
            // caught, so the entry stays 0.
            Period daily = Period.Daily;
            periodMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] statTypeMap = new int[StatType.values().length];
        try {
            statTypeMap[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            StatType usage = StatType.Usage;
            statTypeMap[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            StatType usage = StatType.Usage;
            statTypeMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$model$Period = periodMap;
    }
}
