package app.action

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Supplies [snapshotMap]: for [kind] 0 as a list of entries sorted by
 * [PermissionEntryComparator], otherwise the map itself.
 */
class SnapshotMapSupplier(
        private val snapshotMap: SnapshotStateMap<*, *>,
        private val kind: Int
) : () -> Any {
    /**
     * Kind 0 returns a new sorted copy on every call, and later map changes do not appear in it.
     * Every other kind returns the live map.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> snapshotMap.toList().sortedWith(PermissionEntryComparator())
            else -> snapshotMap
        }
    }
}
