package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderC {
    public static final ComposableLambdaImpl first;
    public static final ComposableLambdaImpl second;
    public static final ComposableLambdaImpl third;
    public static final ComposableLambdaImpl fourth;

    static {
        // Initialized once when the class loads and shared by all users. Every integer argument
        // here is unique among the holders.
        first = new ComposableLambdaImpl(2113219916, ComposableLambdaSwitch.slot7, false);
        second = new ComposableLambdaImpl(1628274667, ComposableLambdaSwitch.slot8, false);
        third = new ComposableLambdaImpl(669501900, TextButtonLabel.labelEight, false);
        fourth = new ComposableLambdaImpl(184556651, TextButtonLabel.labelNine, false);
    }
}
