package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pending
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Stateless singleton that draws the filled Pending icon. MainComposables.contentK wraps it, not
 * the PendingIcon used in AppListComposables.
 */
class PendingIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Pending, Icons.Filled.Pending.name)
    }

    companion object {
        @JvmField
        val instance = PendingIconContent()
    }
}
