package app.ui.compose2

import app.model.NonConsumable

/** A loaded value or the state of its loading, as the view models hand it to the screens. */
typealias DataState<T> = UiState

/** The store product a premium state holds once it has loaded; null while loading or after a failure. */
val UiState.data: NonConsumable?
    get() = (this as? ContentResult<*>)?.content as? NonConsumable
