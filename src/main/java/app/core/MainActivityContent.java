/*
 * Builds the activity's main content. It collects three view-model flows as lifecycle-aware state,
 * caches two callbacks in the composition, and passes the values and callbacks to
 * MainScreenKt.showSheetScaffold. The flow values are read on every composition that is not
 * skipped, so a new emission recomposes this block with fresh arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.LifecycleOwner;
import app.ui.compose2.UiState;

import app.ui.compose2.EmptyDefaults;
import kotlin.Unit;
import app.viewmodel.SessionViewModel;
import com.fenvarex.appdetox.qualitytime.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.time.ZonedDateTime;

public final class MainActivityContent implements Function2 {

    /**
     * Supplies the view model on each composition and backs the second callback, which is rebuilt
     * whenever this instance is a different object.
     */
    public final MainActivity target;

    public MainActivityContent(MainActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // When the low two bits of the flags equal 2 and the composer allows skipping, the
        // previous output is kept and no flow is collected or read.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MainActivity activity = target;
            // null is passed as the value shown before the message flow first emits, so defaults
            // can be null on the first frames.
            State status = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().getMessageFlow(), null, (LifecycleOwner) null, null, null, composer, 0, 14);
            SessionViewModel sessionViewModel = activity.getViewModel();
            Boolean value = Boolean.FALSE;
            // FALSE is passed as the value before the device flow emits, which keeps the Boolean
            // unboxing below from meeting null.
            State managedState = FlowExtKt.collectAsStateWithLifecycle(
                    sessionViewModel.getDeviceFlow(), value, (LifecycleOwner) null, null, null, composer, 0, 14);
            State resetState = FlowExtKt
                    .collectAsStateWithLifecycle(activity.getViewModel().getStatusFlow(), null, (LifecycleOwner) null, null, null, composer, 0, 14);
            UiState defaults = (UiState) status.getValue();
            boolean isDeviceOwner = ((Boolean) managedState.getValue()).booleanValue();
            ZonedDateTime lastReset = (ZonedDateTime) resetState.getValue();
            SessionViewModel viewModel = activity.getViewModel();
            composer.startReplaceableGroup(798820945);
            // changedInstance compares by identity, so only a new view model object produces a new
            // ReceiverBridge; otherwise the cached one is reused.
            boolean changed = composer.changedInstance(viewModel);
            Object handler2 = composer.rememberedValue();
            if (changed || handler2 == Composer.Companion.getEmpty()) {
                Object reflection = new ReceiverBridge(viewModel);
                composer.updateRememberedValue(reflection);
                handler2 = reflection;
            }
            Object handler = handler2;

            composer.endReplaceableGroup();
            Function1 handler1 = (Function1) handler;
            composer.startReplaceableGroup(798824232);
            // The page-load callback depends on the activity object, not on the view model, so it
            // has its own change check.
            boolean changed2 = composer.changedInstance(activity);
            Object panelLoadHandler2 = composer.rememberedValue();
            if (changed2 || panelLoadHandler2 == Composer.Companion.getEmpty()) {
                Object lambda = new PageLoadHandler(activity, 1);
                composer.updateRememberedValue(lambda);
                panelLoadHandler2 = lambda;
            }
            Function0 panelLoadHandler = (Function0) panelLoadHandler2;

            composer.endReplaceableGroup();
            // The trailing 0 passes no changed flags, so the scaffold compares each argument
            // itself.
            MainScreenKt.showSheetScaffold(defaults, isDeviceOwner, lastReset, handler1, panelLoadHandler,
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
