/*
 * Throwable handler that passes c.b to b.f; when a is nonzero it first stores c.b into b through
 * d_2.h.
 */
package S7

import kotlin.jvm.internal.Lambda

class b_2(
    @JvmField val b: d_2,
    @JvmField val c: c_2,
    @JvmField val a: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        when (a) {
            0 -> b.f(c.b)
            else -> {
                d_2.h.set(b, c.b)
                b.f(c.b)
            }
        }
    }
}
