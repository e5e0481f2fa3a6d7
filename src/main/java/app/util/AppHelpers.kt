/*
 * Shared helpers: channel creation, day-boundary timestamps, read-only snapshot copies of lists
 * and maps, category registration from JSON, saturating request counters for reactive streams,
 * interrupt-tolerant waits on futures and a tolerant "%s" formatter. The functions are
 * independent, except that lenientFormat calls lenientToString and getAndAddSaturated calls
 * addSaturated.
 */
package app.util

import app.data4.RestoreUnlocksCounts
import app.data4.UnlocksCount
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import categories.CategoryEntry
import com.fenvarex.appdetox.qualitytime.core.model.RestoreUnlocksCountsEntity
import java.time.ZonedDateTime
import java.util.Collections
import java.util.concurrent.Future
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONObject

/**
 * With the defaults, the channel is a rendezvous channel: each send suspends until a receiver
 * takes the element.
 */
fun <E> createChannel(capacity: Int = Channel.RENDEZVOUS, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<E> =
    Channel(capacity, onBufferOverflow)

// Maps a zero-based index to its one-based value, falling back to the first value.
fun valueForIndex(index: Int): Int {
    val values = intArrayOf(1, 2, 3)

    for (i in values.indices) {
        val value = values[i]
        // Index 1 returns 2, and any index outside 0..2, such as 5 or -1, falls through to 1.
        if (value - 1 == index) return value
    }

    return 1
}

/**
 * Sets the time to midnight in the value's own zone before converting, so the result depends on
 * that zone.
 */
inline fun ZonedDateTime.startOfDayMillis() = withHour(0).withMinute(0).withSecond(0).withNano(0).toInstant().toEpochMilli()

inline fun ZonedDateTime.endOfDayMillis() = withHour(23).withMinute(59).withSecond(59).withNano(999999999).toInstant().toEpochMilli()

/** The day bounds as callers name them, AppHelpers.startOfDayMillis(time). */
object AppHelpers {
    fun startOfDayMillis(time: ZonedDateTime): Long = time.startOfDayMillis()

    fun endOfDayMillis(time: ZonedDateTime): Long = time.endOfDayMillis()
}

/**
 * Returns a snapshot that the caller cannot modify and that does not see later changes to the
 * source list. The published annotation lets public inline functions call it.
 */
@PublishedApi
internal fun <T> copyOfList(elements: List<T>) = when (elements.size) {
    0 -> emptyList()
    1 -> listOf(elements.single())
    else -> Collections.unmodifiableList(elements.toMutableList())
}

@PublishedApi
internal fun <K, V> copyOfMap(elements: Map<K, V>) = when (elements.size) {
    0 -> emptyMap()
    1 -> {
        val entry = elements.entries.single()
        mapOf(entry.toPair())
    }
    else -> Collections.unmodifiableMap(elements.toMutableMap())
}

/**
 * Each top-level key names a category whose object holds comma-separated package names under "k"
 * and a display name id under "v". Non-object values and entries with an empty or missing "k" are
 * skipped. Each call appends to the shared registry, so a second call adds duplicates.
 */
internal fun registerCategories(json: JSONObject) {
    val keys = json.keys()

    while (keys.hasNext()) {
        val k = keys.next()

        val categoryJson = json.optJSONObject(k) ?: continue
        val itemId = categoryJson.optString("k")
        val displayNameId = categoryJson.optString("v")
        if (itemId.isEmpty()) continue

        val categories = CategoryEntry.registry()
        val packages = itemId.split(",")
        categories.add(CategoryEntry(k, packages, displayNameId))
    }
}

internal inline fun checkRangeBounds(
    toIndex: Int,
    contentSize: Int
) {
    // Only the upper bound is checked, and toIndex equal to size passes because the end is
    // exclusive.
    if (toIndex > contentSize) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($contentSize).")
}

/**
 * Adds n and returns the value from before the add. A count of Long.MAX_VALUE means unbounded and
 * never changes. The loop retries when another thread changes the value between the get and the
 * compare-and-set.
 */
internal fun java.util.concurrent.atomic.AtomicLong.getAndAddSaturated(n: Long): Long {
    while (true) {
        val current = this.get()
        if (current == Long.MAX_VALUE) return Long.MAX_VALUE

        val next = addSaturated(current, n)
        if (compareAndSet(current, next)) {
            return current
        }
    }
}

/**
 * Subtracts n delivered items. A count below zero is reported to RxJavaPlugins and clamped to 0.
 */
internal fun java.util.concurrent.atomic.AtomicLong.produced(n: Long) {
    while (true) {
        val current = get()
        if (current == Long.MAX_VALUE) return

        var next = current - n
        if (next < 0) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $next"))
            next = 0L
        }

        if (compareAndSet(current, next)) return
    }
}

/**
 * For non-negative operands, a negative sum means overflow, so Long.MAX_VALUE + 1 returns
 * Long.MAX_VALUE.
 */
internal fun addSaturated(a: Long, b: Long): Long {
    val result = a + b
    return if (result < 0) Long.MAX_VALUE else result
}

/**
 * Copies each entry's date, sent value and count, and carries the paging fields over unchanged.
 */
internal fun RestoreUnlocksCountsEntity.toUnlocksCountSummary(): RestoreUnlocksCounts {
    val unlocksCount = this.data.map { UnlocksCount(it.gmtDate, it.sent, it.unlocksCount) }
    return RestoreUnlocksCounts(hasNextPage, nextPageId, unlocksCount)
}

/**
 * Keeps waiting through interrupts, then sets the interrupt flag again in finally so callers still
 * see it. An ExecutionException from the future propagates.
 */
internal fun <V> getUninterruptibly(future: Future<V>): V {
    var interrupted = false
    try {
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) Thread.currentThread().interrupt()
    }
}

/**
 * For example, lenientFormat("a %s b", 1, 2) puts 1 in the only placeholder and appends the
 * leftover argument, giving "a 1 b [2]". A null template becomes the text "null".
 */
internal fun lenientFormat(template: String?, vararg args: Any?): String {
    val template = template.toString()
    // the arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        values[index] = lenientToString(values[index])
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * A null argument gives "null" without throwing, so the catch only handles non-null objects whose
 * toString failed. It logs the failure and returns a marker string instead.
 */
private fun lenientToString(o: Any?): String {
    try {
        return o.toString()
    } catch (e: Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString = o!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
        Logger.getLogger("com.google.common.base.Strings").log(
            Level.WARNING,
            "Exception during lenientFormat for $objectToString", e
        )
        return "<$objectToString threw ${e.javaClass.name}>"
    }
}
