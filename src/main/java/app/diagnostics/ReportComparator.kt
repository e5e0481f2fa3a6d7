/*
 * A single Comparator whose ordering is picked by kind. Each case casts both arguments to its own
 * element type, so a wrong type throws ClassCastException. Kinds 0 to 2 order crash log or history
 * entries by descending timestamp. Kinds 3, 5 and 6 order files, kind 4 orders by key, kind 7
 * orders layout nodes, kind 8 orders pairs by span, kind 9 orders byte arrays, and kind 10
 * delegates to b8.b. Any other kind orders ranked items.
 */
package app.diagnostics

import androidx.compose.ui.node.LayoutNode
import app.accounts.SortableEntry
import app.crashguard.CrashGuard
import app.history.HistoryEntry
import app.ranking.RankedItem
import app.reports.CrashLogEntry
import app.storage.ReportFileStore
import app.util3.Pair
import com.applovin.impl.b8
import com.applovin.impl.c8
import java.io.File

class ReportComparator(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int =
        when (this.kind) {
            0 -> {
                o1 as CrashLogEntry
                o2 as CrashLogEntry
                // Stays 0 when CrashGuard has disabled its key class or the comparison throws, so
                // the two entries are treated as equal.
                var result = 0
                // Example: timestamps 5 and 9 give 9.compareTo(5) > 0, so the 9 entry sorts first.
                // An entry with a null timestamp as o1 always gets -1.
                if (!CrashGuard.isDisabled(RecomposeLoginContentLambda::class.java)) {
                    try {
                        val timestamp = o1.timestamp
                        result =
                            if (timestamp != null) {
                                val otherTimestamp = o2.timestamp
                                if (otherTimestamp != null) {
                                    otherTimestamp.compareTo(timestamp)
                                } else {
                                    1
                                }
                            } else {
                                -1
                            }
                    } catch (th: Throwable) {
                        CrashGuard.handle(
                            RecomposeLoginContentLambda::class.java,
                            th,
                        )
                    }
                }
                result
            }
            // Same ordering as kind 0, but with no CrashGuard check, so a throw reaches the sort.
            1 -> {
                o1 as CrashLogEntry
                o2 as CrashLogEntry
                val timestamp = o1.timestamp
                if (timestamp != null) {
                    val otherTimestamp = o2.timestamp
                    if (otherTimestamp != null) {
                        otherTimestamp.compareTo(timestamp)
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }
            // History entries are ordered by createdAt, descending, with the same null rule as the
            // crash log cases.
            2 -> {
                o1 as HistoryEntry
                o2 as HistoryEntry
                val createdAt = o1.createdAt
                if (createdAt != null) {
                    val otherCreatedAt = o2.createdAt
                    if (otherCreatedAt != null) {
                        otherCreatedAt.compareTo(createdAt)
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }
            // Most recently modified first. File.lastModified gives 0 for a missing file, so such
            // files sort last.
            3 -> {
                o1 as File
                o2 as File
                o2.lastModified().compareTo(o1.lastModified())
            }
            4 -> {
                o1 as SortableEntry
                o2 as SortableEntry
                o1.key.compareTo(o2.key)
            }
            // Names in descending order, so "b.log" comes before "a.log".
            5 -> {
                o1 as File
                o2 as File
                o2.getName().compareTo(other = o1.getName())
            }
            // Only the first namePrefixLength characters are compared, ascending. Both names must
            // be at least that long, or substring throws.
            6 -> {
                o1 as File
                o2 as File
                o1.getName().substring(startIndex = 0, endIndex = ReportFileStore.namePrefixLength).compareTo(other = o2.getName().substring(startIndex = 0, endIndex = ReportFileStore.namePrefixLength))
            }
            // Orders ascending by the y value read through B.o, with ties broken by comparing C().
            7 -> {
                o1 as LayoutNode
                o2 as LayoutNode
                val policy = LayoutNode.K
                val y1 = o1.B.o.y
                val y2 = o2.B.o.y
                if (y1 == y2) {
                    o1.C().compareTo(o2.C())
                } else {
                    y1.compareTo(y2)
                }
            }
            // Ascending by second minus first. Example: (2,7) has span 5 and (1,3) has span 2, so
            // 5 - 2 = 3 and (1,3) comes first.
            8 -> {
                o1 as Pair<*, *>
                o2 as Pair<*, *>
                (o1.second as Number).toInt() - (o1.first as Number).toInt() -
                    ((o2.second as Number).toInt() - (o2.first as Number).toInt())
            }
            // Shorter arrays sort first. Arrays of equal length are ordered by their first
            // differing byte, using signed values.
            9 -> {
                o1 as ByteArray
                o2 as ByteArray
                if (o1.size == o2.size) {
                    var result = 0
                    for (index in 0 until o1.size) {
                        if (o1[index] != o2[index]) {
                            // Example: -1 against 1 gives -2, so the array holding -1 sorts first.
                            result = o1[index] - o2[index]
                            break
                        }
                    }
                    result
                } else {
                    o1.size - o2.size
                }
            }
            10 -> {
                b8.b(o1 as c8, o2 as c8)
            }
            else -> {
                // Primary items come before non-primary ones. Two items of the same status are
                // ordered ascending by getDetails().getOrder().
                o1 as RankedItem
                o2 as RankedItem
                if (o1.isPrimary() && !o2.isPrimary()) {
                    -1
                } else if (o2.isPrimary() && !o1.isPrimary()) {
                    1
                } else {
                    o1.getDetails().getOrder().compareTo(o2.getDetails().getOrder())
                }
            }
        }
}
