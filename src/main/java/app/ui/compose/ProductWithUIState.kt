package app.ui.compose

typealias ProductWithUIState = app.model.NonConsumable
