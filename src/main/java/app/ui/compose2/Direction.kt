package app.ui.compose2

/** Which way a pager moved: on to a later page, or back to an earlier one. */
enum class Direction { Forward, Backward }
