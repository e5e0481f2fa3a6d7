/*
 * Shows a round button that, when tapped, opens a focusable popup of lock profiles, with both
 * parts driven by state local to this composable. Tapping the surface sets the popup flag, which
 * brings the Popup into composition, and dismissing the popup clears the flag again. One isEnabled
 * state object is handed to both the popup content and the button content, so a write from either
 * side is seen by the other. The caller's isActive, profiles, context, dismiss callback, selection
 * state and selection callback are forwarded to the popup unchanged.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.paging.compose.LazyPagingItems
import app.model.MutedNotificationKey

@Composable
fun ProfileSelectorContent(
    isActive: Boolean,
    lockProfiles: LazyPagingItems<MutedNotificationKey>,
    context: Context,
    onDismiss: ValueProvider,
    selectedProfileState: MutableState<Boolean>,
    onProfileSelected :OneArgFunction,
) {
    // Whether the profile popup is shown
    val selectedProfile = remember {
        mutableStateOf(false)
    }
    // Starts as true and survives recompositions through remember; it is created only here, so it
    // resets only when this composable leaves composition.
    val isEnabled = remember {
        mutableStateOf(true)
    }


    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Show Popup when expanded
        if (selectedProfile.value) {
            // Remembered so that the provider stays the same instance while the popup is open;
            // because this block leaves composition when the flag is false, a new provider is made
            // each time the popup reopens.
            val popupPositionProvider = remember {
                ProfilePopupPositionProvider()
            }
            // With focusable set to true, the popup takes focus and can receive key presses such
            // as back, and a dismiss request sets the flag to false, which removes the popup on
            // the next recomposition.
            Popup(
                popupPositionProvider = popupPositionProvider,
                onDismissRequest = { selectedProfile.value = false },
                properties = PopupProperties(
                    focusable = true
                ),
            ) {
                // The popup's own visibility flag is passed in as isExpanded, so a write of false
                // from inside the popup closes it.
                ProfilePopupContent(
                    isActive = isActive,
                    lockProfiles = lockProfiles,
                    context = context,
                    onDismiss = onDismiss,
                    isExpanded = selectedProfile,
                    isEnabled = isEnabled,
                    selectedProfileState = selectedProfileState,
                    onProfileSelected = onProfileSelected
                )
            }
        }
        // A click only opens the popup and never closes it; closing happens through the popup. The
        // background is a fixed ARGB color rather than a theme color.
        Surface(
            onClick = { selectedProfile.value = true },
            shape = CircleShape,
            color = Color(0xFFFF4D1A),
            tonalElevation = 6.dp,
            shadowElevation = 6.dp
        ) {
           SurfaceContent(
               isEnabled = isEnabled
           )
        }
    }
}
