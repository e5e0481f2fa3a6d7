/*
 * Exposes two read-only StateFlows: one from the data store passed through FlowMapper2 and shared
 * only while observed, the other mirroring the saved-state "newUser" key.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.DataStoreService
import app.datastore.flow.FlowMapper2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class NewUserViewModel(
    dataStoreService: DataStoreService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The stored access token. */
    val statusFlow: StateFlow<String>
    val newUserFlag: StateFlow<Boolean>

    /**
     * The Flow<String> cast is unchecked, so a non-String element fails only where a collector
     * uses it as a String.
     */
    init {
        // statusFlow holds an empty string until the data store emits.
        @Suppress("UNCHECKED_CAST")
        statusFlow = (FlowMapper2(dataStoreService.getDataStoreFlow(), 21) as kotlinx.coroutines.flow.Flow<String>)
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
        // Reads false until something writes "newUser" into the handle.
        newUserFlag = savedStateHandle.getStateFlow("newUser", false)
    }
}
