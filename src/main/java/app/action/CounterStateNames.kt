package app.action

import app.ui.compose2.CounterState

// The time picker's state under the names PermissionScreenLambda reads: the hour (0-23) and the minute.
internal val CounterState.hour get() = firstValue

internal val CounterState.minute get() = secondValue
