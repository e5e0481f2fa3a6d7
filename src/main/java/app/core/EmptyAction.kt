/*
 * A no-argument Unit action whose invoke has no effect.
 */
package app.core

import kotlin.jvm.internal.Lambda

class EmptyAction(i: Int) : Lambda<Unit>(i), () -> Unit {
    override fun invoke() {
        /* empty lambda body */
    }
}
