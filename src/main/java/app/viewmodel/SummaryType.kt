package app.viewmodel

/** The day a usage summary covers. */
enum class SummaryType {
    TodaySummary,
    YesterdaySummary
}
