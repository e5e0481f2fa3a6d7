package app.viewmodel

import app.base.util.DebugFlags
import androidx.core.text.HtmlCompat
import app.legal.HtmlSource
import app.util.toUiState
import org.jsoup.Jsoup

class LegalTextLoader(
    private val owner: SignupViewModel
) {
    suspend  fun run() = runCatching {
        // An unset type throws here; runCatching turns it into a failure result.
        when (owner.typeSource.value!!) {
            HtmlSource.TermsOfService -> "https://www.app-site.example/terms/article.html"
            HtmlSource.PrivacyPolicy -> "https://www.app-site.example/privacy/article.html"
        }
    }.map {
        // A run or test on this machine: the server stand-in that qualitytime.server.url names serves these pages.
        DebugFlags.resolvePageUrl(it)
    }.mapCatching {
        // This is a blocking network fetch; LoadLegalCoroutine runs it on Dispatchers.IO.
        Jsoup.connect(it).get().body().html()
    }.mapCatching {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }.toUiState()
}
