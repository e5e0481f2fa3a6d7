/*
 * Holds one shared ComposableLambdaImpl with a fixed key, wrapping ScreenContent.ENTRY_INSTANCE.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl preview = new ComposableLambdaImpl(-800111912, false, ScreenContent.ENTRY_INSTANCE);
}
