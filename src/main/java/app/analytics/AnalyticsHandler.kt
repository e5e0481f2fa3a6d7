package app.analytics

/** The same holder of the app's FirebaseAnalytics, under the name some files use. */
typealias AnalyticsHandler = AnalyticsHolder
