/*
 * Holds six shared composable lambdas, each built once at class load from a fixed integer key, a
 * content object and a false flag, so all screens that read a field reuse one instance.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BreakSectionLambdas {

    /**
     * Wraps BackArrowIconComposable, which draws the back arrow.
     */
    public static final ComposableLambdaImpl backIconLambda =
            new ComposableLambdaImpl(650601845, BackArrowIconComposable.instance, false);

    public static final ComposableLambdaImpl titleLambda =
            new ComposableLambdaImpl(1459135945, LabelVariant.labelKind16, false);

    /**
     * Wraps DoneIconComposable, which draws the Done check icon.
     */
    public static final ComposableLambdaImpl doneIconLambda =
            new ComposableLambdaImpl(871637048, DoneIconComposable.instance, false);

    public static final ComposableLambdaImpl iconsLambda =
            new ComposableLambdaImpl(522241489, StickyHeaderContent.instance, false);

    public static final ComposableLambdaImpl actionLambda =
            new ComposableLambdaImpl(-1888795335, SpacerItemContent.instance, false);

    public static final ComposableLambdaImpl menuLambda =
            new ComposableLambdaImpl(1998999994, StickyHeaderRow.instance, false);
}
