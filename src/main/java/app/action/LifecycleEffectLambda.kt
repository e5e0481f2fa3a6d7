/*
 * Implements a one-argument function whose behaviour is fixed by kind: kinds 0 and 1 take a
 * resume/pause effect scope, run the callback and return an effect result, while the remaining
 * kinds use the argument as an index into the list the callback returns.
 */
package app.action

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.ui.compose.LifecycleResumeResult
import kotlinx.collections.immutable.ImmutableList

class LifecycleEffectLambda(
    val callback: () -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The cast on value runs before the callback, so an argument of the wrong type throws
     * ClassCastException and the callback is not run.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = value as LifecycleResumePauseEffectScope
                callback.invoke()
                EmptyDisposeEffectResult()
            }

            1 -> {
                val scope = value as LifecycleResumePauseEffectScope
                callback.invoke()
                // Kind 1 wraps the received scope in LifecycleResumeResult, while kind 0 returns
                // an EmptyDisposeEffectResult.
                LifecycleResumeResult(scope)
            }

            2 -> {
                val index = value as Int
                val excludedApps = callback.invoke() as ImmutableList<*>
                // The list is fetched from callback on every call, so an index outside 0 until
                // size throws.
                excludedApps[index]
            }

            else -> {
                val index = value as Int
                @Suppress("UNCHECKED_CAST") val excludedApps = callback.invoke() as ImmutableList<Any>
                val app = excludedApps[index]
                // Kind 3 and any higher kind return the element's runtime class simple name
                // instead of the element.
                app.javaClass.simpleName
            }
        }
    }
}
