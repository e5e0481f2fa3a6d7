/*
 * Handles values from two flows and routes them by mode: BlockUiStateCollector uses mode 0 and
 * PermittedAppsCollector uses mode 1, whose upstream runs on IO.
 */
package app.block.ui

import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

// mode 0: ad visibility flags, otherwise: ids handled on the main thread
class BlockFragmentCollector(
    private val fragment: BlockFragment,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A non-Boolean value throws at this cast; false is ignored, and true loads an ad
                // and then sets the extra parameter.
                if (value as Boolean) {
                    fragment._binding.get()?.adView?.let { adView ->
                        adView.loadAd()
                        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    }
                }
            }
            else -> {
                // A null or non-numeric value throws here, and a Double is truncated to Long.
                val id = (value as Number).toLong()
                // The click handler runs on Main whatever dispatcher is collecting.
                withContext(Dispatchers.Main) {
                    PermittedAppClickHandler(fragment, id).invoke()
                }
            }
        }
    }
}
