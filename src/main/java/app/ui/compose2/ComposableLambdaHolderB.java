package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderB {
    public static final ComposableLambdaImpl first;
    public static final ComposableLambdaImpl second;
    public static final ComposableLambdaImpl third;

    static {
        // Built once at class initialization and shared. None of these integer arguments repeats
        // in the other holders.
        first = new ComposableLambdaImpl(-1628830144, ComposableLambdaSwitch.slot5, false);
        second = new ComposableLambdaImpl(-2021829089, ComposableLambdaSwitch.slot6, false);
        third = new ComposableLambdaImpl(1472660160, TextButtonLabel.labelSeven, false);
    }
}
