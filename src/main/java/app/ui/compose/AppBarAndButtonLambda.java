package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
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
import app.compose.JavaComposeBridge;
import app.ui.compose2.CounterState;
import app.sellarel.ui.BreakActionHandler;
import app.sellarel.ui.MainComposables;
import app.model.BreakProcess;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The three constructors set mode to 0, 1 or 2 and reuse the same four Object fields for different
 * types. invoke casts those fields according to mode, so each field must hold what its constructor
 * stored, or a ClassCastException follows.
 */
public final class AppBarAndButtonLambda implements Function2 {
    public final int mode;
    public final Object argOne;
    public final Object argTwo;
    public final Function0 onNavigate;
    public final Object stateOne;
    public final Object stateTwo;

    /**
     * Mode 2: argOne is a BreakProcess, argTwo is a u7.e, and both states are MutableState.
     */
    public AppBarAndButtonLambda(BreakProcess breakProcess, Function2 onConfirm, Function0 onNavigate, MutableState firstState, MutableState secondState) {
        this.mode = 2;
        this.argOne = breakProcess;
        this.argTwo = onConfirm;
        this.onNavigate = onNavigate;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.getEmpty();
        Function0 onNavigate = this.onNavigate;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer2, 840292562, true, new AppBarTitleLambda(onNavigate, (Function1) this.argOne, (SnapshotStateList) this.argTwo, (MutableState) this.stateOne));
                    // stateOne is read as a Boolean. When it is true, a fresh action lambda is
                    // built; when it is false, the shared ComposableLambdas.termsLambda is reused.
                    ComposableLambdaImpl composableLambdaImpl2 = ((Boolean) ((MutableState) this.stateOne).getValue()).booleanValue() ? (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer2, -36075371, true, new AppBarActionLambda((Function1) this.argOne, (MutableState) this.stateOne, 0)) : ComposableLambdas.termsLambda;
                    ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer2, 1241436615, true, new AppBarContentLambda((Function1) this.argOne, (MutableState) this.stateOne, (MutableState) this.stateTwo));
                    JavaComposeBridge.topAppBar((kotlin.jvm.functions.Function2) composableLambdaImpl, null, (kotlin.jvm.functions.Function2) composableLambdaImpl2, (kotlin.jvm.functions.Function3) composableLambdaImpl3, null, null, null, composer2, 3078, 114);
                }
                return unit;
            case 1:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceableGroup(2108726790);
                    // The non-short-circuit | makes every composer.I call run on each pass. Using
                    // || would stop after the first true result and change the sequence of calls
                    // made into the composer.
                    boolean changed = composer3.changed(onNavigate);
                    Object counter = this.argTwo;
                    changed = changed | composer3.changed((CounterState) counter);
                    Object firstCallback = this.argOne;
                    changed = changed | composer3.changed((Function1) firstCallback);
                    Object secondCallback = this.stateOne;
                    changed = changed | composer3.changed((Function1) secondCallback);
                    Object thirdCallback = this.stateTwo;
                    changed = changed | composer3.changed((Function1) thirdCallback);
                    Object remembered = composer3.rememberedValue();
                    // The handler is rebuilt when any of the five inputs changed or when nothing
                    // was stored yet.
                    if (changed || remembered == empty) {
                        remembered = new BreakActionHandler(onNavigate, (CounterState) counter, (Function1) firstCallback, (Function1) secondCallback, (Function1) thirdCallback);
                        composer3.updateRememberedValue(remembered);
                    }
                    Function0 breakActionHandler = (Function0) remembered;
                    composer3.endReplaceableGroup();
                    PaddingValues paddingValues = ButtonDefaults.INSTANCE.getContentPadding();
                    long styleColor = JavaComposeBridge.color((TextStyle) composer3.consume(TextKt.getLocalTextStyle()));
                    ButtonKt.TextButton(breakActionHandler, null, false, null, JavaComposeBridge.textButtonColors(0L, styleColor, composer3, 0), null, null, null, null, MainComposables.contentG, composer3, 805306368, 494);
                }
                return unit;
            // The default branch serves mode 2, since the constructors set no other value.
            default:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceableGroup(-1709004218);
                    // Only argOne, argTwo and onNavigate are compared. New stateOne or stateTwo
                    // objects do not replace a stored handler.
                    boolean changedArgs = composer4.changed((BreakProcess) this.argOne) | composer4.changed((Function2) this.argTwo);
                    boolean anyChanged = composer4.changed(onNavigate) | changedArgs;
                    Object rememberedHandler = composer4.rememberedValue();
                    if (anyChanged || rememberedHandler == empty) {
                        // Arguments are passed in a different order from the fields, and the call
                        // ends with the constant 3.
                        rememberedHandler = new BreakActionHandler((BreakProcess) this.argOne, (MutableState) this.stateOne, (Function2) this.argTwo, onNavigate, (MutableState) this.stateTwo, 3);
                        composer4.updateRememberedValue(rememberedHandler);
                    }
                    Function0 breakActionHandler2 = (Function0) rememberedHandler;
                    composer4.endReplaceableGroup();
                    PaddingValues paddingValues2 = ButtonDefaults.INSTANCE.getContentPadding();
                    long styleColor2 = JavaComposeBridge.color((TextStyle) composer4.consume(TextKt.getLocalTextStyle()));
                    ButtonKt.TextButton(breakActionHandler2, null, false, null, JavaComposeBridge.textButtonColors(0L, styleColor2, composer4, 0), null, null, null, null, ComposableIcons.breakLabel, composer4, 805306368, 494);
                }
                return unit;
        }
    }

    /**
     * Mode 1: argTwo holds the CounterState, and argOne, stateOne and stateTwo hold u7.c_2
     * callbacks.
     */
    public AppBarAndButtonLambda(Function0 onNavigate, CounterState counterState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback) {
        this.mode = 1;
        this.onNavigate = onNavigate;
        this.argTwo = counterState;
        this.argOne = firstCallback;
        this.stateOne = secondCallback;
        this.stateTwo = thirdCallback;
    }

    /**
     * Mode 0: argOne is a u7.c_2, argTwo is a SnapshotStateList, and both states are MutableState.
     */
    public AppBarAndButtonLambda(Function0 onNavigate, Function1 callback, SnapshotStateList items, MutableState firstState, MutableState secondState) {
        this.mode = 0;
        this.onNavigate = onNavigate;
        this.argOne = callback;
        this.argTwo = items;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }
}
