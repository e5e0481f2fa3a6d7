package app.ui.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.rememberBackNavigationIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The IFTTT screen's parts (IftttScreenContent).

/** The IFTTT page event (the first commit's IftttPageTracker), once each time the screen is shown. */
suspend fun onIftttScreenShown() = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (IftttPageTracker(2, null) as suspend CoroutineScope.() -> Unit)(this)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IftttTopBar(onPopBackStack: () -> Unit) {
    TopAppBar(title = { Text(stringResource(R.string.pref_ifttt)) }, navigationIcon = rememberBackNavigationIcon(onPopBackStack))
}

/** Opens the IFTTT app ([packageName]), or its store page when it isn't installed. */
@Composable
fun IftttBottomBar(context: Context, packageName: String) {
    Button(
        onClick = { openApp(context, packageName) },
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00B6DF), contentColor = Color.White),
    ) { Text(stringResource(R.string.ifttt_open)) }
}

private fun openApp(context: Context, packageName: String) {
    val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    try {
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}

/**
 * What IFTTT does for the app. [iftttState] starts as (true, null): the page is new to the user; once shown, the
 * settings' IFTTT request flag is set (the settings row stops marking it new) and the state turns to (false, null).
 */
@Composable
fun IftttContent(
    innerPadding: PaddingValues,
    onChangeEndRequestedBefore: (Boolean) -> Unit,
    iftttColor: Color,
    iftttState: MutableState<Pair<Boolean, String?>>,
) {
    LaunchedEffect(iftttState.value.first) {
        if (iftttState.value.first) {
            onChangeEndRequestedBefore(true)
            iftttState.value = false to null
        }
    }
    Column(Modifier.padding(innerPadding).padding(16.dp)) {
        Text(stringResource(R.string.pref_ifttt), color = iftttColor)
        Text(stringResource(R.string.ifttt_description), Modifier.padding(top = 8.dp))
    }
}
