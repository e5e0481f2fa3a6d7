package app.data5;

import android.provider.Settings;

import app.monitor.AppUsageMonitor;
import app.viewmodel.TaggedHolder;

/**
 * Keeps the TaggedHolder passed in; adds nothing beyond what Validate has.
 */
public final class ViewHolderBinder {
    public final TaggedHolder holder;

    public ViewHolderBinder(TaggedHolder holder) {
        this.holder = holder;
    }

    /** This device's ANDROID_ID (the id the app's server knows the device by). */
    public String getAndroidId() {
        return Settings.Secure.getString(((AppUsageMonitor) holder.payload).context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
