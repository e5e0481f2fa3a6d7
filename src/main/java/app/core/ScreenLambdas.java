/*
 * Three shared ComposableLambdaImpl constants with fixed keys. The first wraps
 * ScreenLambda.previewScreen, which draws NavHostSurface. The static block wraps the empty and
 * detail NavDestinationContent2 instances: the empty one draws nothing after validation, the
 * detail one draws the remind dialog.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {
    public static final ComposableLambdaImpl firstScreen = new ComposableLambdaImpl(-551676400, ScreenLambda.previewScreen, false);
    public static final ComposableLambdaImpl secondScreen;
    public static final ComposableLambdaImpl thirdScreen;

    static {
        NavDestinationContent2 navDestinationContent2 = NavDestinationContent2.emptyDestination;
        secondScreen = new ComposableLambdaImpl(820012824, navDestinationContent2, false);
        NavDestinationContent2 navDestinationContent22 = NavDestinationContent2.detailDestination;
        thirdScreen = new ComposableLambdaImpl(-389429489, navDestinationContent22, false);
    }
}
