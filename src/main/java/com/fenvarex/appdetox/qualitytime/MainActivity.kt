/*
 * Runs the app's main screen. It keeps the splash screen up while the UI provider reports loading,
 * sets Compose content fed by that provider's LiveData, logs an app-start event and launches
 * start-up jobs on lifecycleScope. Remote config, shortcut updates, dynamic links and notification
 * actions run on the IO context, while the startup job and the dark-theme collection run on Main.
 * All of these jobs are cancelled with the activity's lifecycle. Both contexts share one exception
 * handler that ignores errors, so a failing job ends quietly without cancelling its siblings or
 * crashing the app.
 */
package com.fenvarex.appdetox.qualitytime

import app.events2.SessionManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.core.ScreenContent
import app.core.DynamicLinkJob
import app.core.MainActivityStartupJob
import app.core.MainBaseActivity
import app.core.NightModeSetter
import app.core.RemoteConfigSetup
import events.EventType
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.SessionViewModel

class MainActivity : MainBaseActivity() {
    val viewModel: SessionViewModel by viewModels()

    /**
     * Built on first use rather than during construction, so it receives a fully created activity.
     */
    val uiState by lazy { MainUiProvider(this) }

    private val mainContext: CoroutineContext
    private val ioContext: CoroutineContext

    init {
        // One handler shared by the main-thread and background contexts
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        mainContext = Dispatchers.Main + exceptionHandler
        ioContext = Dispatchers.IO + exceptionHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash screen polls this condition while it is shown and dismisses itself once
        // isLoadingFlow reads false.
        splashScreen.setKeepOnScreenCondition {
            uiState.isLoadingFlow
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val contentResult = runCatching {
            setContent {
                ScreenContent(
                    liveDataMain = uiState.liveData,
                )
            }
        }
        val contentError = contentResult.exceptionOrNull()
        // A cancellation is rethrown instead of being treated as a content failure that triggers
        // recreate().
        if (contentError is CancellationException) throw contentError
        contentResult.onFailure {
            recreate()
        }

        SessionManager.trackEvent(event = EventType.AppStart)

        with(lifecycleScope) {
            launch(context = ioContext) {
                RemoteConfigSetup(activity = this@MainActivity)(this)
            }

            launch(context = ioContext) {
                ShortcutUpdateTask(activity = this@MainActivity).apply()
            }

            launch(context = ioContext) {
                DynamicLinkJob(activity = this@MainActivity)(this)
            }

            launch(context = ioContext) {
                NotificationActionHandler(activity = this@MainActivity).apply()
            }

            launch(context = mainContext) {
                MainActivityStartupJob(activity = this@MainActivity)(this)
            }

            launch(context = mainContext) {
                viewModel.darkThemeFlow.collect(NightModeSetter.NIGHT_MODE_PERSISTED)
            }
        }
    }
}
