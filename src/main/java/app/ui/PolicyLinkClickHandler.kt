/*
 * Handles a tap at a text offset by finding the first URL annotation there. It logs policy_TOS_btn
 * when that URL equals termsOfUseUrl and policy_PIP_btn for any other URL. It then passes the URL,
 * UTF-8 URL-encoded, to onClickShowHtml. A tap outside any URL annotation does nothing.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.action.logEvent
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@OptIn(ExperimentalTextApi::class)
class PolicyLinkClickHandler(
    private val annotatedString: AnnotatedString,
    private val onClickShowHtml: (String) -> Unit,
    private val termsOfUseUrl: String,
    private val type: Int
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        annotatedString.getUrlAnnotations(offset, offset).firstOrNull()?.let {
            val route = it.item.url
            route?.let {
                if (route == termsOfUseUrl) {
                    AnalyticsHolder.getAnalytics().logEvent(
                        bundleOf(),
                        "policy_TOS_btn"
                    )
                } else {
                    AnalyticsHolder.getAnalytics().logEvent(
                        bundleOf(),
                        "policy_PIP_btn"
                    )
                }
                onClickShowHtml.invoke(URLEncoder.encode(it, StandardCharsets.UTF_8.name()))
            }
        }
    }
}
