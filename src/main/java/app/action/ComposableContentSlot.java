/*
 * Chooses one of fourteen bodies by index: cases 0 to 12 plus a default that takes every other
 * value, negatives included. The single stateHolder is read differently per body: as a
 * TimeUnitType in cases 0 and 1, a Boolean in case 5 and a Pair in case 11. Callers must therefore
 * store the type the chosen index expects. The click bodies build a Function0 around stateHolder,
 * keep it through the composer, and hand it to IconButtonKt or ButtonKt with a content lambda
 * taken from another class. Each body returns Unit.INSTANCE whether it drew or skipped.
 */
package app.action;

import app.ui.compose.ComposeLambdaCache;
import app.ui.compose.CopyrightItems;
import app.ui.compose.ListLambdas;
import app.ui.compose.ComposableLambdas;
import app.settings.ui.PermissionRowLambdas;
import app.usage.ui.ComposeLambdaHolder;
import app.usage.ui.StateSetterAction;
import app.sellarel.ui.ScreenLambdas;
import app.ui.compose2.IconLambdaHolder;
import app.block.ui.ComposableSingletons;
import app.viewmodel.TimeUnitType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

/**
 * Composable slot content (radio buttons, icon buttons, text buttons and a label)
 * bound to one state; the index selects the variant.
 */
public final class ComposableContentSlot implements Function2 {
    /**
     * Fixed at construction; an instance always renders the same case, so a different variant
     * needs a new object.
     */
    public final int index;
    /**
     * Shared by every case. Only cases 0, 1, 5 and 11 read its value; the others pass the state
     * object itself into the click handler they build.
     */
    public final MutableState stateHolder;

