/*
 * Hosts the list screen as a full-size LazyColumn whose items come from permittedAppsList. Two
 * paddings stack: innerPadding shrinks the column itself, and the system bar insets pad its
 * content, so items can scroll under the bars' area.
 */
package app.block.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.LockWithProfile

@Composable
fun ListScreenContent(
    listState: ListScreenState,
    context: Context,
    onItemClick: () -> Unit,
    selectedProfile: LockWithProfile?,
    activityRequest: ComponentActivity,
    innerPadding: PaddingValues,
) {
    LazyColumn(
        content = remember(listState, context, onItemClick, selectedProfile, activityRequest) {
            // The LazyListScope lambda is remembered on its inputs, so the same content instance
            // is reused across recompositions until listState, context, the callback, the profile
            // or the activity changes.
            permittedAppsList(
                listState = listState,
                context = context,
                onItemClick = onItemClick,
                selectedProfile = selectedProfile, activityRequest = activityRequest
            )
        },
        contentPadding = WindowInsets.systemBars.asPaddingValues(),
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    )
}
