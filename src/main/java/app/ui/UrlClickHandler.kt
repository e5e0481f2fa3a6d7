package app.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi

/**
 * Click on linked text: a tap on a URL annotation opens that URL in the browser; a tap elsewhere
 * does nothing.
 */
class UrlClickHandler(private val text: AnnotatedString, private val activity: ComponentActivity) {
    @OptIn(ExperimentalTextApi::class)
    fun invoke(offset: Int) {
        val url = text.getUrlAnnotations(offset, offset).firstOrNull()?.item?.url ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
