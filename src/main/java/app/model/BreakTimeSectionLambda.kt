package app.model

/**
 * Key prefixes of the muted-notifications list: date headers and notification rows.
 */
enum class BreakTimeSectionLambda {
    Separator,
    Data,
}
