package com.fenvarex.appdetox.qualitytime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import app.core.LockScreenContent
import app.core.SwipeDismissHandler
import app.viewmodel.SessionViewModel

/**
 * The lock screen's content (LockScreenContent). It follows the device: hidden while the screen is
 * off, shown when it turns on, and gone once the user unlocks the device. It is swiped away
 * (SwipeDismissHandler kind 0): to the right into the app (MainActivity), to the left closed.
 */
@Composable
fun LockScreenComposeToggle(
    viewModelProvider: () -> SessionViewModel,
    onUnlocked: () -> Unit,
    onInvisible: () -> Unit,
    onVisible: () -> Unit,
) {
    val context = LocalContext.current
    val unlocked by rememberUpdatedState(onUnlocked)
    val invisible by rememberUpdatedState(onInvisible)
    val visible by rememberUpdatedState(onVisible)
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_USER_PRESENT -> unlocked()
                    Intent.ACTION_SCREEN_OFF -> invisible()
                    Intent.ACTION_SCREEN_ON -> visible()
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        context.registerReceiver(receiver, filter)
        onDispose { context.unregisterReceiver(receiver) }
    }
    val dismissState = rememberSwipeToDismissBoxState()
    LaunchedEffect(dismissState) {
        snapshotFlow { dismissState.currentValue }.collect(SwipeDismissHandler(context as LockScreenActivity, 0))
    }
    SwipeToDismissBox(state = dismissState, backgroundContent = {}) {
        LockScreenContent(context as LockScreenActivity)()
    }
}
