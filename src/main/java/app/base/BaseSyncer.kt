package app.base

/** Common base of the settings syncers (app.data5). */
abstract class BaseSyncer
