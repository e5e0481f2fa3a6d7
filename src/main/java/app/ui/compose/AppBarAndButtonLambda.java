/*
 * Renders one of three pieces of Compose content from a single invoke method, chosen by the mode
 * field that each of the three constructors fixes. Mode 0 builds three composable lambdas and
 * passes them to AppBarKt.d. Modes 1 and 2 each obtain a BreakActionHandler and pass it with fixed
 * content to ButtonKt.c. The four generic object fields are filled by whichever constructor ran
 * and are cast back to that constructor's parameter types inside the matching branch. In the
 * button modes the handler is the object returned by f(), unless an I() check returns true or f()
 * returned Composer.Companion.a, in which case a new one is built and passed to C().
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;

import app.block.ui.ComposableIcons;
import app.ui.compose2.CounterState;
import app.sellarel.ui.BreakActionHandler;
import app.sellarel.ui.MainComposables;
import app.model.BreakProcess;

public final class AppBarAndButtonLambda implements u7.e {
    /**
     * Holds 0, 1 or 2 as set by the constructor; invoke sends every value other than 0 and 1 to
     * the mode-2 branch.
     */
    public final int mode;
    /**
     * argOne, argTwo, stateOne and stateTwo change type with mode. In mode 0 they hold a u7.c_2
     * value, a SnapshotStateList and two MutableStates. In mode 1 they hold three u7.c_2 values,
     * with the CounterState in argTwo. In mode 2 they hold the BreakProcess, a u7.e value and two
     * MutableStates. A cast in the wrong branch throws ClassCastException.
     */
    public final Object argOne;
    public final Object argTwo;
    public final u7.a_2 onNavigate;
    public final Object stateOne;
    public final Object stateTwo;

    public AppBarAndButtonLambda(BreakProcess breakProcess, u7.e onConfirm, u7.a_2 onNavigate, MutableState firstState, MutableState secondState) {
        this.mode = 2;
        this.argOne = breakProcess;
        this.argTwo = onConfirm;
        this.onNavigate = onNavigate;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.a;
        u7.a_2 onNavigate = this.onNavigate;
        g7.p_2 unit = g7.p_2.a;
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composerArg;
                // Only composer.u() runs when the low two bits of changedArg equal 2 and
                // composer.s() is true. For example, changedArg 6 gives 6 & 3 = 2, while 0 or 1
                // always builds the content.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    ComposableLambdaImpl composableLambdaImpl = ComposableLambdaKt.b(composer2, 840292562, new AppBarTitleLambda(onNavigate, (u7.c_2) this.argOne, (SnapshotStateList) this.argTwo, (MutableState) this.stateOne));
                    // The action slot depends on the Boolean held in stateOne: true wraps a new
                    // AppBarActionLambda, false uses the shared ComposableLambdas.termsLambda. The
                    // title, action and content lambdas all receive stateOne, so it must hold a
                    // Boolean.
                    ComposableLambdaImpl composableLambdaImpl2 = ((Boolean) ((MutableState) this.stateOne).getValue()).booleanValue() ? ComposableLambdaKt.b(composer2, -36075371, new AppBarActionLambda((u7.c_2) this.argOne, (MutableState) this.stateOne, 0)) : ComposableLambdas.termsLambda;
                    ComposableLambdaImpl composableLambdaImpl3 = ComposableLambdaKt.b(composer2, 1241436615, new AppBarContentLambda((u7.c_2) this.argOne, (MutableState) this.stateOne, (MutableState) this.stateTwo));
                    AppBarKt.d(composableLambdaImpl, null, composableLambdaImpl2, composableLambdaImpl3, null, null, null, composer2, 3078, 114);
                }
                return unit;
            case 1:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.s()) {
                    composer3.u();
                } else {
                    composer3.e(2108726790);
                    // The five I() results are joined with the non-short-circuit |, so all five
                    // inputs are passed to I() on every call, even after one has returned true.
                    boolean changed = composer3.I(onNavigate);
                    Object counter = this.argTwo;
                    changed = changed | composer3.I((CounterState) counter);
                    Object firstCallback = this.argOne;
                    changed = changed | composer3.I((u7.c_2) firstCallback);
                    Object secondCallback = this.stateOne;
                    changed = changed | composer3.I((u7.c_2) secondCallback);
                    Object thirdCallback = this.stateTwo;
                    changed = changed | composer3.I((u7.c_2) thirdCallback);
                    Object remembered = composer3.f();
                    if (changed || remembered == empty) {
                        remembered = new BreakActionHandler(onNavigate, (CounterState) counter, (u7.c_2) firstCallback, (u7.c_2) secondCallback, (u7.c_2) thirdCallback);
                        composer3.C(remembered);
                    }
                    u7.a_2 breakActionHandler = (u7.a_2) remembered;
                    composer3.G();
                    PaddingValuesImpl paddingValues = ButtonDefaults.a;
                    // The second argument of ButtonDefaults.e is the long from b() on the
                    // TextStyle returned by v(TextKt.a); the first is fixed at 0L.
                    long styleColor = ((TextStyle) composer3.v(TextKt.a)).b();
                    ButtonKt.c(breakActionHandler, null, false, null, ButtonDefaults.e(0L, styleColor, composer3, 13), null, null, null, null, MainComposables.contentG, composer3, 805306368, 494);
                }
                return unit;
            default:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.s()) {
                    composer4.u();
                } else {
                    composer4.e(-1709004218);
                    // Only argOne, argTwo and onNavigate go through I(). Handing this lambda
                    // different stateOne or stateTwo objects therefore does not by itself cause a
                    // new handler to be built.
                    boolean changedArgs = composer4.I((BreakProcess) this.argOne) | composer4.I((u7.e) this.argTwo);
                    boolean anyChanged = composer4.I(onNavigate) | changedArgs;
                    Object rememberedHandler = composer4.f();
                    if (anyChanged || rememberedHandler == empty) {
                        rememberedHandler = new BreakActionHandler((BreakProcess) this.argOne, (MutableState) this.stateOne, (u7.e) this.argTwo, onNavigate, (MutableState) this.stateTwo, 3);
                        composer4.C(rememberedHandler);
                    }
                    u7.a_2 breakActionHandler2 = (u7.a_2) rememberedHandler;
                    composer4.G();
                    PaddingValuesImpl paddingValues2 = ButtonDefaults.a;
                    long styleColor2 = ((TextStyle) composer4.v(TextKt.a)).b();
                    ButtonKt.c(breakActionHandler2, null, false, null, ButtonDefaults.e(0L, styleColor2, composer4, 13), null, null, null, null, ComposableIcons.breakLabel, composer4, 805306368, 494);
                }
                return unit;
        }
    }

    /**
     * Mode-1 constructor; the CounterState lands in argTwo and the first u7.c_2 in argOne,
     * matching the casts in case 1.
     */
    public AppBarAndButtonLambda(u7.a_2 onNavigate, CounterState counterState, u7.c_2 firstCallback, u7.c_2 secondCallback, u7.c_2 thirdCallback) {
        this.mode = 1;
        this.onNavigate = onNavigate;
        this.argTwo = counterState;
        this.argOne = firstCallback;
        this.stateOne = secondCallback;
        this.stateTwo = thirdCallback;
    }

    /**
     * Mode-0 constructor; case 0 reads firstState as a Boolean, so it must hold one.
     */
    public AppBarAndButtonLambda(u7.a_2 onNavigate, u7.c_2 callback, SnapshotStateList items, MutableState firstState, MutableState secondState) {
        this.mode = 0;
        this.onNavigate = onNavigate;
        this.argOne = callback;
        this.argTwo = items;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }
}
