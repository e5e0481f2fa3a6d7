package app.component

import com.fenvarex.appdetox.qualitytimeforself.ui.widget.DashboardWidget
import com.fenvarex.appdetox.qualitytimeforself.ui.widget.WideDashboardWidget

/** DashboardWidget's injector. */
interface FactoryEntry {
    fun injectDashboardWidget(widget: DashboardWidget)
}

/** WideDashboardWidget's injector. */
interface ManagerEntry {
    fun injectWideDashboardWidget(widget: WideDashboardWidget)
}
