package app.model

/**
 * Chart period of the statistics screens, stored by name ("Daily", "Weekly"). [offset] is the
 * index of the centred bar: 7 bars fill the daily screen and 5 the weekly one, so the first
 * [offset] bars are padding that can't be selected.
 */
enum class Period(val offset: Int) {
    Daily(3),
    Weekly(2),
}
