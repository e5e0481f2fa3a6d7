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
        if ((((Number) number).intValue() & 3) != 2 || !composer2.s()) {
            ProvidedValue[] values = new ProvidedValue[3];
            MainActivity activity = this.activity;
            L7.C0_2 stateFlow = (L7.C0_2) activity.uiState.getValue();
            State selectedAndOrderedApps = FlowExtKt.c(stateFlow, composer2);
            ProvidableCompositionLocal activityLocal = CompositionLocals.LocalMainActivity;
            values[0] = activityLocal.b(activity);
            Boolean isLoading = (Boolean) selectedAndOrderedApps.getValue();
            isLoading.getClass();
            values[1] = CompositionLocals.LocalIsLoading.b(isLoading);
            values[2] = CompositionLocalsKt.k.b(LayoutDirection.Ltr);
            CompositionLocalKt.b(values, ComposableLambdaKt.b(composer2, -865268065, new MainActivityContent(activity)), composer2, 48);
        } else {
            composer2.u();
        }

        return Unit.INSTANCE;
    }
}
