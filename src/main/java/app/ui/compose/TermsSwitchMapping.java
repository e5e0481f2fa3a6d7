/*
 * Static lookup table sized to the number of HtmlSource constants, filled once when the class
 * loads.
 */
package app.ui.compose;

import app.legal.HtmlSource;

// Switch table over HtmlSource values.
public abstract class TermsSwitchMapping {
    public static final int[] $SwitchMap$app$legal$HtmlSource;

    static {
        int[] map = new int[HtmlSource.values().length];
        try {
            HtmlSource source = HtmlSource.TermsOfService;
            // Each write sits in its own try, so a NoSuchFieldError on one entry leaves the others
            // and class loading intact; unset slots stay 0.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HtmlSource source = HtmlSource.TermsOfService;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$legal$HtmlSource = map;
    }
}
