/*
 * Lays out the intro screen as a full-size column: a weighted row holding a square illustration
 * area, followed by a title and subtitle block. On entry, and whenever enabled or authProvider
 * changes, a launched effect passes the enabled flag to onIntroShown. Five image requests for
 * drawable resources are built with the composition's context and turned into painters. The
 * painters are handed to IllustrationDrawer, which paints them through drawWithCache.
 */
package app.breaks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lock.model.AuthProvider
import app.R
import image.ImageRequestBuilder
import painter.AsyncPainterHelper

/**
 * The column packs its children at the bottom with 48 dp gaps, and the weighted illustration row
 * takes whatever height the text block leaves. In the text block, the 8 dp spacing on each side
 * plus the spacer's 16 dp of vertical padding give 32 dp between title and subtitle. The text
 * background follows the system dark setting, not the Material theme.
 */
@Composable
fun IntroScreen(
    enabled: Boolean,
    authProvider: AuthProvider?,
    modifier: Modifier = Modifier,
) {
//    rerun whenever the enabled state or the provider changes
    LaunchedEffect(enabled, authProvider) {
        // The call runs in a coroutine tied to this composition. A key change cancels the running
        // call and starts a new one, and leaving the composition cancels it.
        authProvider.onIntroShown(enabled)
    }

//    col
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(48.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
//        get context for image request builder
        val context = LocalContext.current
//        initialize image request objects
        val logoRequest = ImageRequestBuilder(context).apply {
            // Each builder gets its drawable id and then prepare() before build(). None of these
            // requests is wrapped in remember, so they are created again on every recomposition.
            data = R.drawable.default_illustration_2
            prepare()
        }.build()
        val glassesRequest = ImageRequestBuilder(context).apply {
            data = R.drawable.glasses_drawing
            prepare()
        }.build()
        val readingGlassRequest = ImageRequestBuilder(context).apply {
            data = R.drawable.house_drawing_with_more_blurry_circle
            prepare()
        }.build()
        val phoneRequest = ImageRequestBuilder(context).apply {
            data = R.drawable.mug_object_squashed
            prepare()
        }.build()
        val alarmYellowRequest = ImageRequestBuilder(context).apply {
            data = R.drawable.blue_alarm_wearing_headphone
            prepare()
        }.build()
//        initialize painter objects
        val logo = AsyncPainterHelper.rememberAsyncPainter(
            imageRequest = logoRequest,
        )
        // gl is built from glassesRequest and fills the drawer's glasses slot.
        val gl = AsyncPainterHelper.rememberAsyncPainter(
            imageRequest = glassesRequest,
        )
        val readingGlass = AsyncPainterHelper.rememberAsyncPainter(
            imageRequest = readingGlassRequest,
        )
        val phone = AsyncPainterHelper.rememberAsyncPainter(
            imageRequest = phoneRequest,
        )
        // wd is built from alarmYellowRequest and fills the drawer's alarmYellow slot.
        val wd = AsyncPainterHelper.rememberAsyncPainter(
            imageRequest = alarmYellowRequest,
        )
//        row taking the remaining height for the illustration
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
//            illustration
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f, true)
                    .drawWithCache(
                        remember(readingGlass, wd, phone, logo, gl) {
                            // The arguments are positional and follow the constructor order logo,
                            // readingGlass, alarmYellow, phone, glasses. Keying remember on all
                            // five painters keeps one drawer until any painter instance changes.
                            // The spacer fills the weighted row, and aspectRatio(1f, true) keeps
                            // it square, sizing from the height first.
                            IllustrationDrawer(logo, readingGlass, wd, phone, gl)
                        }
                    )
            )
//            illustration end
        }
//        row
        Row {
//            column for the title and subtitle
            Column(
//                padding and background color
                modifier = Modifier
                    .background(
                        color = if (isSystemInDarkTheme()) Color(
                            0xFF282B32
                        ) else Color.White,
                        shape =
                            RectangleShape,
                    )
                    .padding(vertical = 24.dp),
//                padding and background color end

                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
//                title row
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
//                    title text
                    Text(
                        text = stringResource(R.string.break_maate),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
//                    title text end
                }
//                title row end
                Spacer(
                    modifier = Modifier.padding(vertical = 8.dp),
                )
//                subtitle row
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
//                    subtitle text
                    Text(
                        text = stringResource(id = R.string.regain_control_of_how_you_spend_your_time),
                    )
//                    subtitle text end
                }
//                subtitle row end
            }
        }
    }
//    column end
}
