/*
 * Holds one shared composable lambda wrapping PlayButtonContent.INSTANCE, built once when the
 * class loads.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TopBarLambdas {

    public static final ComposableLambdaImpl topBarTitleLambda =
            new ComposableLambdaImpl(1784478707, false, PlayButtonContent.INSTANCE);
}
