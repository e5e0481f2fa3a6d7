/*
 * Callable reference named createSegment that reads j.a, then builds a new k_2 from the id and the
 * previous k_2 with a zero third argument; the companion keeps one shared instance.
 */
package S7

class g_2(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    kotlin.jvm.internal.k_2(i, c, s, s1, i1), (Long, k_2) -> k_2 {

    override fun invoke(id: Long, prev: k_2): k_2 {
        val a = j.a
        return k_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val a = g_2(
            2, j::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
