package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.DataStoreService
import app.datastore.flow.FlowMapper2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class NewUserViewModel(
    dataStoreService: DataStoreService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val storedValue: StateFlow<Any?>
    val isNewUser: StateFlow<Boolean>

    init {
        // storedValue holds an empty string until the data store emits.
        storedValue = FlowMapper2(dataStoreService.dataFlow(), 21)
            .flowOn(I7.S_2.b)
            .stateIn(viewModelScope, L7.u0_2.a(), "")
        // This is false when newUser was never saved in the SavedStateHandle.
        isNewUser = savedStateHandle.getStateFlow("newUser", false)
    }
}
