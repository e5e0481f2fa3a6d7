package app.ui.compose2

/** The screen-state type TakeABreakNavigator reads its states as (the load states of UiState). */
typealias ScreenStateNavigation = UiState
