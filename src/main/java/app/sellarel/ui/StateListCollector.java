package app.sellarel.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StateListCollector implements L7.j {
    @Override
    public final Object a(Object obj, k7.e continuation) {
        switch (this.kind) {
            case 0:
                F7.b_2 months = (F7.b_2) obj;
                SnapshotStateList list = (SnapshotStateList) this.provider.invoke();
                // Null or empty input leaves the list untouched. Otherwise the list is cleared
                // first.
                if (months != null && !months.isEmpty()) {
                    list.clear();
                    // Input containing "EMPTY" leaves the list cleared instead of copied.
                    if (!months.contains("EMPTY")) {
                        list.addAll(months);
                    }
                }
                return g7.p_2.a;
            default:
                // False is ignored. True calls provider and drops its result.
                if (((Boolean) obj).booleanValue()) {
                    this.provider.invoke();
                }
                return g7.p_2.a;
        }
    }

    // 0 refills the provided state list, anything else triggers the provider on true
    public final int kind;
    public final u7.a_2 provider;

    public StateListCollector(u7.a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }
}
