package app.function

/** A slot body that Java wraps in a ComposableLambdaImpl: (scope, Composer, changed flags). */
typealias ItemContent = (Any?, Any?, Any?) -> Any?
