/*
 * Holds two shared composable lambdas, one wrapping LabelVariant.labelKind17 and one wrapping
 * ConfirmIconComposable, each built once at class load.
 */
package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PageLambdas {

    public static final ComposableLambdaImpl pageTitleLambda =
            new ComposableLambdaImpl(266484253, false, LabelVariant.labelKind17);

    public static final ComposableLambdaImpl doneLambda =
            new ComposableLambdaImpl(164878127, false, ConfirmIconComposable.instance);
}
