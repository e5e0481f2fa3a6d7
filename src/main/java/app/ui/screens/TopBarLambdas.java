/*
 * Holds the two top bar composable lambdas, each created once when the class loads.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TopBarLambdas {

    public static final ComposableLambda topBarLambda;
    public static final ComposableLambda topBarActionsLambda;

    static {
        // TitleText supplies the title and TopBarContent the bar. TopBarContent reads topBarLambda
        // back only when it draws.
        TitleText titleText = TitleText.instance;
        topBarLambda = new ComposableLambdaImpl(-458452849, false, titleText);
        TopBarContent topBarContent = TopBarContent.instance;
        topBarActionsLambda = new ComposableLambdaImpl(-965660205, false, topBarContent);
    }
    
}
