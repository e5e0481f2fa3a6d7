package notification

// QTService's names for the app's notifier (its channels and the tracking service's notification).

typealias QtNotificationManager = app.ui.compose2.QualityTimeNotifier
typealias NotificationChannelManager = app.ui.compose2.QualityTimeNotifier
