/*
 * Runs a one-time setup step for an activity when its context becomes available. The listener is
 * added from an activity base class's constructor together with a variant number. When the
 * callback fires, it casts the activity to the matching base class and sets that base's injected
 * flag. It then casts the base's generated component to a per-screen type. Because the flag lives
 * on the activity, any later callback on the same activity skips the work.
 */
package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvarex.appdetox.qualitytime.BlockActivity;
import com.fenvarex.appdetox.qualitytime.BreakShortcutActivity;
import com.fenvarex.appdetox.qualitytime.LockScreenActivity;
import com.fenvarex.appdetox.qualitytime.MainActivity;
import com.fenvarex.appdetox.qualitytime.UsageAlertActivity;

/**
 * Marks the host activity as injected once its context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {

    /**
     * Picks both the base class and the component type used in the casts below; if the variant
     * does not match the activity's real class, the cast throws ClassCastException.
     */
    public final int variant;
    public final ComponentActivity activity;

    public ActivityInjectionListener(ComponentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Every branch follows the same order: test the flag, set it, then fetch the component, so
        // if generatedComponent() throws, a later callback will not retry.
        switch (variant) {
            case 0: {
                final InjectedAppCompatActivity host = (InjectedAppCompatActivity) activity;
                if (host.injected) {
                    break;
                }
                host.injected = true;
                // generatedComponent() builds the activity's component manager on first use (see
                // getComponentManager in the base classes); the following getClass() call throws
                // NullPointerException if that component is null.
                PlaceholderVmMixin mixin = (PlaceholderVmMixin) host.generatedComponent();
                BlockActivity typed = (BlockActivity) host;
                mixin.getClass();
                break;
            }
            case 1: {
                final InjectedComponentActivity host = (InjectedComponentActivity) activity;
                if (host.injected) {
                    break;
                }
                host.injected = true;
                PhoneAuthVmMixin mixin = (PhoneAuthVmMixin) host.generatedComponent();
                BreakShortcutActivity typed = (BreakShortcutActivity) host;
                mixin.getClass();
                break;
            }
            case 2: {
                final LockScreenBaseActivity host = (LockScreenBaseActivity) activity;
                if (host.injected) {
                    break;
                }
                host.injected = true;
                SignInAuthVmMixin mixin = (SignInAuthVmMixin) host.generatedComponent();
                LockScreenActivity typed = (LockScreenActivity) host;
                mixin.getClass();
                break;
            }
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
            // Also reached by any variant value outside 0 to 3, not just 4, so an unexpected value
            // ends up casting to UsageAlertBaseActivity.
            default: {
                final UsageAlertBaseActivity host = (UsageAlertBaseActivity) activity;
                if (host.injected) {
                    break;
                }
                host.injected = true;
                PlaceholderLogMixin mixin = (PlaceholderLogMixin) host.generatedComponent();
                UsageAlertActivity typed = (UsageAlertActivity) host;
                mixin.getClass();
                break;
            }
        }
    }
}
