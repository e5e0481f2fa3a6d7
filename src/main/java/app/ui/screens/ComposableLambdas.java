/*
 * Builds seven shared composable lambdas once, in the static initializer. Each wraps a singleton
 * body with its own fixed key and tracked set to false.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl textLambda;
    public static final ComposableLambdaImpl checkboxLambda;
    public static final ComposableLambdaImpl appBarLambda;
    public static final ComposableLambdaImpl iconLambda;
    public static final ComposableLambdaImpl textLambdaB;
    public static final ComposableLambdaImpl pendingLambda;
    public static final ComposableLambdaImpl backLambda;

    static {
        // Reading each singleton loads its class first, and that class builds the instance before
        // it is wrapped.
        TextContent textFirst = TextContent.textFirst;
        textLambda = new ComposableLambdaImpl(1532896970, false, textFirst);
        ButtonLabel buttonLabel = ButtonLabel.INSTANCE;
        // Field names and bodies pair exactly as written: checkboxLambda wraps ButtonLabel,
        // appBarLambda wraps SectionTitle and iconLambda wraps DividerItem.
        checkboxLambda = new ComposableLambdaImpl(-1737722759, false, buttonLabel);
        SectionTitle sectionTitle = SectionTitle.INSTANCE;
        appBarLambda = new ComposableLambdaImpl(-1140066706, false, sectionTitle);
        DividerItem dividerItem = DividerItem.INSTANCE;
        iconLambda = new ComposableLambdaImpl(2001721640, false, dividerItem);
        TextContent textSecond = TextContent.textSecond;
        textLambdaB = new ComposableLambdaImpl(482011901, false, textSecond);
        TextContent textThird = TextContent.textThird;
        // pendingLambda wraps TextContent kind 2, and backLambda wraps PendingIcon.
        pendingLambda = new ComposableLambdaImpl(1902802204, false, textThird);
        PendingIcon pendingIcon = PendingIcon.instance;
        backLambda = new ComposableLambdaImpl(-1003971176, false, pendingIcon);
    }
}
