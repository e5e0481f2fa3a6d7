package app.ui

import androidx.compose.runtime.MutableState

class ErrorStateUpdater(val errorState: MutableState<Boolean>, val onPageChanged: (Int) -> Unit) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        // The flag only ever moves from false to true here. Any value except 1990 sets it, and
        // 1990 leaves it unchanged. onPageChanged is called afterwards for every value, 1990
        // included.
        val mutableState = this.errorState
        if (!mutableState.value && value != 1990) {
            mutableState.value = true
        }
        this.onPageChanged.invoke(value)
    }
}
