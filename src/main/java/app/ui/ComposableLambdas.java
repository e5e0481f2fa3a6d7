/*
 * Keeps six shared ComposableLambdaImpl instances, each pairing a fixed integer with a content
 * object, so callers reuse one instance instead of building a new one. errorLambda and
 * signInLambda use two different constants of ErrorContent, and pendingIconLambda wraps the shared
 * PendingIconContent2.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(-597520183, ErrorContent.ERROR, false);
    public static final ComposableLambdaImpl pendingIconLambda = new ComposableLambdaImpl(532404750, PendingIconContent2.INSTANCE, false);
    public static final ComposableLambdaImpl mailIconLambda = new ComposableLambdaImpl(553871209, ButtonIconLabel.INSTANCE, false);
    public static final ComposableLambdaImpl padlockIconLambda = new ComposableLambdaImpl(-946108151, ButtonContent.INSTANCE, false);
    public static final ComposableLambdaImpl signInLambda = new ComposableLambdaImpl(1346451722, ErrorContent.SIGN_IN, false);
    public static final ComposableLambdaImpl placeholderLambda = new ComposableLambdaImpl(-887273784, ButtonLabelLambda.PLACEHOLDER, false);
}
