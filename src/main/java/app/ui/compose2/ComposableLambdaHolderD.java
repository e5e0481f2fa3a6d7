package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolderD {
    public static final ComposableLambdaImpl first;
    public static final ComposableLambdaImpl second;
    public static final ComposableLambdaImpl third;
    public static final ComposableLambdaImpl fourth;

    static {
        // Initialized once when the class loads and shared by all users. Every integer argument
        // here is unique among the holders.
        first = new ComposableLambdaImpl(-1268586911, ComposableLambdaSwitch.slot9, false);
        second = new ComposableLambdaImpl(221981794, ComposableLambdaSwitch.slot10, false);
        third = new ComposableLambdaImpl(-1822393887, TextButtonLabel.labelTen, false);
        fourth = new ComposableLambdaImpl(-331825182, TextButtonLabel.labelEleven, false);
    }
}
