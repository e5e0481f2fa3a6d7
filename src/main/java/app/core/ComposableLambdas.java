/*
 * Keeps four shared ComposableLambdaImpl constants, each pairing a fixed integer key with a
 * singleton lambda object. The first two are built in their field initializers from
 * ScreenLambda.mainScreen and SwipeDismissBackground.instance. The static block builds the other
 * two from ScreenContent.DISMISS_INSTANCE and NavDestinationContent2.homeDestination, so all four
 * exist once the class is loaded.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl defaultScreen = new ComposableLambdaImpl(-476782960, ScreenLambda.mainScreen, false);
    public static final ComposableLambdaImpl homeNav = new ComposableLambdaImpl(1627668389, SwipeDismissBackground.instance, false);
    public static final ComposableLambdaImpl settingsNav;
    public static final ComposableLambdaImpl detailNav;

    static {
        ScreenContent screenContent = ScreenContent.DISMISS_INSTANCE;
        settingsNav = new ComposableLambdaImpl(225862825, screenContent, false);
        NavDestinationContent2 navDestinationContent2 = NavDestinationContent2.homeDestination;
        detailNav = new ComposableLambdaImpl(-2073958068, navDestinationContent2, false);
    }
}
