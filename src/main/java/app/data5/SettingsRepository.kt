package app.data5

/** The DI passes the settings service (provideUserRepository) where HomeViewModel names a SettingsRepository. */
typealias SettingsRepository = DataStoreService
