/*
 * Does nothing when invoked; DynamicLinkJob passes one to withStarted only to wait for the started
 * state.
 */
package app.core

import kotlin.jvm.internal.Lambda

internal class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }
}
