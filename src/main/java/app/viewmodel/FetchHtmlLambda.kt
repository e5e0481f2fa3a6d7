/*
 * Downloads the page, keeps the body HTML and parses it into styled text. An exception in either
 * step becomes a failure, which is then turned into UI state.
 */
package app.viewmodel

import androidx.core.text.HtmlCompat
import app.util.toUiState
import app.base.util.DebugFlags
import org.jsoup.Jsoup

internal fun WebViewModel.fetchHtml() =
    runCatching {
        Jsoup.connect(DebugFlags.resolvePageUrl(pageUrl!!)).get().body().html()
    }.mapCatching {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }.toUiState()
