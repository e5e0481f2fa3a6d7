package app.legal

/** The legal pages the app shows: the HTML screen's "type" argument. */
enum class HtmlSource {
    TermsOfService,
    PrivacyPolicy
}
