package app.sellarel.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared lambda instances. Their integer keys must not change or collide with other composable
 * lambdas.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl spacerBoxLambda = new ComposableLambdaImpl(1183772519, EmptyBoxContent.INSTANCE, false);
    public static final ComposableLambdaImpl emptyLambda = new ComposableLambdaImpl(1879505083, LabelText.firstLabel, false);
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(797572402, LabelText.secondLabel, false);
}
