package app.service

/** Common base of the settings services (app.data5) built on a TaggedHolder. */
abstract class ServiceBase