    public ComposableContentSlot(int index, MutableState stateHolder) {
        this.index = index;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Read once per call and compared by identity with what composer.f() returns, in every
        // case that keeps a click handler.
        final Object empty = Composer.Companion.a;
        // Indices 0 to 12 have their own case; any other int, such as 13 or -1, runs the default
        // body.
        switch (index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                // This guard is repeated in every case. With changed = 6, 6 & 3 is 2, so
                // composer.s() is consulted; when it returns true, composer.u() runs and nothing
                // is drawn. With changed = 7, 7 & 3 is 3, so the body always draws.
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                // Identity comparison with the enum constant: only TimeUnitType.Fixed selects this
                // radio, and any other value, null included, leaves it unselected.
                boolean selected = stateHolder.getValue() == TimeUnitType.Fixed;
                // Both color arguments come from the same composer.v(ContentColorKt.a) lookup,
                // read twice.
                RadioButtonColors colors = RadioButtonDefaults.a(((Color) composer.v(ContentColorKt.a)).a, ((Color) composer.v(ContentColorKt.a)).a, composer);
                // Only selected depends on stateHolder; every other argument is identical in cases
                // 0 and 1.
                RadioButtonKt.a(selected, null, false, colors, null, composer, 48);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                // Mirror of case 0 for TimeUnitType.Custom. When cases 0 and 1 share one
                // stateHolder, at most one of them is selected at a time.
                boolean selected = stateHolder.getValue() == TimeUnitType.Custom;
                RadioButtonColors colors = RadioButtonDefaults.a(((Color) composer.v(ContentColorKt.a)).a, ((Color) composer.v(ContentColorKt.a)).a, composer);
                RadioButtonKt.a(selected, null, false, colors, null, composer, 48);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                // Each caching body opens with composer.e and a constant of its own and calls
                // composer.G() before drawing, so the pair stays balanced on every path past the
                // guard.
                composer.e(295823058);
                Object cached = composer.f();
                // A new handler is built only when composer.f() returns the object held in empty.
                // Any other returned object is used as is and must be a Function0, or the cast
                // below throws.
                if (cached == empty) {
                    Function0 created = new ChangePasswordScreen(11, stateHolder);
                    // The freshly built handler goes to composer.C and is also used as onClick on
                    // this same pass.
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                // Draws through IconButtonKt with ListLambdas.chevronRightRowLambda as content;
                // case 12 and the default use the same call shape with other content lambdas.
                IconButtonKt.a(onClick, null, false, null, null, ListLambdas.chevronRightRowLambda, composer, 196614, 30);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(557630868);
                Object cached = composer.f();
                if (cached == empty) {
                    // Cases 3 and 4 differ from case 2 in the ChangePasswordScreen number (13 and
                    // 14), the composer.e key, and drawing through ButtonKt.c instead of
                    // IconButtonKt.
                    Function0 created = new ChangePasswordScreen(13, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                // ListLambdas.menuAltContent is the content here; case 4 matches this call except
                // that it passes ListLambdas.badgeAltContent.
                ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ListLambdas.menuAltContent, composer, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(557548301);
                Object cached = composer.f();
                if (cached == empty) {
                    Function0 created = new ChangePasswordScreen(14, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ListLambdas.badgeAltContent, composer, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                // stateHolder must hold a non-null Boolean here; a null value fails on unboxing
                // and any other type fails the cast.
                boolean checked = (Boolean) stateHolder.getValue();
                composer.e(-1037945200);
                // The handler is rebuilt when composer.c(checked) returns true or when
                // composer.f() returns empty. checked itself never reaches the handler, which
                // receives only stateHolder.
                boolean checkedChanged = composer.c(checked);
                Object cached = composer.f();
                if (checkedChanged || cached == empty) {
                    Function0 created = new ChangePasswordScreen(18, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                // Passes 805306368 where cases 3, 4 and 6 pass 805306374, and draws
                // ComposableLambdas.buttonContent.
                ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(923682061);
                Object cached = composer.f();
                if (cached == empty) {
                    Function0 created = new ChangePasswordScreen(21, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                ButtonKt.c(onClick, null, false, null, null, null, null, null, null, CopyrightItems.buttonLambda, composer, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(-1557565266);
                Object cached = composer.f();
                if (cached == empty) {
                    Function0 created = new ChangePasswordScreen(23, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                PaddingValuesImpl contentPadding = ButtonDefaults.a;
                // Cases 7 to 10 add a colors value built by ButtonDefaults.e from 0L and the
                // TextStyle read through composer.v(TextKt.a). They pass it as the fifth argument
                // and end with 494 instead of 510.
                ButtonColors colors = ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer, 13);
                // Draws ComposeLambdaCache.textButtonContent; case 8 is the same body with
                // ChangePasswordScreen 25, its own key and PermissionRowLambdas.buttonContent.
                ButtonKt.c(onClick, null, false, null, colors, null, null, null, null, ComposeLambdaCache.textButtonContent, composer, 805306374, 494);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(1548715536);
                Object cached = composer.f();
                if (cached == empty) {
                    Function0 created = new ChangePasswordScreen(25, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                PaddingValuesImpl contentPadding = ButtonDefaults.a;
                ButtonColors colors = ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer, 13);
                ButtonKt.c(onClick, null, false, null, colors, null, null, null, null, PermissionRowLambdas.buttonContent, composer, 805306374, 494);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(-1298412850);
                // Case 9 is the only body that also rebuilds its handler when
                // composer.I(stateHolder) returns true, and it builds a StateSetterAction rather
                // than a ChangePasswordScreen.
                boolean stateChanged = composer.I(stateHolder);
                Object cached = composer.f();
                if (stateChanged || cached == empty) {
                    Function0 created = new StateSetterAction(0, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                PaddingValuesImpl contentPadding = ButtonDefaults.a;
                ButtonColors colors = ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer, 13);
                ButtonKt.c(onClick, null, false, null, colors, null, null, null, null, ComposeLambdaHolder.textButtonContent, composer, 805306368, 494);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(2065484529);
                Object cached = composer.f();
                if (cached == empty) {
                    // Builds StateSetterAction 9 only on the empty check, and draws
                    // ScreenLambdas.cancelLambda with the same colors as cases 7 to 9.
                    Function0 created = new StateSetterAction(9, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                PaddingValuesImpl contentPadding = ButtonDefaults.a;
                ButtonColors colors = ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer, 13);
                ButtonKt.c(onClick, null, false, null, colors, null, null, null, null, ScreenLambdas.cancelLambda, composer, 805306374, 494);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                // stateHolder must hold a Pair whose second element is a non-null Boolean; the
                // first element is never read.
                Boolean second = (Boolean) ((Pair) stateHolder.getValue()).getSecond();
                String label;
                // Both branches call a_2.c with the composer twice and differ only in the two
                // numeric arguments; the returned String becomes the label.
                if (second) {
                    label = org.apache.commons.collections.a_2.c(composer, 893927574, 2131952264, composer);
                } else {
                    label = org.apache.commons.collections.a_2.c(composer, 894022527, 2131951857, composer);
                }
                // Only the label varies; this case builds and caches no click handler.
                TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(-1237990586);
                Object cached = composer.f();
                if (cached == empty) {
                    // Case 12 and the default both draw through IconButtonKt like case 2; this one
                    // uses StateSetterAction 15 and IconLambdaHolder.iconButtonContent.
                    Function0 created = new StateSetterAction(15, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                IconButtonKt.a(onClick, null, false, null, null, IconLambdaHolder.iconButtonContent, composer, 196614, 30);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) changed).intValue();
                if ((i & 3) == 2) {
                    if (composer.s()) {
                        composer.u();
                        return Unit.INSTANCE;
                    }
                }
                composer.e(1082678261);
                Object cached = composer.f();
                if (cached == empty) {
                    // Uses StateSetterAction 19 and ComposableSingletons.iconButtonContent; this
                    // body runs for any index the switch does not list.
                    Function0 created = new StateSetterAction(19, stateHolder);
                    composer.C(created);
                    cached = created;
                }
                Function0 onClick = (Function0) cached;
                composer.G();
                IconButtonKt.a(onClick, null, false, null, null, ComposableSingletons.iconButtonContent, composer, 196614, 30);
                return Unit.INSTANCE;
            }
        }
    }
}
