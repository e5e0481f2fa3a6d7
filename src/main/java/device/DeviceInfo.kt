package device

/**
 * The application component's access-token-invalidated event manager (AppUsageMonitor
 * .accessTokenInvalidatedEventManager); the first commit keeps no member of it.
 */
class DeviceInfo
