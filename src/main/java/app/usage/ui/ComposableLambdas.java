/*
 * Holds six shared composable lambdas. The static initializer builds each one once by wrapping a
 * singleton content object in a ComposableLambdaImpl with a fixed key. Callers such as
 * TopBarComposable read these fields directly, so no new lambda object is created on
 * recomposition.
 */
package app.usage.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;

    static {
        StringTextContent stringTextContent = StringTextContent.instance;
        // The integer is the group key Compose uses to identify this lambda across compositions.
        // false marks the lambda as not tracked for invalidation.
        lambda1 = new ComposableLambdaImpl(-1691932659, false, stringTextContent);
        AlarmIconContent alarmIconContent = AlarmIconContent.instance;
        lambda2 = new ComposableLambdaImpl(1948581605, false, alarmIconContent);
        ExpandMoreIconComposable expandMoreIconComposable = ExpandMoreIconComposable.instance;
        lambda3 = new ComposableLambdaImpl(-2116884976, false, expandMoreIconComposable);
        TextLabelComposable textLabelComposable = TextLabelComposable.instance;
        lambda4 = new ComposableLambdaImpl(-769265880, false, textLabelComposable);
        LoadingIndicator loadingIndicator = LoadingIndicator.INSTANCE;
        lambda5 = new ComposableLambdaImpl(-1861638679, false, loadingIndicator);
        EmptyStateItem emptyStateItem = EmptyStateItem.INSTANCE;
        lambda6 = new ComposableLambdaImpl(-997275126, false, emptyStateItem);
    }
}
