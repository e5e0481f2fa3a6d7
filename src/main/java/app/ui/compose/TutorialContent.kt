/*
 * Draws a tutorial screen as two equally weighted halves inside the given padding. The upper half
 * holds an illustration and a tagline, and the lower half is a tinted panel listing three numbered
 * instructions. The caller supplies the accent colour used for the finger tile and the upper
 * arrow, plus a MutableState pair whose Boolean decides whether a ConfirmDialog is composed after
 * the layout. Confirming calls onNavigate with AppScreens.Missions, and dismissing writes false
 * paired with ContentState.Idle back into that state. This class only reads and clears the flag,
 * so whoever shares the state decides when the dialog appears.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ConfirmDialog

/**
 * Holds no state of its own: showDialogState is shared with the creator, and reading its value
 * during invoke subscribes this composition, so a write from either side recomposes the dialog
 * branch.
 */
class TutorialContent(
    private val onNavigate: (AppScreens) -> Unit,
    private val backgroundColor: Color,
    private val showDialogState: MutableState<Pair<Boolean, ContentState>>
) : ItemContent {
    @Composable
    override
    fun invoke(innerPadding: PaddingValues) {

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This Row and the lower panel Row both take weight 1f in the outer Column, so each
            // gets half of the height left inside innerPadding, whatever its content needs.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One elevation value feeds both the finger and clock shadows so the two
                        // tiles cast matching shadows.
                        val elevation = 16.dp
                        // Only this tile is sized here, to 84 dp, and filled with the caller's
                        // backgroundColor; the shadow comes first in the chain and the clock icon
                        // below gets no size modifier at all.
                        AppIconView(
                            resourceId = R.drawable.ic_finger_bg,
                            contentDescription = "",
                            modifier = Modifier
                                .shadow(
                                    elevation = elevation,
                                    shape = MaterialTheme.shapes.extraLarge
                                )
                                .size(84.dp)
                                .background(
                                    color = backgroundColor,
                                    shape = RectangleShape
                                )
                        )

                        // A 40 dp column stacks two copies of the same double arrow 8 dp apart;
                        // the upper copy is turned 180 degrees and uses the accent colour, the
                        // lower one keeps its direction in the theme's onSurface colour.
                        Column(
                            modifier = Modifier.size(40.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // SrcIn tinting paints the tint colour only where the drawable has
                            // pixels, so the arrow's shape is kept and its own colours are
                            // replaced.
                            AppIconView(
                                resourceId = R.drawable.ic_arrow_double,
                                contentDescription = "",
                                modifier = Modifier
                                    .rotate(180f),
                                colorFilter = ColorFilter.tint(
                                    color = backgroundColor,
                                    blendMode = BlendMode.SrcIn
                                ),
                            )
                            AppIconView(
                                resourceId = R.drawable.ic_arrow_double,
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    blendMode = BlendMode.SrcIn
                                )
                            )
                        }
                        AppIconView(
                            resourceId = R.drawable.ic_clock_bg,
                            contentDescription = "",
                            modifier = Modifier.shadow(
                                elevation = elevation,
                                shape = MaterialTheme.shapes.extraLarge
                            )
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val tagline = stringResource(R.string.tutorial_tagline)
                        // The highlighted word is a fixed literal while the tagline comes from
                        // resources, so a translation without this word renders with no coloured
                        // span.
                        val highlight = "QualityTime"
                        // Case-insensitive search for the highlighted word inside the tagline
                        val start = tagline.lowercase().indexOf(highlight.lowercase())
                        val length = highlight.length
                        // Example: for the tagline "Try QualityTime today", start is 4, length is
                        // 11 and endIndexExclusive is 15, so indices 4 to 14 are coloured.
                        val endIndexExclusive = start + length
                        // The range's last element is the exclusive end, and addStyle also treats
                        // end as exclusive, so passing range.last styles exactly length
                        // characters; changing the range operator means changing the end argument
                        // too.
                        val range = start..endIndexExclusive
                        val text = buildAnnotatedString {
                            append(tagline)
                            // When the word is absent, indexOf returns -1 and no span is added;
                            // without this guard addStyle would receive a negative start.
                            if (start >= 0) addStyle(
                                style = SpanStyle(
                                    color = Color(0xFF0AB2DF),
                                ),
                                start = range.first,
                                end = range.last
                            )
                        }
                        // The 64 dp side padding narrows the tagline so longer translations wrap
                        // into a centred block.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 64.dp, vertical = 0.dp),
                            text = text,
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            // The panel colour is chosen from the system dark setting rather than from the
            // MaterialTheme colour scheme, picking one of two fixed colours.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f, true)
                    .background(
                        color = if (isSystemInDarkTheme())
                            Color(0xFF393B47)
                        else
                            Color(0xFFF6F7F8),
                        shape = RectangleShape
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 32 dp padding keeps the instructions off the panel edges, and the 8 dp
                // spacing separates the three step rows.
                Column(
                    modifier = Modifier.padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start

                ) {
                    // Each step uses the same layout: a 24 dp DarkGray circle holding a centred
                    // white digit, then an instruction string; the three rows differ only in digit
                    // and string resource.
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "1",
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = Color.DarkGray,
                                    shape = CircleShape
                                ),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.tutorial_instruction1),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "2",
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = Color.DarkGray,
                                    shape = CircleShape
                                ),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.tutorial_instruction2),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "3",
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    color = Color.DarkGray,
                                    shape = CircleShape
                                ),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = stringResource(R.string.tutorial_instruction3),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }

        }
        // Reading value.first here means the dialog appears or disappears on the next
        // recomposition after the shared state changes; it is emitted after the Column, not inside
        // its layout.
        if (showDialogState.value.first) {
            // onClick is remembered with onNavigate as key, so a new navigation callback yields a
            // new lambda, and it only navigates without touching the flag. onDismiss is remembered
            // without a key, ignores its Boolean argument and always resets the state to false and
            // Idle.
            ConfirmDialog(
                onClick = remember(onNavigate) { { onNavigate(AppScreens.Missions) } },
                onDismiss = remember {
                    { _: Boolean ->
                        showDialogState.value = false to ContentState.Idle
                    }
                }
            )
        }
    }
}
