/*
 * Collects flow values in one of two modes chosen by kind, using a Function0 that either returns
 * the target state list or is itself the action to run.
 */
package app.sellarel.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StateListCollector implements kotlinx.coroutines.flow.FlowCollector {
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Kind 0 expects a List and kind 1 or any other value expects a Boolean; a value of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                java.util.List months = (java.util.List) obj;
                // The provider is called before the list is checked, so it runs even for null or
                // empty input.
                SnapshotStateList list = (SnapshotStateList) this.provider.invoke();
                // Null or empty input leaves the state list unchanged.
                if (months != null && !months.isEmpty()) {
                    list.clear();
                    // Input ["a","b"] replaces the contents with a and b; any input holding
                    // "EMPTY" leaves the list cleared.
                    if (!months.contains("EMPTY")) {
                        list.addAll(months);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // A null value throws NullPointerException on unboxing; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    // The provider's result is discarded here.
                    this.provider.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 refills the provided state list, anything else triggers the provider on true
    public final int kind;
    public final kotlin.jvm.functions.Function0 provider;

    public StateListCollector(kotlin.jvm.functions.Function0 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }
}
