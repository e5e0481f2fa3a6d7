package app.data5

import app.dao.UsageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One app of the timeline's filter; a selected app is left out of the day totals. */
data class AppFilter(val packageName: String, val isSelected: Boolean)

/** The apps excluded in the settings (settings.pb excludedApps), each a selected filter. */
fun DataStoreMapper.observeFilters(): Flow<List<AppFilter>> =
    (owner.payload as UsageRepository).rankCriteriaDatabase.get().data.map { settings ->
        settings.excludedAppsList.map { AppFilter(it, true) }
    }
