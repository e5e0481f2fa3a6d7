package app.viewmodel

import androidx.core.text.HtmlCompat
import app.legal.HtmlSource
import app.util.toUiState
import org.jsoup.Jsoup

class LegalTextLoader(
    private val owner: SignupViewModel
) {
    suspend  fun run() = runCatching {
        // An unset type throws here; runCatching turns it into a failure result.
        // A run or test on this machine sets qualitytime.server.url to the server stand-in, which serves the pages too.
        val site = System.getProperty("qualitytime.server.url") ?: "https://www.app-site.example/"
        when (owner.typeSource.value!!) {
            HtmlSource.TermsOfService -> site + "terms/article.html"
            HtmlSource.PrivacyPolicy -> site + "privacy/article.html"
        }
    }.mapCatching {
        // This is a blocking network fetch; LoadLegalCoroutine runs it on Dispatchers.IO.
        Jsoup.connect(it).get().body().html()
    }.mapCatching {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }.toUiState()
}
