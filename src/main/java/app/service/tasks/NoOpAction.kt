/*
 * A zero-argument callback whose invoke does nothing, for calls that require an action.
 */
package app.service.tasks

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
    }
}
