package destination

/**
 * Base of the main graph's own route objects (EmptyScreen, RequestPermissionScreen); each names
 * its route and arguments itself.
 */
abstract class Destination
