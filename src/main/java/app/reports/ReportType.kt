package app.reports

/** The kinds of instrument report, each with its own file name prefix. */
enum class ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck,
}
