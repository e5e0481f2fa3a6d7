/*
 * Two-argument composable lambda, called with a Composer and a changed-flags Number. It draws
 * HomeContent for kind 0 and NavHostSurface for any other kind, and returns g7.p_2.a.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ScreenLambda implements u7.e {
    public static final ScreenLambda mainScreen = new ScreenLambda(0);
    public static final ScreenLambda previewScreen = new ScreenLambda(1);
    public final int kind;

    public ScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the two low flag bits equal 2 and s() reports
                // true, and u() runs instead. Example: flags 2 can skip, while flags 3 always
                // draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
                    HomeScreen.HomeContent(0, composer);
                } else {
                    composer.u();
                }
                return g7.p_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    NavHostScreen.NavHostSurface(0, composer2);
                } else {
                    composer2.u();
                }
                return g7.p_2.a;
        }
    }
}
