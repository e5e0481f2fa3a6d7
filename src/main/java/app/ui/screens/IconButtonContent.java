package app.ui.screens;

import app.sellarel.ui.BreakSectionLambdas;
import app.ui.compose.ComposableSlots;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Icon button content for a top bar. Kinds 0 and 1 pick an icon slot and toggle mode 0 or 2. Any
 * other kind uses backIconLambda and mode 4.
 */
public final class IconButtonContent implements Function2 {

    public final int kind;
    public final MutableState visibleState;
    public final MutableState expandedState;

    public IconButtonContent(MutableState visibleState, MutableState expandedState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When bits 0 and 1 of changed equal 2, nothing changed, and if the composer can
                // skip, the button is not emitted again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    // The click handler is remembered across recompositions.
                    composer.e(2130651384);
                    Object rememberedValue = composer.f();
                    // The toggle action is built only while the remembered slot is empty, on first
                    // composition. Later passes reuse it, so it keeps the states it was built
                    // with.
                    if (rememberedValue == Composer.Companion.a) {
                        // The states are passed on in the order received, visible first and
                        // expanded second.
                        rememberedValue = new SearchToggleAction(this.visibleState, this.expandedState, 0);
                        composer.C(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.G();
                    // Mask 30 sets bits 1 to 4, so modifier, enabled, colours and interaction
                    // source keep their defaults. Only onClick and the icon are supplied.
                    IconButtonKt.a(onClick, null, false, null, null, IconLambdas.firstLambda, composer, 196614, 30);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    // Each branch has its own group key, so the remembered actions of different
                    // kinds are kept apart.
                    composer2.e(-427690010);
                    Object rememberedValue2 = composer2.f();
                    if (rememberedValue2 == Composer.Companion.a) {
                        rememberedValue2 = new SearchToggleAction(this.visibleState, this.expandedState, 2);
                        composer2.C(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer2.G();
                    IconButtonKt.a(onClick2, null, false, null, null, ComposableSlots.firstLambda, composer2, 196614, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.s()) {
                    composer3.u();
                } else {
                    composer3.e(-912585370);
                    Object rememberedValue3 = composer3.f();
                    if (rememberedValue3 == Composer.Companion.a) {
                        rememberedValue3 = new SearchToggleAction(this.visibleState, this.expandedState, 4);
                        composer3.C(rememberedValue3);
                    }
                    Function0 onClick3 = (Function0) rememberedValue3;
                    composer3.G();
                    IconButtonKt.a(onClick3, null, false, null, null, BreakSectionLambdas.backIconLambda, composer3, 196614, 30);
                }
                return Unit.INSTANCE;
        }
    }
}
