package app.core

import android.os.Bundle
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * The link's UTM parameters (utm_source, utm_medium, utm_campaign, utm_term, utm_content) as a bundle, read
 * from the deep link (DynamicLinkJob; the library version here has no getter of its own for them); empty
 * without a link.
 */
internal val PendingDynamicLinkData?.utmParameters: Bundle
    get() = Bundle().also { bundle ->
        val link = this?.link ?: return@also
        for (key in listOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content")) {
            link.getQueryParameter(key)?.let { bundle.putString(key, it) }
        }
    }
