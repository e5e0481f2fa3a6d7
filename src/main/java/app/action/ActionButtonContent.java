/*
 * Supplies the content of a dialog text button, chosen by variant: 0 and 1 draw a plain
 * TextButton, and any other value draws one whose colors come from the current LocalTextStyle.
 * Each variant wraps the callback, listener and state in a PermissionDialogAction with the same
 * variant index. It remembers that action in the composition and passes it as the button's click
 * action. The label comes from a shared lambda in ButtonLambdaHolder.
 */
package app.action;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;


/**
 * Compose invokes this as a two-argument content function: the first argument is the Composer and
 * the second is the changed-flags integer.
 */
public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. It is also passed as the last argument of
     * PermissionDialogAction, so the action matches the button.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function1 actionCallback;
    public final kotlin.jvm.functions.Function0 actionListener;
    /**
     * Every PermissionDialogAction receives this state, but only the default variant uses it as a
     * remember key. In variants 0 and 1, a new state object alone does not rebuild the stored
     * action.
     */
    public final MutableState actionState;

    public ActionButtonContent(kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 listener, MutableState mutableState, int i) {
        this.variant = i;
        this.actionCallback = callback;
        this.actionListener = listener;
        this.actionState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.jvm.functions.Function1 callback = this.actionCallback;
        kotlin.jvm.functions.Function0 listener = this.actionListener;
        MutableState mutableState = this.actionState;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two flag bits equal 2, no input changed. If the composer can also
                // skip, the body is skipped and the button already emitted stays.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceableGroup(776554447);
                    // The non-short-circuit | makes both changed() calls run on every pass, so
                    // each keeps its own slot. With ||, a true first result would skip the second
                    // call and shift the slots.
                    boolean changed = composer.changed(callback) | composer.changed(listener);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when a key changed or nothing is stored yet, as on
                    // first composition. Otherwise the same instance is reused, so TextButton gets
                    // a stable click lambda.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PermissionDialogAction(callback, listener, mutableState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 valueProvider2 = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceableGroup();
                    ButtonKt.TextButton(valueProvider2, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.dismissButtonLambda, composer, 805306368, 510);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceableGroup(776616107);
                    boolean changed2 = composer2.changed(callback) | composer2.changed(listener);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new PermissionDialogAction(callback, listener, mutableState, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 valueProvider3 = (kotlin.jvm.functions.Function0) remembered2;
                    composer2.endReplaceableGroup();
                    ButtonKt.TextButton(valueProvider3, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.backButtonLambda, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceableGroup(-1298433548);
                    // This variant also keys on mutableState, so replacing the state object
                    // rebuilds the action.
                    boolean changed3 = composer3.changed(callback) | composer3.changed(listener) | composer3.changed(mutableState);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new PermissionDialogAction(callback, listener, mutableState, 2);
                        composer3.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function0 valueProvider4 = (kotlin.jvm.functions.Function0) remembered3;
                    composer3.endReplaceableGroup();
                    androidx.compose.foundation.layout.PaddingValues paddingValuesImpl = ButtonDefaults.INSTANCE.getContentPadding();
                    // Colors come from JavaComposeBridge.textButtonColors, using the color of the
                    // TextStyle read from LocalTextStyle at this point in the tree.
                    ButtonKt.TextButton(valueProvider4, null, false, null, app.compose.JavaComposeBridge.textButtonColors(0L, app.compose.JavaComposeBridge.color((TextStyle) composer3.consume(TextKt.getLocalTextStyle())), composer3, 0), null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.dismissButtonLambda, composer3, 805306368, 494);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
