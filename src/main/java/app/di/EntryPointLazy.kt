package app.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KClass

/** An entry point of the application's component, looked up on first use. */
class EntryPointLazy<T : Any>(private val type: KClass<T>, private val context: Context) : Lazy<T> {
    private val lookup = lazy { EntryPointAccessors.fromApplication(context, type.java) }

    override val value: T get() = lookup.value

    override fun isInitialized() = lookup.isInitialized()
}
