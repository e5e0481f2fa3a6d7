/*
 * Shows a card with a bordered top strip holding a small pill, then a heading and body text, then
 * a play button and an edit button. SellaRelScreen gets its view model through Hilt, collects the
 * id as lifecycle-aware state and passes it down. SellaRelContent only forwards that id to
 * whichever callback is tapped. The border and button colors follow the system dark-mode setting,
 * while the surface and pill colors come from the MaterialTheme scheme.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.viewmodel.SellaRelViewModel

@Composable
fun SellaRelScreen(
    onClickPlayNow : (profileId: Long) -> Unit,
    onClickEditSellaRel: (profileId: Long) -> Unit,
    sellaRelViewModel: SellaRelViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new id recomposes the
    // content so both buttons report it.
    val id by sellaRelViewModel.sellaRelId.collectAsStateWithLifecycle()
    SellaRelContent(
        sellaRelId = id,
        onClickPlayNow = onClickPlayNow,
        onClickEditSellaRel = onClickEditSellaRel
    )
}

/**
 * Takes the id as a plain value, so it renders without a view model. The caller's modifier styles
 * the outer column and also starts the lower panel's modifier chain.
 */
@Composable
fun SellaRelContent(
    sellaRelId: Long,
    onClickPlayNow : (profileId: Long) -> Unit,
    modifier: Modifier = Modifier,
    onClickEditSellaRel: (profileId: Long) -> Unit,
) {
    // Reads the system setting rather than the app theme, so a theme forced inside the app does
    // not change these fixed colors.
    val darkTheme = isSystemInDarkTheme()
    // Zero radius squares off the bottom corners of the extraLarge shape and keeps its rounded top
    // corners.
    val cardRadius = 0.dp
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top strip: rounded on top, square at the bottom
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .clip(
                MaterialTheme.shapes.extraLarge.copy(
                    bottomEnd = CornerSize(cardRadius),
                    bottomStart = CornerSize(cardRadius),
                ),
            )
            .border(
                width = 1.dp,
                color =
                    if (darkTheme) {
                        Color(0xFF9D9EA6)
                    } else {
                        Color(0xFFF0F2F3)
                    },
                shape =
                    MaterialTheme.shapes.extraLarge.copy(
                        bottomEnd = CornerSize(cardRadius),
                        bottomStart = CornerSize(cardRadius),
                    ),
            )
        // The clip and the border use the same shape, so the 1dp border follows the rounded top
        // edge of the 28dp strip. The Row centers the pill horizontally within the strip.
        Row(
            modifier = cardModifier,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The pill has no size of its own and takes it from its content: an empty Text below
            // 16dp of top padding, with 4dp more above and below outside the surface. Its fill is
            // onSurfaceVariant at 40% opacity.
            Surface(
                modifier = Modifier.padding(vertical = 4.dp),
                shape = MaterialTheme.shapes.extraLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
            ) {
                Box(
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    Text(text = "")
                }
            }
        }

        // Shifting the panel up 2dp makes it overlap the strip's bottom edge. Because the panel is
        // drawn after the strip, its surface color covers the strip's bottom border line.
        val background =
            modifier
                .offset(y = (-2).dp)
                .background(MaterialTheme.colorScheme.surface)

        Column(
            modifier = background,
        ) {
            // Applies 24dp of padding on every side and 8dp between the heading and the body. Both
            // texts fill the width, so their own text alignment decides where lines sit, not the
            // column's centering.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(id = R.string.lock),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth(),)
                Text(text = stringResource(id = R.string.lockText),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.fillMaxWidth(),)
            }
            // A spacer with only vertical padding is 16dp tall: 8dp above plus 8dp below.
            Spacer(modifier = Modifier.padding(vertical = 8.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Each button fills the width minus 64dp on each side and passes the same
                // sellaRelId to its callback.
                Button(
                    onClick = { onClickPlayNow(sellaRelId) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (darkTheme) Color(0xFF7BD1EA)
                        else Color(0xFF00A4DC),
                        contentColor = Color.White,
                    ),
                    shape = MaterialTheme.shapes.extraLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 64.dp),
                    contentPadding =
                        PaddingValues(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp,
                            bottom = 16.dp,
                        ),
                ) {
                        // Color.Unspecified lets the label use the button's white content color
                        // unless labelMedium sets a color of its own.
                        Text(
                            text = stringResource(id = R.string.playNow),
                            style = MaterialTheme.typography.labelMedium,
                            color = Color.Unspecified,
                            fontWeight = FontWeight.Bold,
                        )
                }
                // The container and content colors swap between themes: a white container with a
                // dark icon in dark mode, and the reverse in light mode.
                Button(
                    onClick = { onClickEditSellaRel(sellaRelId) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (darkTheme) Color(0xFFFFFFFF)
                        else Color(0xFF101418),
                        contentColor = if (darkTheme) Color(0xFF202127)
                        else Color(0xFFFFFFFF),
                    ),
                    shape = MaterialTheme.shapes.extraLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 64.dp),
                    contentPadding =
                        PaddingValues(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp,
                            bottom = 16.dp,
                        ),
                ) {
                    // The button holds only an icon, so this content description is the only label
                    // accessibility services receive.
                    Icon(painter = painterResource(R.drawable.ic_edit_8), contentDescription = stringResource(id = R.string.edit))
                }
            }
            // The height is 16dp of padding plus the status bar inset, for example 16dp + 24dp =
            // 40dp when the status bar is 24dp tall.
            Spacer(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .statusBarsPadding(),
            )
        }
    }
}
