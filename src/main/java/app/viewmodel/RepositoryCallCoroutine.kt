/*
 * Builds an AddExcludedAppUpdate for the package from the repository owner's payload, cast to
 * UsageRepository, and invokes it on the IO dispatcher.
 */
package app.viewmodel

import app.dao.UsageRepository
import app.datastore.actions.AddExcludedAppUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppUsageViewModel.runRepositoryCall(packageName: String) {
    val dao = categoryRepository.owner.payload as UsageRepository
    withContext(Dispatchers.IO) { AddExcludedAppUpdate(dao, packageName)() }
}
