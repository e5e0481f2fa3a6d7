package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextLambdaHolder {
    /**
     * Built once at class load, so every composition reuses the same wrappers around the shared
     * lambdas.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(
            1362261689, TextButtonLabel.slot0, false
    );

    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(
            -1606109517, ComposableLambdaSwitch.slot0, false
    );

    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(
            739653042, TextButtonLabel.slot1, false
    );
}
