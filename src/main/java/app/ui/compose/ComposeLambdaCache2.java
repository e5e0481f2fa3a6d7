/*
 * Builds each composable lambda once, when the class loads, with a fixed int key. Each one wraps
 * an AmountSectionLambda instance, AmountTitleLambda or PendingIconContent3, so callers pass the
 * same objects on every composition instead of making new ones.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaCache2 {
    /**
     * The first argument is the lambda's key; every field uses a different key, and changing a key
     * changes how composition identifies that lambda.
     */
    public static final ComposableLambdaImpl amountSectionFirst = new ComposableLambdaImpl(-1016138761, AmountSectionLambda.first, false);
    public static final ComposableLambdaImpl amountTitle = new ComposableLambdaImpl(-1896900517, AmountTitleLambda.INSTANCE, false);
    public static final ComposableLambdaImpl amountSectionSeventh = new ComposableLambdaImpl(1163253821, AmountSectionLambda.seventh, false);
    public static final ComposableLambdaImpl amountSectionFifth = new ComposableLambdaImpl(207001615, AmountSectionLambda.fifth, false);
    public static final ComposableLambdaImpl amountSectionSecond = new ComposableLambdaImpl(909340904, AmountSectionLambda.second, false);
    public static final ComposableLambdaImpl amountSectionThird = new ComposableLambdaImpl(-1651318575, AmountSectionLambda.third, false);
    public static final ComposableLambdaImpl amountSectionFourth = new ComposableLambdaImpl(-722158480, AmountSectionLambda.fourth, false);
    public static final ComposableLambdaImpl amountSectionSixth = new ComposableLambdaImpl(1837320606, AmountSectionLambda.sixth, false);
    /**
     * PendingIconContent3 keeps no state, so this one shared wrapper can serve every place that
     * uses it.
     */
    public static final ComposableLambdaImpl pendingIcon = new ComposableLambdaImpl(-1533013319, PendingIconContent3.INSTANCE, false);
}
