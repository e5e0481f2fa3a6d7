/*
 * Zero-argument provider that combines two captured lambdas according to condition. Branches 0 and
 * 1 return a stored limit, branches 2 and 3 write into a map and return Unit, and the fallback
 * returns a filtered list. Both lambdas are called during each invoke, so the result reflects
 * their current values rather than values captured at construction.
 */
package app.missions.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.lock.model.MissionType
import app.model.UsageAlert

class ValueProvider : () -> Any {
    val switchChecked: () -> Any
    val expanded: () -> Any
    /**
     * Branch selector; 0 to 3 have their own cases, and any other value runs the installed-app
     * filter.
     */
    val condition: Int

    constructor(switchChecked: () -> Any, expanded: () -> Any, condition: Int) {
        this.switchChecked = switchChecked
        this.expanded = expanded
        this.condition = condition
    }

    override fun invoke(): Any {
        when (condition) {
            // Branches 0 and 1 behave the same: they look up the current mission type in the limit
            // map and return 0 when no entry exists. For example, a map {DeviceUsage=30} queried
            // with AppUsage returns 0.
            0 -> {
                val limit = (switchChecked as kotlin.jvm.functions.Function0<Map<MissionType, Long>>).invoke()
                val missionType = (expanded as kotlin.jvm.functions.Function0<MissionType>).invoke()
                return java.lang.Long.valueOf(limit.get(missionType) ?: 0L)
            }
            1 -> {
                val limit = (switchChecked as kotlin.jvm.functions.Function0<Map<MissionType, Long>>).invoke()
                val missionType = (expanded as kotlin.jvm.functions.Function0<MissionType>).invoke()
                return java.lang.Long.valueOf(limit.get(missionType) ?: 0L)
            }
            // Branches 2 and 3 behave the same. They set the alert's id to false in the map from
            // expanded, overwriting any existing entry, and do nothing when the id is null; both
            // then fall through to return Unit.
            2 -> {
                val alert = (switchChecked as kotlin.jvm.functions.Function0<UsageAlert>).invoke()
                val key = alert.id
                if (key != null) {
                    val existing = (expanded as kotlin.jvm.functions.Function0<MutableMap<Long, Boolean>>).invoke()
                    existing.put(key.toLong(), false)
                }
            }
            3 -> {
                val alert = (switchChecked as kotlin.jvm.functions.Function0<UsageAlert>).invoke()
                val key = alert.id
                if (key != null) {
                    val existing = (expanded as kotlin.jvm.functions.Function0<MutableMap<Long, Boolean>>).invoke()
                    existing.put(key.toLong(), false)
                }
            }
            else -> {
                // Keeps only the permitted apps that are still installed.
                val permittedApps = (switchChecked as kotlin.jvm.functions.Function0<Iterable<String>>).invoke()
                // The installed list is fetched again for each permitted entry. Order and
                // duplicates from the permitted list are kept: permitted [a, b, c] with installed
                // a and c gives [a, c].
                val results = permittedApps.filter { packageName ->
                    val installedApps = (expanded as kotlin.jvm.functions.Function0<Iterable<Pair<String, *>>>).invoke()
                    val installedPackages = installedApps.map { it.first }
                    installedPackages.contains(packageName)
                }
                // The result is copied into a new snapshot list, so later changes to it do not
                // touch the source collection.
                val target = SnapshotStateList<String>()
                target.addAll(results)
                return target
            }
        }
        return Unit
    }
}
