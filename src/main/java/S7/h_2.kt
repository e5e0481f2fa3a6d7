/*
 * Callable reference named createSegment: invoking it reads j.a and returns a new k_2 made from
 * the id, the previous k_2 and zero, and the companion holds the single prebuilt instance.
 */
package S7

class h_2(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    kotlin.jvm.internal.k_2(i, c, s, s1, i1), (Long, k_2) -> k_2 {

    override fun invoke(id: Long, prev: k_2): k_2 {
        val a = j.a
        return k_2(id, prev, 0)
    }

    companion object {
        @JvmField
        val a = h_2(
            2, j::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
