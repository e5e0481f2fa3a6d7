/*
 * A no-argument callback bound to one app entry and a shared selection list. Depending on mode, it
 * either reports whether the entry's first element is in the list, or logs an analytics event and
 * flips that element's membership.
 */
package app.sellarel.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

public final class AppSelectToggle implements kotlin.jvm.functions.Function0 {
    // Cases 0 and 1 report whether the item is selected, the others toggle it
    public final int mode;
    public final Pair appItem;
    public final SnapshotStateList selectedApps;

    /**
     * Argument order differs from field order: the list comes first and the mode last.
     */
    public AppSelectToggle(SnapshotStateList snapshotStateList, Pair item, int i) {
        this.mode = i;
        this.selectedApps = snapshotStateList;
        this.appItem = item;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.selectedApps.contains(this.appItem.getFirst()));
            case 1:
                return Boolean.valueOf(this.selectedApps.contains(this.appItem.getFirst()));
            case 2:
                // The event is logged before the check, so it is recorded both when the key is
                // added and when it is removed.
                AnalyticsHolder.getAnalytics().logEvent("break_set_app_select", BundleKt.bundleOf());
                // Membership is flipped by key: a list [a] with key a becomes empty, and a second
                // call restores [a]. Because add runs only after contains is false, this path
                // never adds a key that is already present.
                if (this.selectedApps.contains(this.appItem.getFirst())) {
                    this.selectedApps.remove(this.appItem.getFirst());
                } else {
                    this.selectedApps.add(this.appItem.getFirst());
                }
                return Unit.INSTANCE;
            default:
                AnalyticsHolder.getAnalytics().logEvent("break_set_app_select", BundleKt.bundleOf());
                if (this.selectedApps.contains(this.appItem.getFirst())) {
                    this.selectedApps.remove(this.appItem.getFirst());
                } else {
                    this.selectedApps.add(this.appItem.getFirst());
                }
                return Unit.INSTANCE;
        }
    }
}
