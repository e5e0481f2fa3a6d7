/*
 * Creates eight ComposableLambdaImpl wrappers once, during class initialization. Each pairs a
 * fixed int key with a shared content object and false as the third argument, so callers such as
 * ActionButtonContent reuse the same wrapper instead of building one per composition.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds only static fields and, being abstract, cannot be instantiated directly.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl defaultText;
    public static final ComposableLambdaImpl buttonLabel;
    public static final ComposableLambdaImpl divider;
    public static final ComposableLambdaImpl closeIcon;
    public static final ComposableLambdaImpl alternateContent;
    public static final ComposableLambdaImpl amountPrimary;
    public static final ComposableLambdaImpl amountSecondary;
    public static final ComposableLambdaImpl pendingIcon;

    static {
        DefaultTextContent defaultTextContent = DefaultTextContent.instance;
        defaultText = new ComposableLambdaImpl(-63006713, defaultTextContent, false);
        // buttonLabel and alternateContent wrap two different static fields of ContentLambdaD, and
        // amountPrimary and amountSecondary wrap two of AmountSectionLambda. The other four wrap
        // each class's static instance field.
        ContentLambdaD buttonLabelContent = ContentLambdaD.buttonLabel;
        buttonLabel = new ComposableLambdaImpl(1774995846, buttonLabelContent, false);
        DividerItem3 dividerItem = DividerItem3.instance;
        divider = new ComposableLambdaImpl(1485809141, dividerItem, false);
        CloseIconContent closeIconContent = CloseIconContent.instance;
        closeIcon = new ComposableLambdaImpl(1740276905, closeIconContent, false);
        alternateContent = new ComposableLambdaImpl(-269393399, ContentLambdaD.alternateContent, false);
        amountPrimary = new ComposableLambdaImpl(-776952634, AmountSectionLambda.primary, false);
        amountSecondary = new ComposableLambdaImpl(1314576903, AmountSectionLambda.secondary, false);
        PendingIconContent pendingIconContent = PendingIconContent.instance;
        pendingIcon = new ComposableLambdaImpl(1090760459, pendingIconContent, false);
    }
}
