package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;

import app.ui.compose2.EmptyDefaults;
import app.ui.events.ActionCallback;
import app.util3.Unit;
import app.viewmodel.SessionViewModel;
import com.fenvarex.appdetox.qualitytime.MainActivity;
import functions.Function2;
import functions.OneArgFunction;
import functions.ValueProvider;

import java.time.ZonedDateTime;

public final class MainActivityContent implements Function2 {

    public final MainActivity target;

    public MainActivityContent(MainActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            int i = MainActivity.DEFAULT_INDEX;
            MainActivity activity = target;
            State status = FlowExtKt.c(activity.getViewModel().messageFlow, composer);
            SessionViewModel sessionViewModel = activity.getViewModel();
            Boolean value = Boolean.FALSE;
            State managedState = FlowExtKt.a(
                    sessionViewModel.deviceFlow, value, composer);
            State resetState = FlowExtKt
                    .a(activity.getViewModel().statusFlow, null, composer);
            EmptyDefaults defaults = (EmptyDefaults) status.getValue();
            boolean isDeviceOwner = ((Boolean) managedState.getValue()).booleanValue();
            ZonedDateTime lastReset = (ZonedDateTime) resetState.getValue();
            SessionViewModel viewModel = activity.getViewModel();
            composer.e(798820945);
            boolean changed = composer.k(viewModel);
            Object handler2 = composer.f();
            if (changed || handler2 == Composer.Companion.Empty) {
                Object reflection = new ReceiverBridge(1, viewModel,
                        SessionViewModel.class, "setIsUpdateIgnored",
                        "setIsUpdateIgnored(Z)V", 0);
                composer.C(reflection);
                handler2 = reflection;
            }
            ActionCallback handler = (ActionCallback) handler2;

            composer.G();
            OneArgFunction handler1 = (OneArgFunction) handler;
            composer.e(798824232);
            boolean changed2 = composer.k(activity);
            Object panelLoadHandler2 = composer.f();
            if (changed2 || panelLoadHandler2 == Composer.Companion.Empty) {
                Object lambda = new PageLoadHandler(activity, 1);
                composer.C(lambda);
                panelLoadHandler2 = lambda;
            }
            ValueProvider panelLoadHandler = (ValueProvider) panelLoadHandler2;

            composer.G();
            MainScreenKt.showSheetScaffold(defaults, isDeviceOwner, lastReset, handler1, panelLoadHandler,
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
