package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconLambdaHolder {
    /**
     * Created once at class load; these icon and text lambdas are shared by every composition that
     * uses them.
     */
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(
            626829865, CancelIconLambda.instance, false
    );

    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(
            -1246514937, ComposableLambdaSwitch.slot1, false
    );

    public static final ComposableLambdaImpl thirdLambda = new ComposableLambdaImpl(
            1301434568, ComposableLambdaSwitch.slot2, false
    );

    public static final ComposableLambdaImpl fourthLambda = new ComposableLambdaImpl(
            1183973792, TextButtonLabel.slot2, false
    );

    public static final ComposableLambdaImpl fifthLambda = new ComposableLambdaImpl(
            1980360009, TextButtonLabel.slot3, false
    );
}
