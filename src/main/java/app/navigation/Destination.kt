package app.navigation

/**
 * Base of route objects that name their own route and arguments (EmptyScreen,
 * RequestPermissionScreen, StatisticsScreen).
 */
abstract class Destination
