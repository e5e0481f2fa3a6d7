package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Lambdas built once at class load. topBarActionsLambda draws a whole top bar that uses
 * topBarLambda as its title.
 */
public abstract class TopBarLambdas {

    public static final ComposableLambdaImpl topBarLambda;
    public static final ComposableLambdaImpl topBarActionsLambda;

    static {
        TitleText titleText = TitleText.instance;
        topBarLambda = new ComposableLambdaImpl(-458452849, titleText, false);
        TopBarContent topBarContent = TopBarContent.instance;
        topBarActionsLambda = new ComposableLambdaImpl(-965660205, topBarContent, false);
    }
    
}
