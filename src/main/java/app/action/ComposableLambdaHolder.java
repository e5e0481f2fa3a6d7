/*
 * Holds shared composable lambdas, each created once at class load from a fixed key and a content
 * function. The functions come from DialogSlotContent, ButtonLabelContent, CloseIconContent or
 * PendingIconContent. TopAppBarContent passes welcomeHeaderLambda as the first argument to
 * JavaComposeBridge.topAppBar.
 */
package app.action;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * The wrapped function decides the content. This one wraps DialogSlotContent.radioFixedSlot,
     * so the field name alone does not tell what is drawn.
     */
    public static final ComposableLambda welcomeHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1171691298, false, DialogSlotContent.radioFixedSlot);
    public static final ComposableLambda providerListLambda = ComposableLambdaKt.composableLambdaInstance(-637754717, false, CloseIconContent.instance);
    public static final ComposableLambda emailFormLambda = ComposableLambdaKt.composableLambdaInstance(-21366394, false, DialogSlotContent.radioCustomSlot);
    public static final ComposableLambda passwordFormLambda = ComposableLambdaKt.composableLambdaInstance(1728069483, false, DialogSlotContent.retryIconSlot);
    public static final ComposableLambda signInButtonLambda = ComposableLambdaKt.composableLambdaInstance(-526034905, false, ButtonLabelContent.primaryButtonText);
    public static final ComposableLambda signUpButtonLambda = ComposableLambdaKt.composableLambdaInstance(1607288174, false, DialogSlotContent.emptyTitleSlot);
    public static final ComposableLambda forgotPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-432175313, false, DialogSlotContent.noticeTextSlot);
    public static final ComposableLambda termsFooterLambda = ComposableLambdaKt.composableLambdaInstance(-94669, false, PendingIconContent.instance);
}
