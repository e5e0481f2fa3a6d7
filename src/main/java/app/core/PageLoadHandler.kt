package app.core

import com.fenvarex.appdetox.qualitytime.MainActivity

/** The bottom bar's tooltip dismissal (kind 1): the break-time update tooltip is not shown again. */
class PageLoadHandler(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dismissBreakTimeUpdateTooltip()
    }
}
