/*
 * Handles a checked-state change for one app entry. It logs a "profile_app_select" analytics event
 * with an empty bundle, then passes the pair's first element to the selected callback when the new
 * state is true, or to the deselected callback when it is false. Both values of mode take the same
 * path.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSelectHandler implements Function1 {
    /**
     * Only chooses the switch branch; 0 and every other value behave alike.
     */
    public final int mode;
    public final Function1 onSelected;
    public final Pair app;
    public final Function1 onDeselected;

    public AppSelectHandler(Function1 onSelected, Pair app, Function1 onDeselected, int mode) {
        this.mode = mode;
        this.onSelected = onSelected;
        this.app = app;
        this.onDeselected = onDeselected;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Boolean; a null or any other type fails at the cast.
        boolean selected;

        Function1 callback;
        Object name;
        switch (mode) {
            case 0:
                selected = ((Boolean) p1).booleanValue();
                // The event is logged before either callback, whether the new state is true or
                // false.
                AnalyticsHolder.getAnalytics().logEvent("profile_app_select", BundleKt.bundleOf());
                if (selected) {
                    name = this.app.getFirst();
                    callback = this.onSelected;
                } else {
                    name = this.app.getFirst();
                    callback = this.onDeselected;
                }

                // For example, with app = ("x", 5) and argument false, onDeselected receives "x".
                callback.invoke(name);
                return Unit.INSTANCE;
            default:
                selected = ((Boolean) p1).booleanValue();
                AnalyticsHolder.getAnalytics().logEvent("profile_app_select", BundleKt.bundleOf());
                if (selected) {
                    name = this.app.getFirst();
                    callback = this.onSelected;
                } else {
                    name = this.app.getFirst();
                    callback = this.onDeselected;
                }

                callback.invoke(name);
                return Unit.INSTANCE;
        }
    }
}
