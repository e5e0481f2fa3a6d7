/*
 * Holds twelve shared composable lambdas for one screen, each created once at class load from a
 * fixed integer key, a content object and a false flag, so every read of a field returns the same
 * instance.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdas {

    public static final ComposableLambdaImpl headerLambda =
            new ComposableLambdaImpl(-1409995765, LabelVariant.labelKind11, false);

    public static final ComposableLambdaImpl sectionLambda =
            new ComposableLambdaImpl(-1709820743, DeleteIconContent.instance, false);

    public static final ComposableLambdaImpl cardLambda =
            new ComposableLambdaImpl(109618038, NotificationIconContent.instance, false);

    public static final ComposableLambdaImpl itemLambda =
            new ComposableLambdaImpl(-746691604, SpacedItemContent.instance, false);

    public static final ComposableLambdaImpl footerLambda =
            new ComposableLambdaImpl(591171710, SwipeDismissBackground.instance, false);

    /**
     * Wraps CallIconComposable, so it draws the filled Call icon at size 40.
     */
    public static final ComposableLambdaImpl callIconLambda =
            new ComposableLambdaImpl(-204460046, CallIconComposable.instance, false);

    public static final ComposableLambdaImpl appBarLambda =
            new ComposableLambdaImpl(-1806959650, LabelVariant.labelKind13, false);

    public static final ComposableLambdaImpl listLambda =
            new ComposableLambdaImpl(-553173335, LabelVariant.labelKind14, false);

    public static final ComposableLambdaImpl emptyLambda =
            new ComposableLambdaImpl(-680935304, LabelVariant.labelKind15, false);

    public static final ComposableLambdaImpl dialogLambda =
            new ComposableLambdaImpl(544730489, LabelVariant.labelKind12, false);

    public static final ComposableLambdaImpl confirmLambda =
            new ComposableLambdaImpl(1560269816, LabelText.tenthLabel, false);

    public static final ComposableLambdaImpl cancelLambda =
            new ComposableLambdaImpl(-1509031687, LabelText.eleventhLabel, false);
}
