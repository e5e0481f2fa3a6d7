/*
 * Composable content lambda for MainActivity. It collects the activity's UI-state flow with
 * lifecycle awareness and provides three composition locals, then composes MainActivityContent
 * inside them. The locals are the activity itself, the flow's current value read as a Boolean
 * loading flag, and a forced left-to-right layout direction. Each run rereads the flow's state
 * unless the composer may skip.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.compose2.CompositionLocals;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fenvarex.appdetox.qualitytime.MainActivity;

public final class MainActivityContent2 implements Function2 {
    public final MainActivity activity;

    public MainActivityContent2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        Composer composer2 = (Composer) composer;
        // The low two bits of the changed mask equal 2 when the caller reports no changed inputs.
        // Only then, and only when skipping is allowed, is the previous output reused through
        // skipToGroupEnd.
        if ((((Number) number).intValue() & 3) != 2 || !composer2.getSkipping()) {
            ProvidedValue[] values = new ProvidedValue[3];
            MainActivity activity = this.activity;
            StateFlow stateFlow = activity.getUiState().getLiveData();
            // Default mask 7 marks the three nulls after the flow as defaults. With the library
            // default, collection is active only while the lifecycle is at least STARTED.
            State selectedAndOrderedApps = FlowExtKt.collectAsStateWithLifecycle(stateFlow, (LifecycleOwner) null, null, null, composer2, 0, 7);
            ProvidableCompositionLocal activityLocal = CompositionLocals.INSTANCE.getLocalActivity();
            values[0] = activityLocal.provides(activity);
            Boolean isLoading = (Boolean) selectedAndOrderedApps.getValue();
            // getClass throws NullPointerException if the flow holds null, so a null is never
            // provided as the loading flag.
            isLoading.getClass();
            values[1] = CompositionLocals.INSTANCE.getLocalIsLoading().provides(isLoading);
            // Forces left-to-right layout for all content below, whatever the device locale.
            values[2] = CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr);
            CompositionLocalKt.CompositionLocalProvider(values, (Function2) ComposableLambdaKt.composableLambda(composer2, -865268065, true, new MainActivityContent(activity)), composer2, 48);
        } else {
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
