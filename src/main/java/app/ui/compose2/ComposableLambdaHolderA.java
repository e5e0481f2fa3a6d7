package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderA {
    public static final ComposableLambdaImpl first;
    public static final ComposableLambdaImpl second;
    public static final ComposableLambdaImpl third;
    public static final ComposableLambdaImpl fourth;

    static {
        // These are built once at class initialization and shared by all callers. Each integer
        // argument is unique across these holders.
        first = new ComposableLambdaImpl(-1553184183, ComposableLambdaSwitch.slot4, false);
        second = new ComposableLambdaImpl(2067716328, TextLambda.instance, false);
        third = new ComposableLambdaImpl(-84875575, TextButtonLabel.labelFive, false);
        fourth = new ComposableLambdaImpl(-758942360, TextButtonLabel.labelSix, false);
    }
}
