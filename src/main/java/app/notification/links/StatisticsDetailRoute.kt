package app.notification.links

/** The statistics detail destination under the name the timeline's app click and AppUsageNavigator build its route by. */
typealias StatisticsDetailRoute = StatisticsDetailScreen
