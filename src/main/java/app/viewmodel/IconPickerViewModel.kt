/*
 * Holds the picker's chosen icon as a read-only flow, seeded from saved state and replaced on each
 * selection.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lock.model.IconType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class IconPickerViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val selectedIconState = MutableStateFlow(IconType.None)
    val selectedIcon = selectedIconState.asStateFlow()

    init {
        // Read once at creation; an absent or null entry leaves None selected.
        val fromNav: IconType? = savedStateHandle["alreadySelectedIcon"]
        selectedIconState.value = fromNav ?: IconType.None
    }

    /** A tap on no icon (null) clears the selection back to None. */
    fun onSelectIcon(icon: IconType?) {
        selectedIconState.value = icon ?: IconType.None
    }
}
