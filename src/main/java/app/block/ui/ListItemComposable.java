/*
 * Composable body that reads the current LockWithProfile from profileProvider on each non-skipped
 * run and takes its lockProfilesV2 profile, which is null when the state is null. It builds a
 * system-bars padding modifier, colors from containerColor, and three composable lambdas from
 * ProfileTextLabel, ToggleStatusLabel and ItemIconBox. It then passes them, with the colors, to
 * ListItemKt.a.
 */
package app.block.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemDefaults;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.functions.Function2;
import app.functions.ValueProvider;
import app.sellarel.ui.ProfileTextLabel;
import app.model.SellaRel;
import app.model.LockWithProfile;
import app.util3.Unit;

public final class ListItemComposable implements Function2 {
    public final long containerColor;
    /**
     * Invoked inside the body, so each run sees the state current at that moment.
     */
    public final ValueProvider profileProvider;
    /**
     * Forwarded to both ToggleStatusLabel and ItemIconBox.
     */
    public final boolean showSubtitle;

    public ListItemComposable(long color, ValueProvider valueProvider, boolean showSubtitle) {
        this.profileProvider = valueProvider;
        this.containerColor = color;
        this.showSubtitle = showSubtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags whose low bits are 2 take the skip branch when the composer check also passes; for
        // example, 6 & 3 = 2, while flags 7 give 3 and always compose.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            {
                ValueProvider profileProvider12 = this.profileProvider;
                LockWithProfile state = (LockWithProfile) profileProvider12.invoke();
                SellaRel profile = state != null ? state.lockProfilesV2 : null;
                Modifier insetModifier = ComposedModifierKt.a(Modifier.Companion.a,
                        new WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1(3));
                float listItemDefault = ListItemDefaults.a;
                ListItemColors colors = ListItemDefaults.a(this.containerColor, 0L, 0L, 0L, composer, 510);
                boolean showSubtitle = this.showSubtitle;
                ComposableLambdaImpl headline = ComposableLambdaKt.b(composer, 329545293,
                        new ProfileTextLabel(profile, 2));
                // Argument order differs: ToggleStatusLabel takes showSubtitle first, while
                // ItemIconBox takes the profile first.
                ComposableLambdaImpl supporting = ComposableLambdaKt.b(composer, -853666224, new ToggleStatusLabel(showSubtitle, profile));
                // ItemIconBox receives the provider as well as the profile already read from it.
                ComposableLambdaImpl leading = ComposableLambdaKt.b(composer, -1248070063,
                        new ItemIconBox(profile, profileProvider12, showSubtitle));

                ListItemKt.a(headline, insetModifier, null, supporting, leading, null, colors, 0.0f, 0.0f, composer, 27654, 420);
            }
        }
        return Unit.INSTANCE;
    }
}
