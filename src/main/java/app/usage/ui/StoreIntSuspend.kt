/*
 * Writes each received Int, widened to Long, into the shared holder.
 */
package app.usage.ui

import kotlin.jvm.internal.Ref

internal class StoreIntSuspend(
    private val intRef: Ref.LongRef
) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        this.intRef.element = value.toLong()
    }
}
