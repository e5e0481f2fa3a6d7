/*
 * Shows an info screen with an image area above and a text band of title and description below.
 * The image comes from a drawable resource through a painter loaded asynchronously and remembered
 * across recompositions, and it is drawn by UsageStatsOverlayModifier on an empty spacer. The
 * band's background depends on the system dark theme, and the description's text style depends on
 * the default locale's language.
 */
package app.breaks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import imagepainter.AsyncPainterHelper
import imagerequest.ImageRequestBuilder
import app.theme.AppTypography
import app.R
import androidx.compose.runtime.currentComposer
import java.util.Locale

/**
 * The only parameter, modifier, goes to the outer column, which fills all the space it is given.
 */
@Composable
fun UnlockInfoContent(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The request points at a drawable resource and applies the builder's defaults before build.
    val imageLoaderPainter = AsyncPainterHelper.rememberPainter(ImageRequestBuilder(context).apply {
        data = R.drawable.unlock_hand_time_timer
        applyDefaults()
    }.build())
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this row all the height the text band leaves, so the image area shrinks
        // as the text grows.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The spacer takes 70% of the row width and 80% of its height; composed builds the
            // overlay modifier per element during composition and casts the result to Modifier.
            val boxModifier =
                Modifier
                    .fillMaxWidth(0.7f)
                    .fillMaxHeight(0.8f)
                    .composed { UsageStatsOverlayModifier(imageLoaderPainter).invoke(this, currentComposer, 0) as Modifier }
            Spacer(
                modifier = boxModifier
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Dark theme uses a fixed dark colour; light theme uses the theme's surface colour.
            val surfaceColor =
                if (isSystemInDarkTheme()) {
                    val darkBlue = Color(0xFF282B32)
                    darkBlue
                } else {
                    MaterialTheme.colorScheme.surface
                }
            // The band has 24dp vertical padding and 8dp between rows, and each row adds its own
            // 16dp horizontal padding.
            Column(
                modifier = Modifier
                    .background(color = surfaceColor, shape = RectangleShape)
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.screentime_unlock_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both branches show the same string; only German gets
                    // AppTypography.bodySmall, and other languages use Text's default style.
                    if (Locale.getDefault().language == "de") {
                        Text(
                            text = stringResource(R.string.screentime_unlock_description),
                            style = AppTypography.bodySmall
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.screentime_unlock_description),
                        )
                    }
                }
            }
        }
    }
}
