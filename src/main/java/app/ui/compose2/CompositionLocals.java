package app.ui.compose2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.action.DefaultValueProvider;

public abstract class CompositionLocals {
    public static final DynamicProvidableCompositionLocal dynamicLocal;
    public static final StaticProvidableCompositionLocal staticLocal;

    static {
        dynamicLocal = CompositionLocalKt.c(new DefaultValueProvider(19));
        // Changing a static local's provided value recomposes the whole providing subtree, not
        // only its readers. Each local has its own provider instance.
        staticLocal = new StaticProvidableCompositionLocal(new DefaultValueProvider(20));
    }
}
