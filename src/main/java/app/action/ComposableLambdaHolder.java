package app.action;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable bodies wrapped once when the class loads and shared by every caller. Each integer is
 * the lambda's group key, so keep the keys distinct and unchanged. Field names do not decide the
 * content; the second argument does.
 */
public abstract class ComposableLambdaHolder {
    /**
     * TopAppBarContent passes this as the first argument of AppBarKt.d.
     */
    public static final ComposableLambdaImpl welcomeHeaderLambda = new ComposableLambdaImpl(1171691298, DialogSlotContent.radioFixedSlot, false);
    public static final ComposableLambdaImpl providerListLambda = new ComposableLambdaImpl(-637754717, CloseIconContent.INSTANCE, false);
    public static final ComposableLambdaImpl emailFormLambda = new ComposableLambdaImpl(-21366394, DialogSlotContent.radioCustomSlot, false);
    public static final ComposableLambdaImpl passwordFormLambda = new ComposableLambdaImpl(1728069483, DialogSlotContent.retryIconSlot, false);
    public static final ComposableLambdaImpl signInButtonLambda = new ComposableLambdaImpl(-526034905, ButtonLabelContent.primaryButtonText, false);
    public static final ComposableLambdaImpl signUpButtonLambda = new ComposableLambdaImpl(1607288174, DialogSlotContent.emptyTitleSlot, false);
    public static final ComposableLambdaImpl forgotPasswordLambda = new ComposableLambdaImpl(-432175313, DialogSlotContent.noticeTextSlot, false);
    public static final ComposableLambdaImpl termsFooterLambda = new ComposableLambdaImpl(-94669, PendingIconContent.INSTANCE, false);
}
