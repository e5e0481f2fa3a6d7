package app.block.ui

/** The name SearchSheetContent gives FilterAppsLambda. */
typealias AppListFilter = FilterAppsLambda
