package com.fenvarex.appdetox.qualitytimeforself.ui.widget

import app.component.FactoryEntry
import app.component.ManagerEntry
import app.core.AppComponent2
import app.scheduler.DashboardWidgetUpdater

// The application component's injectors of the two widget providers (they cast the component to
// FactoryEntry / ManagerEntry and call these); they enter the build with the widgets.

fun FactoryEntry.injectDashboardWidget(widget: DashboardWidget) = with(this as AppComponent2) {
    widget.updater = provider33.get() as DashboardWidgetUpdater
    widget.scope = scopeProvider.get()
}

fun ManagerEntry.injectWideDashboardWidget(widget: WideDashboardWidget) = with(this as AppComponent2) {
    widget.updater = provider33.get() as DashboardWidgetUpdater
    widget.scope = scopeProvider.get()
}
