package app.action;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Button and icon slots built once when the class loads. The shown content comes from the second
 * argument, not the field name. For example, primaryButtonLambda wraps
 * ButtonLabelContent.secondaryButtonText. Keep every key distinct.
 */
public abstract class ButtonLambdaHolder {
    public static final ComposableLambdaImpl primaryButtonLambda = new ComposableLambdaImpl(1128011167, ButtonLabelContent.secondaryButtonText, false);
    public static final ComposableLambdaImpl secondaryButtonLambda = new ComposableLambdaImpl(-1456904888, ButtonLabelContent.cancelButtonText, false);
    public static final ComposableLambdaImpl tertiaryButtonLambda = new ComposableLambdaImpl(71407709, ButtonLabelContent.deleteButtonText, false);
    public static final ComposableLambdaImpl outlinedButtonLambda = new ComposableLambdaImpl(-1805709883, ButtonLabelContent.loginButtonText, false);
    public static final ComposableLambdaImpl errorButtonLambda = new ComposableLambdaImpl(1417216154, DialogSlotContent.androidVersionNoticeSlot, false);
    public static final ComposableLambdaImpl cancelButtonLambda = new ComposableLambdaImpl(-1414113125, DialogSlotContent.fallbackTextSlot, false);
    /**
     * Used as the label of ProviderButtonContent variant 0.
     */
    public static final ComposableLambdaImpl confirmButtonLambda = new ComposableLambdaImpl(1062573082, ButtonLabelContent.logoutButtonText, false);
    /**
     * dismissButtonLambda and backButtonLambda label ActionButtonContent variants 0 and 1.
     */
    public static final ComposableLambdaImpl dismissButtonLambda = new ComposableLambdaImpl(-1768756197, ButtonLabelContent.doneButtonText, false);
    /**
     * warningIconLambda and warningIconButtonLambda both draw the warning icon, through two
     * separate singletons.
     */
    public static final ComposableLambdaImpl warningIconLambda = new ComposableLambdaImpl(145471647, WarningIconContentAlt.INSTANCE, false);
    public static final ComposableLambdaImpl retryButtonLambda = new ComposableLambdaImpl(299435779, DialogSlotContent.permissionTextSlot, false);
    public static final ComposableLambdaImpl skipButtonLambda = new ComposableLambdaImpl(-1893702972, DialogSlotContent.androidVersionTextSlot, false);
    /**
     * Used as the label of TextContentLambda variant 0.
     */
    public static final ComposableLambdaImpl nextButtonLambda = new ComposableLambdaImpl(-1210140029, ButtonLabelContent.dismissButtonText, false);
    public static final ComposableLambdaImpl backButtonLambda = new ComposableLambdaImpl(891688516, ButtonLabelContent.confirmButtonText, false);
    public static final ComposableLambdaImpl warningIconButtonLambda = new ComposableLambdaImpl(-2076323384, WarningIconContent.INSTANCE, false);
}
