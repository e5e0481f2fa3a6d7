package app.sellarel.ui

/** Kotlin's function types under the names this package's compiled-form files give them (Function0, Function1). */
typealias ValueProvider = () -> Any?

typealias OneArgFunction = (Any?) -> Any?
