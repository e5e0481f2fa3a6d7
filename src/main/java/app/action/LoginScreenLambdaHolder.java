/*
 * Holds one shared composable lambda, built once from PaddingContentLambda.INSTANCE under a fixed
 * key.
 */
package app.action;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoginScreenLambdaHolder {
    public static final ComposableLambdaImpl loginScreenLambda = new ComposableLambdaImpl(-2130647844, PaddingContentLambda.INSTANCE, false);
}
