/*
 * Shows the lock screen over the keyguard and hosts Compose content that reports unlocking and
 * visibility changes. Window setup takes a path chosen by API level, and the SessionViewModel is
 * marked as showing the lock screen. Hiding and showing only toggle the decor view's visibility,
 * so the activity stays alive while it is invisible.
 */
package com.fenvarex.appdetox.qualitytime

import android.app.KeyguardManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import app.core.LockScreenBaseActivity
import keyguard.KeyguardSetup
import kotlinx.coroutines.launch
import layout.WindowSetup
import app.viewmodel.SessionViewModel
import screen.ScreenSetup

class LockScreenActivity : LockScreenBaseActivity() {
    val viewModel: SessionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(2132017470)
        super.onCreate(savedInstanceState)

        // Android 11 (API 30) and later take ScreenSetup; earlier releases take the legacy window
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            ScreenSetup.configure(this)
        else
            WindowSetup.configureLegacy(this)

        val keyguardManager = ContextCompat.getSystemService(this, KeyguardManager::class.java)

        // From API 27 the KeyguardSetup helpers set show-when-locked and turn-screen-on. On API 26
        // and below only the show-when-locked window flag is added, so the screen is not
        // explicitly turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            KeyguardSetup.showWhenLocked(this)
            KeyguardSetup.turnScreenOn(this)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        lifecycleScope.launch {
            viewModel.isLockScreenActive = true
        }

        setContent {
            LockScreenComposeToggle(
                viewModelProvider = { viewModel },
                onUnlocked = { finishAndRemoveTask() },
                onInvisible = {
                    window.decorView.isInvisible = true
                },
                onVisible = {
                    window.decorView.isInvisible = false
                },
            )
        }
    }
}
