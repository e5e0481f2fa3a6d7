package app.viewmodel

import androidx.lifecycle.SavedStateHandle

/** What LockCheckLambda reads the shown lock's id from. */
interface Listener {
    val store: SavedStateHandle
}
