package app.ui.compose2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The activity that shows the composition (the billing flow and a restart need it): the one the composition's context wraps. */
object LocalComponentActivity {
    val current: ComponentActivity
        @Composable get() = LocalContext.current.findActivity()

    private tailrec fun Context.findActivity(): ComponentActivity = when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> error("The composition is not shown by an activity")
    }
}
