package app.domain

/** Common base of the server query runners (app.data5). */
abstract class CharClassifier
