package app.data5

/** The DI passes the settings mapper (provideStatsRepository) where HomeViewModel names an AppFilterRepository. */
typealias AppFilterRepository = DataStoreMapper
