package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvarex.appdetox.qualitytime.MainActivity;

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
            case 3: {
                final MainBaseActivity host = (MainBaseActivity) activity;
                if (host.injected) {
                    break;
                }
                host.injected = true;
                AppSelectionVmMixin mixin = (AppSelectionVmMixin) host.generatedComponent();
                MainActivity typed = (MainActivity) host;
                mixin.getClass();
                break;
            }
            // Variants 0, 1, 2 and 4 (BlockActivity, BreakShortcutActivity, LockScreenActivity, UsageAlertActivity) wait on
            // their activities: app/core/ActivityInjectionListenerPending.txt.
            default:
                break;
        }
    }
}
