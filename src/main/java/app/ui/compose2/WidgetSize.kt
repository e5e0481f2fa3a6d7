package app.ui.compose2

/** The home-screen widget's two sizes, each with its own layout and provider. */
enum class WidgetSize {
    SMALL,
    WIDE,
}
