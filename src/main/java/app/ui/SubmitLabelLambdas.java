/*
 * Holds one shared ComposableLambdaImpl wrapping ButtonLabelLambda.SUBMIT_LABEL, so callers reuse
 * a single instance.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SubmitLabelLambdas {
    public static final ComposableLambdaImpl submitLabelLambda = new ComposableLambdaImpl(1881465964, false, ButtonLabelLambda.SUBMIT_LABEL);
}
