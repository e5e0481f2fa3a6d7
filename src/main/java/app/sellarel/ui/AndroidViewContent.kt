/*
 * Shows a string resource as a heading above a full-width embedded Android view, stacked top-start
 * in a column. The view comes from NavArgumentFunction(5) and is fed from the given CounterState
 * through PermissionScreenLambda.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.action.PermissionScreenLambda
import app.data2.NavArgumentFunction
import app.ui.compose2.CounterState

@Composable
fun AndroidViewContent(viewState: CounterState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val stringResource = stringResource(2131951693)
        Text(stringResource)
        // factory runs once to create the view, and update runs after that and again whenever
        // state it reads changes.
        AndroidView(
            factory = NavArgumentFunction(5),
            modifier = Modifier.fillMaxWidth(),
            update = PermissionScreenLambda(viewState, 4)
        )
    }
}
