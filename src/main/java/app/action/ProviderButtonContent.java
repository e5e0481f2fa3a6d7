/*
 * Supplies text button content for a provider screen, chosen by variant. Variant 0 draws a plain
 * TextButton labelled by ButtonLambdaHolder.confirmButtonLambda. Any other value draws one
 * labelled by tertiaryButtonLambda, with colors taken from the theme's onSurface color. Both wrap
 * the context and loading state in a ProviderButtonAction with the same variant index, remember it
 * in the composition and use it as the click action.
 */
package app.action;


import android.content.Context;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ProviderButtonContent implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke and the matching ProviderButtonAction variant.
     */
    public final int variant;
    public final Context buttonContext;
    /**
     * Handed to ProviderButtonAction but not part of the remember key. A different state object
     * with the same context keeps the previously stored action.
     */
    public final MutableState loadingState;

    public ProviderButtonContent(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.buttonContext = context;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is emitted unless the low two flag bits equal 2 and composer.getSkipping() holds.
                // In that case only composer.skipToGroupEnd() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Each startReplaceableGroup(key) is paired with endReplaceableGroup() right after the stored
                    // action is read. Keep the pair together when editing.
                    composer.startReplaceableGroup(776515907);
                    MutableState mutableState = this.loadingState;
                    Context context = this.buttonContext;
                    // changedInstance compares by identity. The action is rebuilt only when a
                    // different Context object is passed, or on first composition, when
                    // rememberedValue returns the empty marker.
                    boolean contextChanged = composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (contextChanged || remembered == empty) {
                        remembered = new ProviderButtonAction(context, mutableState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 valueProvider = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceableGroup();
                    // TextButton gets the remembered action rather than a new lambda on each pass.
                    // Its click target stays the same object across recompositions with the same
                    // context.
                    ButtonKt.TextButton(valueProvider, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.confirmButtonLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceableGroup(923697285);
                    MutableState mutableState2 = this.loadingState;
                    Context context2 = this.buttonContext;
                    // Same rule as variant 0: only a new Context instance or an empty slot
                    // rebuilds the stored action.
                    boolean contextChanged2 = composer2.changedInstance(context2);
                    Object remembered2 = composer2.rememberedValue();
                    Object empty2 = Composer.Companion.getEmpty();
                    if (contextChanged2 || remembered2 == empty2) {
                        remembered2 = new ProviderButtonAction(context2, mutableState2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function0 valueProvider2 = (kotlin.jvm.functions.Function0) remembered2;
                    composer2.endReplaceableGroup();
                    androidx.compose.foundation.layout.PaddingValues paddingValuesImpl = ButtonDefaults.INSTANCE.getContentPadding();
                    // The color is read from MaterialTheme's color scheme during composition, so a
                    // theme change recomposes this button with the new onSurface value.
                    ButtonKt.TextButton(valueProvider2, null, false, null, app.compose.JavaComposeBridge.textButtonColors(0L, app.compose.JavaComposeBridge.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer2, 0)), composer2, 0), null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.tertiaryButtonLambda, composer2, 805306368, 494);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
