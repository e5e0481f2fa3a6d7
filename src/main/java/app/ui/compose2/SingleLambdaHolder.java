package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SingleLambdaHolder {
    /**
     * A single shared wrapper, built at class load, around slot3, which draws nothing.
     */
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(
            -422446902, ComposableLambdaSwitch.slot3, false
    );
}
