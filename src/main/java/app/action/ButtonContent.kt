/*
 * Renders the bottom action area of a paged permission flow and picks the button layout from the
 * group of the current page. ButtonContent is itself a composable function value, so callers pass
 * the instance where a @Composable () -> Unit is expected. Reading currentPageState during
 * composition means a page change recomposes this area with the matching branch. Clicks go to
 * onClickState's callback, to a remembered PermissionSettingsClick, or to a DialogButtonAction
 * that shares the showDialog state.
 */
package app.action

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.lock.model.AuthProvider
import app.viewmodel.PermissionGroup

/**
 * enabled and callback are only forwarded to PermissionSettingsClick on the INTRO page, and
 * showDialog is only used on the UNLOCK_INFO page.
 */
internal class ButtonContent(
    val onClickState: State<() -> Unit>,
    val enabled: Boolean,
    val callback: AuthProvider?,
    val currentPageState: State<Pair<PermissionGroup, *>>,
    val onFinished: () -> Unit,
    val showDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val dark = isSystemInDarkTheme()
        // In dark theme the row gets a fixed background color; in light theme the color is
        // Unspecified.
        val modifier = Modifier.Companion.background(
            if (dark) Color(4280822578) else Color.Unspecified,
            RectangleShape,
        )
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.Top,
        ) {
            val fillMaxWidth = Modifier.Companion.fillMaxWidth()
            val padding = fillMaxWidth.padding(horizontal = 16.dp)
            // Full width, 16dp side padding, then padding for the navigation bar insets so the
            // buttons are not drawn under the system bar.
            val buttonModifier = padding.navigationBarsPadding()
            // Reading .value here subscribes this composition to page changes; only the
            // PermissionGroup half of the pair is used.
            val currentPage = currentPageState.value.first
            val dialogState = showDialog
            when (currentPage) {
                PermissionGroup.NOTIFICATION -> {
                    val buttonColors = ButtonDefaults.buttonColors(
                        containerColor = Color(4278891231),
                        contentColor = Color.White,
                    )
                    // The lambda reads onClickState.value at click time, so the callback current
                    // at the tap runs.
                    Button(
                        onClick = {
                            onClickState.value.invoke()
                        },
                        modifier = buttonModifier,
                        colors = buttonColors,
                        contentPadding = PaddingValues(vertical = 16.dp),
                        content = { ButtonLambdaHolder.primaryButtonLambda.invoke(this, currentComposer, 0) },
                    )
                }

                PermissionGroup.INTRO -> {
                    val buttonColors = ButtonDefaults.buttonColors(
                        containerColor = Color(4278891231),
                        contentColor = Color.White,
                    )
                    // Keyed on all three inputs, so the click object is rebuilt only when one of
                    // them changes and the Button keeps the same onClick across recompositions.
                    val onClick = remember(enabled, callback, onClickState) {
                        PermissionSettingsClick(enabled, callback, onClickState, 2)
                    }
                    Button(
                        onClick = onClick::invoke,
                        modifier = buttonModifier,
                        colors = buttonColors,
                        contentPadding = PaddingValues(vertical = 16.dp),
                        content = { ButtonLambdaHolder.tertiaryButtonLambda.invoke(this, currentComposer, 0) },
                    )
                }

                PermissionGroup.UNLOCK_INFO -> {
                    val arrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // The column carries the shared padding, so the buttons inside use plain
                    // fillMaxWidth or no modifier.
                    Column(
                        modifier = buttonModifier,
                        verticalArrangement = arrangement,
                        horizontalAlignment = horizontalAlignment,
                    ) {
                        val columnModifier = Modifier.Companion.fillMaxWidth()
                        // Here the callback is taken during composition; a new value in
                        // onClickState still reaches the button because that read triggers
                        // recomposition.
                        Button(
                            onClick = onClickState.value,
                            modifier = columnModifier,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(4278891231),
                                contentColor = Color.White,
                            ),
                            contentPadding = PaddingValues(vertical = 16.dp),
                            content = { ButtonLambdaHolder.secondaryButtonLambda.invoke(this, currentComposer, 0) },
                        )
                        // Below API 34 a second, outlined button is shown; from API 34 on, an
                        // empty padded Box takes its place.
                        if (Build.VERSION.SDK_INT < 34) {
                            // Only onFinished is a key, so the remembered action keeps the
                            // showDialog instance it was first built with.
                            val action = remember(onFinished) { DialogButtonAction(onFinished, dialogState, 0) }
                            OutlinedButton(
                                onClick = action::invoke,
                                modifier = Modifier.Companion,
                                content = { ButtonLambdaHolder.outlinedButtonLambda.invoke(this, currentComposer, 0) },
                            )
                        } else {
                            val boxModifier = Modifier.Companion.fillMaxWidth()
                                .wrapContentSize(Alignment.Companion.Center)
                                .padding(8.dp)
                            Box(
                                modifier = boxModifier,
                                contentAlignment = Alignment.Companion.TopStart,
                            ) {
                            }
                        }
                    }
                }
            }
        }
    }
}
