package app.block.ui

/** The permitted-apps list's state (TimerRoute hands on SellaRelViewModel3.unlockResult). */
typealias ListScreenState = app.ui.compose2.UiState
