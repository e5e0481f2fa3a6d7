package app.core

import app.data4.User
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * MainActivityStartupJob's collector (kind 1): for a signed-in user whose usage access is granted, the
 * session view model's service manager starts the tracking service in the foreground.
 */
internal class ActivityStateCollector(val activity: MainActivity, val kind: Int) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        val viewModel = activity.viewModel
        if (value != null && viewModel.statusSource.readStatus() == true) {
            viewModel.serviceManager.promoteToForeground()
        }
    }
}
