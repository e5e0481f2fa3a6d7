package app.usage.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared composable lambdas. Each integer is the group key Compose uses for that slot, so it must
 * stay unique and must not change. Changing a key makes Compose treat the slot as new content.
 */
public abstract class ComposeLambdaHolder {
    /**
     * This wraps variant 0, which draws nothing.
     */
    public static final ComposableLambdaImpl placeholderContentLambda = new ComposableLambdaImpl(-1761223370, StringResourceText.placeholderContent, false);
    public static final ComposableLambdaImpl topAppBarContentLambda = new ComposableLambdaImpl(802002603, ComposeSlotLambda.topAppBarLambda, false);
    public static final ComposableLambdaImpl labelContentLambda = new ComposableLambdaImpl(-1379703176, StringResourceText.labelContent, false);
    public static final ComposableLambdaImpl buttonContentLambda = new ComposableLambdaImpl(1111552127, ComposeSlotLambda.buttonLambda, false);
    public static final ComposableLambdaImpl chevronLinkButtonLambda = new ComposableLambdaImpl(637561904, ChevronLinkButton.instance, false);
    public static final ComposableLambdaImpl insetSpacerLambda = new ComposableLambdaImpl(1029071120, InsetSpacerItem.instance, false);
    public static final ComposableLambdaImpl captionContentLambda = new ComposableLambdaImpl(774808716, StringResourceText.captionContent, false);
    public static final ComposableLambdaImpl footerContentLambda = new ComposableLambdaImpl(607856589, StringResourceText.footerContent, false);
    public static final ComposableLambdaImpl secondTextButtonContentLambda = new ComposableLambdaImpl(1484167180, ComposeSlotLambda.secondTextButtonLambda, false);
    public static final ComposableLambdaImpl textButtonContentLambda = new ComposableLambdaImpl(1317215053, ComposeSlotLambda.textButtonLambda, false);
    public static final ComposableLambdaImpl warningIconLambda = new ComposableLambdaImpl(-59951919, WarningIconContent.instance, false);
}
