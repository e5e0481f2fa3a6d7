package app.core

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.prefs.Prefs
import app.ui.compose2.CompositionLocals

object NavHostScreen {
    /** A transparent full-size surface hosting the deep-link graph in its own controller. */
    @Composable
    fun NavHostSurface() {
        val navHostController = rememberNavController()
        val content = ContentLambda(navHostController, 1)
        Surface(Modifier.fillMaxSize(), color = Color.Transparent) {
            content()
        }
    }

    /**
     * A graph whose destinations are reached by deep link only (usage alert screens), started at
     * the route stored in the preferences.
     */
    @Composable
    fun NavHostWithDeepLink(valueProvider: () -> Any) {
        val componentActivity = CompositionLocals.LocalActivity.current
        val controllerState by rememberUpdatedState(valueProvider)
        val uri = remember(componentActivity) {
            Uri.Builder().scheme(componentActivity.getString(2131952273)).authority(componentActivity.packageName).build()
        }
        val navHostController = controllerState.invoke() as NavHostController
        val simpleName = componentActivity.javaClass.simpleName
        val startRoute = Prefs.instance.startRoute
        val builder = remember(uri) { NavDeepLinkInitializer(uri, 6) }
        NavHost(navHostController, startRoute, route = simpleName) { builder(this) }
    }
}
