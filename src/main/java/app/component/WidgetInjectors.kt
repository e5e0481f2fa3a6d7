package app.component

/** DashboardWidget's injector (injectDashboardWidget, beside the widget). */
interface FactoryEntry

/** WideDashboardWidget's injector (injectWideDashboardWidget, beside the widget). */
interface ManagerEntry
