/*
 * Sends Firebase Analytics events in release builds. In other builds it only shows a short toast
 * and writes a log line. Both commonData overloads use the same gate before logEvent: they look up
 * a content type from FbAnalyticsCategory, then check isAllLimit and isLimitList. They differ only
 * in whether the item ID and name come from the key or from the caller.
 */
package com.fenvarex.analytics

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import b.a.AnalyticsFlags
import common.app.logging.log.Logger

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvarex.analytics.config.FbAnalyticsConfig
import com.fenvarex.analytics.config.FbAnalyticsState
import com.fenvarex.analytics.entity.FbAnalyticsCategory
import com.fenvarex.analytics.entity.FbAnalyticsKey

class BaseFbAnalytics : FbAnalyticsState() {
    companion object {
        /**
         * The event name and item name are the key's lowercased name, and the item ID is its
         * ordinal as text, so the fourth constant gives ID "3".
         */
        fun commonData(context: Context?, type: FbAnalyticsKey) {
            // Outside release mode events are only shown and logged, not sent
            if (!AnalyticsFlags.RELEASE) {
                // With a null context nothing is shown or logged, and the call still returns
                // without sending.
                context?.let { context->
                    try {
                        Toast.makeText(context, "firebase -> ${type.name.lowercase()}", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        // A toast that cannot be shown is only logged, so a debug event does not
                        // throw from here.
                        Logger.log("fb.toast -> commonData", type.name.lowercase())
                    }
                    Logger.log("fb -> commonData", type.name.lowercase())
                }
                return
            } else {
                val itemID: String = "${type.ordinal}"
                val itemName: String = type.name.lowercase()
                // This stays "type_none" when isUseYn throws, so the event still goes out with a
                // fallback category.
                var contentType: String = "type_none"
                try {
                    contentType = FbAnalyticsCategory.isUseYn(type)
                } catch (e: Exception) {
                }
                // A false isAllLimit() stops sending, but an UninitializedPropertyAccessException
                // skips this check and sending goes on.
                try {
                    if (!isAllLimit()) return
                } catch (e: UninitializedPropertyAccessException) { }
                // Categories that isLimitList reports are dropped even when overall sending is
                // allowed.
                if (isLimitList(contentType)) return
                FbAnalyticsConfig.firebaseAnalytics.logEvent(itemName, Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemID)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                })
            }
        }

        /**
         * Same gate as above, but ITEM_ID and ITEM_NAME come from the caller while the event name
         * stays the key's lowercased name.
         */
        fun commonData(context: Context?, type: FbAnalyticsKey, id: String, name: String) {
            // Outside release mode events are only shown and logged, not sent
            if (!AnalyticsFlags.RELEASE) {
                context?.let {
                    try {
                        Toast.makeText(context, "firebase -> ${type.name.lowercase()}", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Logger.log("fb.toast -> commonData", type.name.lowercase())
                    }
                    Logger.log("fb -> commonData", type.name.lowercase())
                }
                return
            } else {
                var contentType: String = "type_none"
                try {
                    contentType = FbAnalyticsCategory.isUseYn(type)
                } catch (e: Exception) {
                }
                try {
                    if (!isAllLimit()) return
                } catch (e: UninitializedPropertyAccessException) { }
                if (isLimitList(contentType)) return
                FbAnalyticsConfig.firebaseAnalytics.logEvent(type.name.lowercase(), Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, id)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, name)
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                })
            }
        }
    }
}
