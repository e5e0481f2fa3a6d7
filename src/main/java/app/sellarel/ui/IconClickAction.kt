package app.sellarel.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.IconType

/**
 * Any kind other than 0 only forwards the icon, which may be null, with no logging.
 */
class IconClickAction(private val onAction: (IconType?) -> Unit, private val icon: IconType?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // kind 0 is the save action, which is logged before passing the icon on
            0 -> {
                AnalyticsHolder.getAnalytics().logEvent("profile_icon_save", bundleOf())
                onAction(icon)
            }

            else -> {
                onAction(icon)
            }
        }
    }

}
