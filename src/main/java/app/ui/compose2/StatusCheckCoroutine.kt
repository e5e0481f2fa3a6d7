package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.data4.AppVersionValidationInfo
import app.lock.model.AbortLevel
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the validation info once per run. Later changes to viewModelState are not seen by that
 * run.
 */
class StatusCheckCoroutine(val viewModelState: UiState?, val isEnabled: Boolean, val resultState: MutableState<Pair<Boolean, Boolean>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null info gives a null level, so the state is left as it is.
        // Only an ABORT level updates the result; WARNING is ignored here.
        val info = (this.viewModelState as? ContentResult<*>)?.content as AppVersionValidationInfo?
        val level = info?.action
        if (level == AbortLevel.ABORT) {
            val flag = true
            this.resultState.value = Pair(flag, flag)
        }
    }
}
