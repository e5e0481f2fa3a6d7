/*
 * Holds static ComposableLambdaImpl wrappers around content objects from this package. Each is
 * built once with a fixed key and tracked set to false, so every caller shares the same lambda
 * instance. The class is abstract and has only static fields. Reading a field first initializes
 * all of them, which in turn reads the members of StringResourceText, ComposeSlotLambda,
 * ChevronLinkButton, InsetSpacerItem and WarningIconContent.
 */
package app.usage.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambdaImpl placeholderContentLambda = new ComposableLambdaImpl(-1761223370, false, StringResourceText.placeholderContent);
    public static final ComposableLambdaImpl topAppBarContentLambda = new ComposableLambdaImpl(802002603, false, ComposeSlotLambda.topAppBarLambda);
    public static final ComposableLambdaImpl labelContentLambda = new ComposableLambdaImpl(-1379703176, false, StringResourceText.labelContent);
    public static final ComposableLambdaImpl buttonContentLambda = new ComposableLambdaImpl(1111552127, false, ComposeSlotLambda.buttonLambda);
    /**
     * These two call getContent on a singleton during class initialization, so the wrapped value
     * is whatever that call returns at that moment.
     */
    public static final ComposableLambdaImpl chevronLinkButtonLambda = new ComposableLambdaImpl(637561904, false, ChevronLinkButton.INSTANCE.getContent());
    public static final ComposableLambdaImpl insetSpacerLambda = new ComposableLambdaImpl(1029071120, false, InsetSpacerItem.INSTANCE.getContent());
    public static final ComposableLambdaImpl captionContentLambda = new ComposableLambdaImpl(774808716, false, StringResourceText.captionContent);
    public static final ComposableLambdaImpl footerContentLambda = new ComposableLambdaImpl(607856589, false, StringResourceText.footerContent);
    public static final ComposableLambdaImpl secondTextButtonContentLambda = new ComposableLambdaImpl(1484167180, false, ComposeSlotLambda.secondTextButtonLambda);
    public static final ComposableLambdaImpl textButtonContentLambda = new ComposableLambdaImpl(1317215053, false, ComposeSlotLambda.textButtonLambda);
    public static final ComposableLambdaImpl warningIconLambda = new ComposableLambdaImpl(-59951919, false, WarningIconContent.instance);
}
