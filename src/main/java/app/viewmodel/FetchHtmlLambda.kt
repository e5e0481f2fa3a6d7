package app.viewmodel

import androidx.core.text.HtmlCompat
import app.util.toUiState
import org.jsoup.Jsoup

/**
 * Network or parse failures become an error state instead of throwing.
 */
internal fun WebViewModel.fetchHtml() =
    runCatching {
        Jsoup.connect(pageUrl!!).get().body().html()
    }.mapCatching {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }.toUiState()
