package app.data5

/** Common base of the data sources built on a DataSourceProvider. */
abstract class BaseDataSource
