package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderE {
    public static final ComposableLambdaImpl first;

    static {
        // Single shared instance, created once when the class initializes.
        first = new ComposableLambdaImpl(1741360574, ComposableLambdaSwitch.slot11, false);
    }
}
