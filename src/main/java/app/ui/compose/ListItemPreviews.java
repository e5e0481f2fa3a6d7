/*
 * Holds two composable wrappers, built with fixed keys, around lambdas from AmountSectionLambda
 * and ConfirmButtonContent.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ListItemPreviews {
    public static final ComposableLambdaImpl listItemPreview = new ComposableLambdaImpl(1007102368, AmountSectionLambda.listItemPreview, false);
    public static final ComposableLambdaImpl listItemPreviewDark = new ComposableLambdaImpl(-1694154209, ConfirmButtonContent.instance, false);

}
