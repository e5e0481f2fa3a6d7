package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


/**
 * Marks the host activity as injected once its context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {

    public final int variant;
    public final ComponentActivity activity;

    public ActivityInjectionListener(ComponentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (variant) {
            // The variants (0 BlockActivity, 1 BreakShortcutActivity, 2 LockScreenActivity, 3 MainActivity, 4 UsageAlertActivity)
            // come back from app/core/ActivityInjectionListenerPending.txt, each with its activity.
            default:
                break;
        }
    }
}
