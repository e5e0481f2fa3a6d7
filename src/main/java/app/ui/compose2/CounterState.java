/*
 * Holds two integer snapshot states and two derived states, each computed by a ProviderLambda that
 * receives this object and an index of 0 or 1.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class CounterState {
    public final State firstEnabled;
    public final MutableIntState firstValue;
    public final State secondEnabled;
    public final MutableIntState secondValue;

    public CounterState(int i, int i2) {
        this.firstValue = SnapshotIntStateKt.mutableIntStateOf(i);
        this.secondValue = SnapshotIntStateKt.mutableIntStateOf(i2);
        // Both int states are assigned above, so they exist before this object is handed to a
        // ProviderLambda. Structural equality means readers are notified only when a derived value
        // changes.
        this.firstEnabled = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy(), new ProviderLambda(this, 0));
        this.secondEnabled = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy(), new ProviderLambda(this, 1));
    }
}
