/*
 * Holds shared composable label and icon lambdas, each created once at class load under a fixed
 * key. Each wraps a content function from ButtonLabelContent, DialogSlotContent or one of the
 * warning icon singletons. ActionButtonContent, ProviderButtonContent and TextContentLambda pass
 * these fields as the TextButton content slot, so every use shares one instance.
 */
package app.action;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonLambdaHolder {
    /**
     * The second argument is the tracked flag, and every field here passes false.
     */
    public static final ComposableLambda primaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(1128011167, false, ButtonLabelContent.secondaryButtonText);
    public static final ComposableLambda secondaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1456904888, false, ButtonLabelContent.cancelButtonText);
    public static final ComposableLambda tertiaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(71407709, false, ButtonLabelContent.deleteButtonText);
    public static final ComposableLambda outlinedButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1805709883, false, ButtonLabelContent.loginButtonText);
    public static final ComposableLambda errorButtonLambda = ComposableLambdaKt.composableLambdaInstance(1417216154, false, DialogSlotContent.androidVersionNoticeSlot);
    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1414113125, false, DialogSlotContent.fallbackTextSlot);
    public static final ComposableLambda confirmButtonLambda = ComposableLambdaKt.composableLambdaInstance(1062573082, false, ButtonLabelContent.logoutButtonText);
    /**
     * The wrapped content decides what each field draws, not the field name. For example,
     * dismissButtonLambda wraps ButtonLabelContent.doneButtonText and backButtonLambda wraps
     * ButtonLabelContent.confirmButtonText.
     */
    public static final ComposableLambda dismissButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1768756197, false, ButtonLabelContent.doneButtonText);
    public static final ComposableLambda warningIconLambda = ComposableLambdaKt.composableLambdaInstance(145471647, false, WarningIconContentAlt.INSTANCE);
    public static final ComposableLambda retryButtonLambda = ComposableLambdaKt.composableLambdaInstance(299435779, false, DialogSlotContent.permissionTextSlot);
    public static final ComposableLambda skipButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1893702972, false, DialogSlotContent.androidVersionTextSlot);
    public static final ComposableLambda nextButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1210140029, false, ButtonLabelContent.dismissButtonText);
    public static final ComposableLambda backButtonLambda = ComposableLambdaKt.composableLambdaInstance(891688516, false, ButtonLabelContent.confirmButtonText);
    /**
     * Two fields wrap warning icons: warningIconLambda uses WarningIconContentAlt and this one
     * uses WarningIconContent. Both draw the same filled warning icon.
     */
    public static final ComposableLambda warningIconButtonLambda = ComposableLambdaKt.composableLambdaInstance(-2076323384, false, WarningIconContent.INSTANCE);
}
