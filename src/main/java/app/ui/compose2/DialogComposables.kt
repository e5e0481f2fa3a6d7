/*
 * Draws an alert dialog in a Compose Dialog window: a bordered box of limited width holding a
 * column with an optional icon, then the title, the message and the buttons. The invoke operator
 * forwards to AlertDialog with only a confirm button. AlertDialog hands the buttons to
 * ContentUpdater, which orders them by stackButtons. Styles reach the slots through
 * LocalTextStyle, so any Text left on its default style picks them up without a style argument.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTypography

/**
 * Because of invoke, calling DialogComposables(...) directly builds the one-button dialog.
 */
object DialogComposables {

    /** A dialog with a title, a message and one button (the positive one). */
    @Composable
    operator fun invoke(
        onDismissRequest: () -> Unit,
        title: @Composable () -> Unit,
        message: @Composable () -> Unit,
        positiveButtonContent: @Composable () -> Unit,
        properties: DialogProperties = DialogProperties(),
    ) = AlertDialog(onDismissRequest, title, message, confirmButton = positiveButtonContent, properties = properties)

    /**
     * Title and text are required slots, while icon and both buttons may be null. The button area
     * is left out only when both buttons are null.
     */
    @Composable
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        title: @Composable () -> Unit,
        text: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        dismissButton: (@Composable () -> Unit)? = null,
        confirmButton: (@Composable () -> Unit)? = null,
        icon: (@Composable () -> Unit)? = null,
        properties: DialogProperties = DialogProperties(),
        stackButtons: Boolean = false,
    ) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
        ) {
            // sizeIn keeps the box between 280 and 560 dp wide. propagateMinConstraints passes
            // that 280 dp minimum down to the Column. The border uses the same medium shape as the
            // background, so the outline follows the same corners.
            Box(
                modifier = modifier
                    .sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
                    .background(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.shapes.medium,
                    )
                    .border(
                        width = 2.dp, // ←太さを指定
                        color = if (isSystemInDarkTheme()) Color(0xFF969FAE) else Color(0xFFF0F2F3), // ←色を指定
                        shape = MaterialTheme.shapes.medium, // ←同じ形
                    ),
                propagateMinConstraints = true // コンテンツの最小制約を反映
            ) {

                // The two padding calls add up to 20 dp at each side, 24 dp on top and 30 dp
                // below. spacedBy puts 16 dp between the parts that are shown. Content is centred
                // only when an icon is given.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp, bottom = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = if (icon != null) Alignment.CenterHorizontally
                    else Alignment.Start,
                ) {
                    icon?.invoke()
                    CompositionLocalProvider(LocalTextStyle provides AppTypography.titleLarge) {
                        title()
                    }
                    // Setting includeFontPadding to false drops the platform's extra font padding
                    // around the message.
                    CompositionLocalProvider(
                        LocalTextStyle provides AppTypography.labelMediumMedium.copy(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        ),
                    ) {
                        text()
                    }
                    // For example, with only confirmButton set this holds, and ContentUpdater
                    // receives a null dismiss that its ?.invoke skips.
                    if (confirmButton != null || dismissButton != null) {
                        // The colour is set on the style for the whole button area, so it also
                        // reaches a dismiss Text that keeps the default style.
                        val confirmButtonColor = if (isSystemInDarkTheme())
                            Color(0xFF46BEE2) else Color(0xFF0084BC)
                        CompositionLocalProvider(
                            LocalTextStyle provides AppTypography.titleMedium.copy(color = confirmButtonColor)
                        ) {
                            ContentUpdater(
                                stacked = stackButtons,
                                confirm = confirmButton,
                                dismiss = dismissButton,
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * The dialog's buttons, confirm above dismiss when stacked, otherwise dismiss then confirm at the
     * end of one row.
     */
    @Composable
    private fun ContentUpdater(stacked: Boolean, confirm: (@Composable () -> Unit)?, dismiss: (@Composable () -> Unit)?) {
        if (stacked) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                confirm?.invoke()
                dismiss?.invoke()
            }
        } else {
            // spacedBy with Alignment.End packs the buttons against the end edge with 8 dp between
            // them. The stacked Column has end alignment but no spacing.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                dismiss?.invoke()
                confirm?.invoke()
            }
        }
    }
}
