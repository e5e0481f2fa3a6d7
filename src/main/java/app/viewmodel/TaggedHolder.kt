package app.viewmodel

import app.state.DeviceStateProvider
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider

// Holds one payload whose meaning depends on [type].
class TaggedHolder(
    @JvmField
    var payload: Any?,
    val type: Int,
) : DeviceStateProvider,
    Provider<Any?> {

    /**
     * A coroutine scope is stored as the payload under type 24.
     */
    constructor(coroutineScope: CoroutineScope) : this(coroutineScope, 24)

    /**
     * A lazily built dependency is stored as the payload under type 25.
     */
    constructor(lazy: dagger.Lazy<*>) : this(lazy, 25)

    override val source: Any?
        get() = payload

    override fun get(): Any? = payload
}
