package host

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.util.Base64
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * STAND-IN for Facebook's login page (Facebook's servers can't be had here). The Facebook SDK takes only a Facebook app
 * signed by Facebook, which this device can't have, so it signs in in its own web view, at Facebook's dialog/oauth page.
 * For someone logged in to Facebook on the phone ([facebookAccount], the start command's `facebook:EMAIL`) the page
 * confirms the app's request and redirects to the SDK's address with a stand-in access token, the granted permissions
 * and a signed request naming the user (its signature unchecked by the SDK), as Facebook's server does.
 */
var facebookAccount: String? = null

private val answered = java.util.Collections.newSetFromMap(java.util.WeakHashMap<WebView, Boolean>())

/** Answers a Facebook login page open in one of [windows] (once a page); true when it did. */
fun answerFacebookLoginPage(windows: List<View>): Boolean {
    val page = windows.flatMap(::webViews).firstOrNull { it !in answered && shadowOf(it).lastLoadedUrl?.contains("/dialog/oauth") == true } ?: return false
    answered += page
    val account = facebookAccount ?: run {
        println("(Facebook's login page is open: no one is logged in to Facebook on this phone; `back` leaves it)")
        return false
    }
    val id = "10" + Integer.toUnsignedString(account.lowercase().hashCode()).padStart(10, '0')
    val payload = Base64.getEncoder().encodeToString(JSONObject().put("user_id", id).put("algorithm", "none").toString().toByteArray())
    println("(Facebook's login page: $account, logged in on this phone, continues to the app as user $id)")
    // the Graph API answers the token's requests for this account
    FacebookGraph.issued("stand-in-token-$id", id, account)
    shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "fbconnect://success#access_token=" + Uri.encode("stand-in-token-$id") +
        "&expires_in=5183999&granted_scopes=" + Uri.encode("public_profile,email") + "&signed_request=" + Uri.encode("unsigned.$payload"))
    return true
}

private fun webViews(v: View): List<WebView> = when (v) {
    is WebView -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
    else -> emptyList()
}
