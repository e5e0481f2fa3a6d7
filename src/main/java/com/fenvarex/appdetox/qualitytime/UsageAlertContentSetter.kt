package com.fenvarex.appdetox.qualitytime

import androidx.activity.compose.setContent
import app.core.UsageAlertContent

/** UsageAlertActivity's setContent with [content] (Java can't hand a composable to setContent). */
internal fun setUsageAlertContent(activity: UsageAlertActivity, content: UsageAlertContent) =
    activity.setContent { content() }
