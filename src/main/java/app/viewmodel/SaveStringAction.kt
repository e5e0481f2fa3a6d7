package app.viewmodel

import app.dao.UsageRepository
import app.datastore.actions.RemoveExcludedAppUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStringAction(
    private val label: AppUsageViewModel,
    private val text: String
) {

    suspend operator fun invoke() {
        val usageDao = label.categoryRepository.owner.payload as UsageRepository
        // Runs the settings update on Dispatchers.IO. The cast fails if the payload is not a UsageRepository.
        withContext(Dispatchers.IO) { RemoveExcludedAppUpdate(usageDao, text)() }
    }
}
