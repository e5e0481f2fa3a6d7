/*
 * Maps each IconType value to a Compose ImageVector and defines custom glyphs for values that are
 * not mapped to an Icons.Filled icon. toImageVector is the entry point. Most branches return a
 * library icon, and the rest call one of the builder functions below. Each builder assembles a
 * fresh ImageVector from path commands on every call. All builders share one layout: a 24 by 24 dp
 * default size over a 960 by 960 viewport, and a single black-filled path made of several closed
 * subpaths, so they draw at the same scale as the library icons beside them.
 */
package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddReaction
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.BeachAccess
import androidx.compose.material.icons.filled.Cottage
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material.icons.filled.EmojiFoodBeverage
import androidx.compose.material.icons.filled.EmojiObjects
import androidx.compose.material.icons.filled.Fastfood
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Forest
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Mood
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material.icons.filled.SentimentDissatisfied
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material.icons.filled.SportsBar
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.SportsFootball
import androidx.compose.material.icons.filled.SportsTennis
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Work
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.lock.model.IconType

/**
 * The when has no else branch, so it must name every IconType value; adding a value to IconType
 * stops this from compiling until a branch is added here. Library icons are read from Icons.Filled
 * properties, whereas branches that call Steps(), Trophy() and the other builders construct a new
 * vector each time this is evaluated, so repeated calls for those values yield separate objects.
 */
fun IconType.toImageVector(): ImageVector = when (this) {
      IconType.AutoStories -> Icons.Filled.AutoStories
      IconType.DarkMode -> Icons.Filled.DarkMode
      IconType.EmojiObjects -> Icons.Filled.EmojiObjects
      IconType.Exercise -> Exercise()
      IconType.FastFood -> Icons.Filled.Fastfood
      IconType.LightMode -> Icons.Filled.LightMode
      IconType.ModeHeat -> ModeHeat()
      IconType.Movie -> Icons.Filled.Movie
      IconType.MusicNote -> Icons.Filled.MusicNote
      IconType.Palette -> Icons.Filled.Palette
      IconType.Public -> Icons.Filled.Public
      IconType.RocketLaunch -> Icons.Filled.RocketLaunch
      IconType.SentimentCalm -> SentimentCalm()
      IconType.ShoppingCart -> Icons.Filled.ShoppingCart
      IconType.Smartphone -> Icons.Filled.Smartphone
      IconType.SportsEsports -> Icons.Filled.SportsEsports
      IconType.SportsTennis -> Icons.Filled.SportsTennis
      IconType.Steps -> Steps()
      IconType.Transportation -> Transportation()
      IconType.Trophy -> Trophy()
      IconType.Work -> Icons.Filled.Work
      IconType.BeachAccess -> Icons.Filled.BeachAccess
      IconType.Cottage -> Icons.Filled.Cottage
      IconType.Diamond -> Icons.Filled.Diamond
      IconType.EmojiFoodBeverage -> Icons.Filled.EmojiFoodBeverage
      IconType.Forest -> Icons.Filled.Forest
      IconType.InkPen -> InkPen()
      IconType.Mood -> Icons.Filled.Mood
      IconType.Pets -> Icons.Filled.Pets
      IconType.Pill -> Quill()
      IconType.SentimentDissatisfied -> Icons.Filled.SentimentDissatisfied
      IconType.SportsBar -> Icons.Filled.SportsBar
      IconType.Travel -> Travel()
      IconType.Star -> Icons.Filled.Star
      IconType.Favorite -> Icons.Filled.Favorite
      IconType.SportsFootball -> Icons.Filled.SportsFootball
      // None falls back to the add-reaction glyph, so a value with no chosen icon still draws
      // something and the result never needs to be nullable.
      IconType.None -> Icons.Filled.AddReaction
  }


fun Steps(): ImageVector {
    // Each builder maps its 960-unit viewport onto the 24 dp default size, a factor of 40 units
    // per dp: a point at (480, 480) lands at the 12 dp centre, and an edge at 80 units sits 2 dp
    // in from the border. Changing viewportWidth or viewportHeight without rescaling every
    // coordinate below would shrink or crop the drawing.
    return ImageVector.Builder(
        name = "Filled.Steps",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // The fill is opaque black, alpha byte FF. path() is called once, so every subpath below
        // shares this fill and the default non-zero winding rule; under that rule an inner closed
        // subpath leaves a hole only when it runs in the opposite direction to the outline around
        // it, so reversing a subpath's point order can fill in a gap.
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(216.0f, 380.000f)
            lineTo(88.000f, 380.000f)
            // Relative commands measure from the current point. From (88, 380) this quad has
            // control (92, 366) and ends at (98.5, 353.5); the following reflectiveQuadTo mirrors
            // that control point through the end to (105, 341) and carries on to (114, 329), which
            // keeps the curve smooth through the join.
            quadToRelative(4.000f, -14.000f, 10.500f, -26.500f)
            reflectiveQuadTo(114.000f, 329.000f)
            lineToRelative(154.000f, -206.000f)
            quadToRelative(17.000f, -23.000f, 45.500f, -30.500f)
            reflectiveQuadTo(368.000f, 99.000f)
            lineToRelative(28.000f, 14.000f)
            quadToRelative(21.000f, 11.000f, 32.500f, 30.000f)
            reflectiveQuadToRelative(11.500f, 42.000f)
            // Tracing from (368, 99): the line reaches (396, 113), the quad ends at (428.5, 143),
            // the reflected quad at (440, 185), and this vertical step brings the point to (440,
            // 269) before the next diagonal.
            verticalLineToRelative(84.000f)
            lineToRelative(74.000f, -19.000f)
            quadToRelative(30.000f, -8.000f, 58.000f, 7.500f)
            reflectiveQuadToRelative(38.000f, 44.500f)
            lineToRelative(65.000f, 196.000f)
            lineToRelative(170.000f, 170.000f)
            quadToRelative(20.000f, 20.000f, 27.500f, 43.000f)
            reflectiveQuadToRelative(7.500f, 49.000f)
            quadToRelative(0.000f, 37.000f, -20.000f, 66.000f)
            reflectiveQuadToRelative(-52.000f, 43.000f)
            lineTo(354.000f, 435.000f)
            quadToRelative(-29.000f, -27.000f, -64.000f, -41.000f)
            reflectiveQuadToRelative(-74.000f, -14.000f)
            // close() draws a straight edge back to (216, 380), where this subpath began, and the
            // next moveTo opens a second, separate outline rather than continuing this one.
            close()
            moveTo(566.000f, 880.000f)
            quadToRelative(-30.000f, 0.000f, -57.000f, -11.000f)
            reflectiveQuadToRelative(-50.000f, -31.000f)
            lineTo(134.000f, 543.000f)
            quadToRelative(-19.000f, -17.000f, -31.000f, -38.500f)
            reflectiveQuadTo(86.000f, 460.000f)
            // horizontalLineToRelative changes only x: from (86, 460) it reaches (216, 460),
            // leaving y unchanged.
            horizontalLineToRelative(130.000f)
            quadToRelative(23.000f, 0.000f, 44.500f, 8.000f)
            reflectiveQuadToRelative(38.500f, 25.000f)
            lineTo(703.000f, 880.000f)
            // Both absolute lines run along y = 880, 80 units above the viewport edge, and this
            // one ends on (566, 880), where the subpath started, so close() adds a zero-length
            // edge.
            lineTo(566.000f, 880.000f)
            close()
        }
    }.build()
}

fun Transportation(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.Transportation",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // The path holds five closed subpaths. The ones starting at (760, 640) and (760, 560)
        // trace curves of radius 200 and 120 around (760, 440). The larger outline starts at (280,
        // 920). Two smaller outlines start at (160, 560) and (280, 840). Whether an inner one
        // shows as a gap depends on its direction relative to the outline around it.
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(760.000f, 640.000f)
            // From (760, 640) this quad has control (688, 640) and ends at (633, 595); the
            // reflected quad then ends at (564, 480), and lineTo(445, 480) continues leftwards
            // from there.
            quadToRelative(-72.000f, 0.000f, -127.000f, -45.000f)
            reflectiveQuadToRelative(-69.000f, -115.000f)
            lineTo(445.000f, 480.000f)
            lineToRelative(-48.000f, -80.000f)
            horizontalLineToRelative(167.000f)
            quadToRelative(5.000f, -22.000f, 13.500f, -42.000f)
            reflectiveQuadToRelative(22.500f, -38.000f)
            lineTo(348.000f, 320.000f)
            lineToRelative(-48.000f, -80.000f)
            horizontalLineToRelative(342.000f)
            lineToRelative(-44.000f, -120.000f)
            lineTo(440.000f, 120.000f)
            verticalLineToRelative(-80.000f)
            horizontalLineToRelative(158.000f)
            quadToRelative(26.000f, 0.000f, 46.000f, 14.500f)
            reflectiveQuadToRelative(29.000f, 38.500f)
            lineToRelative(54.000f, 147.000f)
            horizontalLineToRelative(33.000f)
            quadToRelative(83.000f, 0.000f, 141.500f, 58.500f)
            reflectiveQuadTo(960.000f, 440.000f)
            quadToRelative(0.000f, 83.000f, -58.500f, 141.500f)
            reflectiveQuadTo(760.000f, 640.000f)
            close()
            // This outline lies inside the first: its arcs reach (880, 440), 120 units right of
            // the shared centre (760, 440), where the first reached (960, 440) at 200 units. The
            // straight segments after the horizontal step cut a notch into it.
            moveTo(760.000f, 560.000f)
            quadToRelative(50.000f, 0.000f, 85.000f, -35.000f)
            reflectiveQuadToRelative(35.000f, -85.000f)
            quadToRelative(0.000f, -50.000f, -35.000f, -85.000f)
            reflectiveQuadToRelative(-85.000f, -35.000f)
            horizontalLineToRelative(-3.000f)
            lineToRelative(39.000f, 107.000f)
            lineToRelative(-76.000f, 27.000f)
            lineToRelative(-38.000f, -105.000f)
            quadToRelative(-20.000f, 17.000f, -31.000f, 41.000f)
            reflectiveQuadToRelative(-11.000f, 50.000f)
            quadToRelative(0.000f, 50.000f, 35.000f, 85.000f)
            reflectiveQuadToRelative(85.000f, 35.000f)
            close()
            moveTo(280.000f, 920.000f)
            quadToRelative(-50.000f, 0.000f, -85.000f, -35.000f)
            reflectiveQuadToRelative(-35.000f, -85.000f)
            // lineTo(0, 800) runs to the left edge of the viewport; the outline touches x = 0
            // again at (0, 440).
            lineTo(0.000f, 800.000f)
            verticalLineToRelative(-240.000f)
            horizontalLineToRelative(80.000f)
            verticalLineToRelative(-120.000f)
            lineTo(0.000f, 440.000f)
            verticalLineToRelative(-80.000f)
            horizontalLineToRelative(280.000f)
            lineToRelative(120.000f, 200.000f)
            horizontalLineToRelative(80.000f)
            quadToRelative(33.000f, 0.000f, 56.500f, 23.500f)
            reflectiveQuadTo(560.000f, 640.000f)
            verticalLineToRelative(80.000f)
            quadToRelative(0.000f, 33.000f, -23.500f, 56.500f)
            reflectiveQuadTo(480.000f, 800.000f)
            horizontalLineToRelative(-80.000f)
            quadToRelative(0.000f, 50.000f, -35.000f, 85.000f)
            reflectiveQuadToRelative(-85.000f, 35.000f)
            close()
            moveTo(160.000f, 560.000f)
            horizontalLineToRelative(147.000f)
            lineToRelative(-72.000f, -120.000f)
            horizontalLineToRelative(-75.000f)
            verticalLineToRelative(120.000f)
            close()
            // Four quad pairs trace a round outline of radius 40 about (280, 800), passing through
            // (320, 800), (280, 760) and (240, 800) before closing at (280, 840).
            moveTo(280.000f, 840.000f)
            quadToRelative(17.000f, 0.000f, 28.500f, -11.500f)
            reflectiveQuadTo(320.000f, 800.000f)
            quadToRelative(0.000f, -17.000f, -11.500f, -28.500f)
            reflectiveQuadTo(280.000f, 760.000f)
            quadToRelative(-17.000f, 0.000f, -28.500f, 11.500f)
            reflectiveQuadTo(240.000f, 800.000f)
            quadToRelative(0.000f, 17.000f, 11.500f, 28.500f)
            reflectiveQuadTo(280.000f, 840.000f)
            close()
        }
    }.build()
}

fun Trophy(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.Trophy",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // The main outline is symmetric about x = 480: from (280, 840) it steps up to (280,
            // 760), right to (440, 760) and up to (440, 636), and the right side comes back down
            // through (520, 636) and (520, 760), where 520 = 960 - 440.
            moveTo(280.000f, 840.000f)
            verticalLineToRelative(-80.000f)
            horizontalLineToRelative(160.000f)
            verticalLineToRelative(-124.000f)
            quadToRelative(-49.000f, -11.000f, -87.500f, -41.500f)
            reflectiveQuadTo(296.000f, 518.000f)
            quadToRelative(-75.000f, -9.000f, -125.500f, -65.500f)
            reflectiveQuadTo(120.000f, 320.000f)
            verticalLineToRelative(-40.000f)
            quadToRelative(0.000f, -33.000f, 23.500f, -56.500f)
            reflectiveQuadTo(200.000f, 200.000f)
            horizontalLineToRelative(80.000f)
            verticalLineToRelative(-80.000f)
            // The run of 400 from (280, 120) to (680, 120) forms the top edge, the same width as
            // the base from 280 to 680.
            horizontalLineToRelative(400.000f)
            verticalLineToRelative(80.000f)
            horizontalLineToRelative(80.000f)
            quadToRelative(33.000f, 0.000f, 56.500f, 23.500f)
            reflectiveQuadTo(840.000f, 280.000f)
            verticalLineToRelative(40.000f)
            quadToRelative(0.000f, 76.000f, -50.500f, 132.500f)
            reflectiveQuadTo(664.000f, 518.000f)
            quadToRelative(-18.000f, 46.000f, -56.500f, 76.500f)
            reflectiveQuadTo(520.000f, 636.000f)
            verticalLineToRelative(124.000f)
            horizontalLineToRelative(160.000f)
            verticalLineToRelative(80.000f)
            lineTo(280.000f, 840.000f)
            close()
            // The two remaining subpaths mirror each other about x = 480: this one spans x 200 to
            // 280 and the next x 680 to 760, both from y 280 to y 432. They lie inside the curved
            // side pieces of the main outline, so their direction decides whether they show as
            // gaps.
            moveTo(280.000f, 432.000f)
            verticalLineToRelative(-152.000f)
            horizontalLineToRelative(-80.000f)
            verticalLineToRelative(40.000f)
            quadToRelative(0.000f, 38.000f, 22.000f, 68.500f)
            reflectiveQuadToRelative(58.000f, 43.500f)
            close()
            moveTo(680.000f, 432.000f)
            quadToRelative(36.000f, -13.000f, 58.000f, -43.500f)
            reflectiveQuadToRelative(22.000f, -68.500f)
            verticalLineToRelative(-40.000f)
            horizontalLineToRelative(-80.000f)
            verticalLineToRelative(152.000f)
            close()
        }
    }.build()
}

fun Exercise(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.Exercise",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // This cap runs from (839, 361) to (597, 119), a 242-unit step on each axis; the next
            // subpath uses the same 242-unit diagonal, via lineToRelative(242, 242), at the
            // opposite corner.
            moveTo(839.000f, 361.000f)
            lineTo(597.000f, 119.000f)
            lineToRelative(17.000f, -17.000f)
            quadToRelative(23.000f, -23.000f, 57.000f, -22.500f)
            reflectiveQuadToRelative(57.000f, 23.500f)
            lineToRelative(129.000f, 129.000f)
            quadToRelative(23.000f, 23.000f, 23.000f, 56.500f)
            reflectiveQuadTo(857.000f, 345.000f)
            lineToRelative(-18.000f, 16.000f)
            close()
            moveTo(346.000f, 856.000f)
            quadToRelative(-23.000f, 23.000f, -56.500f, 23.000f)
            reflectiveQuadTo(233.000f, 856.000f)
            lineTo(104.000f, 727.000f)
            quadToRelative(-23.000f, -23.000f, -23.000f, -56.500f)
            reflectiveQuadToRelative(23.000f, -56.500f)
            lineToRelative(16.000f, -16.000f)
            lineToRelative(242.000f, 242.000f)
            lineToRelative(-16.000f, 16.000f)
            close()
            // Most straight segments of this body move by equal x and y amounts, such as (63, 63)
            // or (166, -166), so they lie at 45 degrees; keeping both components equal keeps those
            // edges parallel to the caps' diagonal.
            moveTo(491.000f, 828.000f)
            quadToRelative(-12.000f, 12.000f, -28.000f, 12.000f)
            reflectiveQuadToRelative(-28.000f, -12.000f)
            lineTo(132.000f, 525.000f)
            quadToRelative(-12.000f, -12.000f, -12.000f, -28.000f)
            reflectiveQuadToRelative(12.000f, -28.000f)
            lineToRelative(57.000f, -58.000f)
            quadToRelative(12.000f, -12.000f, 28.500f, -12.000f)
            reflectiveQuadToRelative(28.500f, 12.000f)
            lineToRelative(63.000f, 63.000f)
            // This 166-unit diagonal and lineToRelative(-166, 166) further down are the two long
            // sides of the narrow middle section; the 63-unit steps on either side lead into the
            // wider blocks.
            lineToRelative(166.000f, -166.000f)
            lineToRelative(-63.000f, -63.000f)
            quadToRelative(-12.000f, -12.000f, -12.000f, -28.000f)
            reflectiveQuadToRelative(12.000f, -28.000f)
            lineToRelative(57.000f, -58.000f)
            quadToRelative(12.000f, -12.000f, 28.500f, -12.000f)
            reflectiveQuadToRelative(28.500f, 12.000f)
            lineToRelative(303.000f, 303.000f)
            quadToRelative(12.000f, 12.000f, 12.000f, 28.500f)
            reflectiveQuadTo(829.000f, 491.000f)
            lineToRelative(-58.000f, 57.000f)
            quadToRelative(-12.000f, 12.000f, -28.000f, 12.000f)
            reflectiveQuadToRelative(-28.000f, -12.000f)
            lineToRelative(-63.000f, -63.000f)
            lineToRelative(-166.000f, 166.000f)
            lineToRelative(63.000f, 63.000f)
            quadToRelative(12.000f, 12.000f, 12.000f, 28.500f)
            reflectiveQuadTo(549.000f, 771.000f)
            lineToRelative(-58.000f, 57.000f)
            close()
        }
    }.build()
}

fun ModeHeat(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.ModeHeat",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // Two subpaths: a large outline from (160, 560) round to (800, 560), with a notch
            // between (339, 583) and (622, 583) rising to (480, 444), and a smaller closed shape
            // starting at (480, 556) that sits in that notch.
            moveTo(160.000f, 560.000f)
            quadToRelative(0.000f, -105.000f, 50.000f, -187.000f)
            reflectiveQuadToRelative(110.000f, -138.000f)
            quadToRelative(60.000f, -56.000f, 110.000f, -85.500f)
            lineToRelative(50.000f, -29.500f)
            verticalLineToRelative(132.000f)
            quadToRelative(0.000f, 37.000f, 25.000f, 58.500f)
            reflectiveQuadToRelative(56.000f, 21.500f)
            quadToRelative(17.000f, 0.000f, 32.500f, -7.000f)
            reflectiveQuadToRelative(28.500f, -23.000f)
            lineToRelative(18.000f, -22.000f)
            quadToRelative(72.000f, 42.000f, 116.000f, 116.500f)
            reflectiveQuadTo(800.000f, 560.000f)
            quadToRelative(0.000f, 88.000f, -43.000f, 160.500f)
            reflectiveQuadTo(644.000f, 835.000f)
            quadToRelative(17.000f, -24.000f, 26.500f, -52.500f)
            reflectiveQuadTo(680.000f, 722.000f)
            quadToRelative(0.000f, -40.000f, -15.000f, -75.500f)
            reflectiveQuadTo(622.000f, 583.000f)
            lineTo(480.000f, 444.000f)
            lineTo(339.000f, 583.000f)
            quadToRelative(-29.000f, 29.000f, -44.000f, 64.000f)
            reflectiveQuadToRelative(-15.000f, 75.000f)
            quadToRelative(0.000f, 32.000f, 9.500f, 60.500f)
            reflectiveQuadTo(316.000f, 835.000f)
            quadToRelative(-70.000f, -42.000f, -113.000f, -114.500f)
            reflectiveQuadTo(160.000f, 560.000f)
            close()
            // The inner shape is symmetric about x = 480: it leaves (480, 556) for (565, 639),
            // curves through (480, 840) and (360, 722), reaches (395, 639), and the last step of
            // (85, -83) returns exactly to (480, 556), since 565 - 480 and 480 - 395 are both 85.
            moveTo(480.000f, 556.000f)
            lineTo(565.000f, 639.000f)
            quadToRelative(17.000f, 17.000f, 26.000f, 38.000f)
            reflectiveQuadToRelative(9.000f, 45.000f)
            quadToRelative(0.000f, 49.000f, -35.000f, 83.500f)
            reflectiveQuadTo(480.000f, 840.000f)
            quadToRelative(-50.000f, 0.000f, -85.000f, -34.500f)
            reflectiveQuadTo(360.000f, 722.000f)
            quadToRelative(0.000f, -23.000f, 9.000f, -44.500f)
            reflectiveQuadToRelative(26.000f, -38.500f)
            lineToRelative(85.000f, -83.000f)
            close()
        }
    }.build()
}

fun SentimentCalm(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.SentimentCalm",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // Four subpaths in order: a curved band from (480, 700), the round outline, and two
            // smaller pieces at (340, 480) and (620, 480). The round outline passes through (480,
            // 80), (880, 480), (480, 880) and (80, 480), so it is centred on (480, 480) with
            // radius 400.
            moveTo(480.000f, 700.000f)
            quadToRelative(39.000f, 0.000f, 75.000f, -17.500f)
            reflectiveQuadToRelative(67.000f, -52.500f)
            lineToRelative(-44.000f, -40.000f)
            quadToRelative(-22.000f, 24.000f, -47.000f, 36.500f)
            reflectiveQuadTo(480.000f, 639.000f)
            quadToRelative(-26.000f, 0.000f, -51.000f, -12.500f)
            reflectiveQuadTo(382.000f, 590.000f)
            lineToRelative(-44.000f, 40.000f)
            quadToRelative(32.000f, 35.000f, 67.500f, 52.500f)
            reflectiveQuadTo(480.000f, 700.000f)
            close()
            moveTo(480.000f, 880.000f)
            quadToRelative(-83.000f, 0.000f, -156.000f, -31.500f)
            reflectiveQuadTo(197.000f, 763.000f)
            quadToRelative(-54.000f, -54.000f, -85.500f, -127.000f)
            reflectiveQuadTo(80.000f, 480.000f)
            quadToRelative(0.000f, -83.000f, 31.500f, -156.000f)
            reflectiveQuadTo(197.000f, 197.000f)
            quadToRelative(54.000f, -54.000f, 127.000f, -85.500f)
            reflectiveQuadTo(480.000f, 80.000f)
            quadToRelative(83.000f, 0.000f, 156.000f, 31.500f)
            reflectiveQuadTo(763.000f, 197.000f)
            quadToRelative(54.000f, 54.000f, 85.500f, 127.000f)
            reflectiveQuadTo(880.000f, 480.000f)
            quadToRelative(0.000f, 83.000f, -31.500f, 156.000f)
            reflectiveQuadTo(763.000f, 763.000f)
            quadToRelative(-54.000f, 54.000f, -127.000f, 85.500f)
            reflectiveQuadTo(480.000f, 880.000f)
            close()
            moveTo(340.000f, 480.000f)
            quadToRelative(42.000f, 0.000f, 70.000f, -30.500f)
            reflectiveQuadToRelative(39.000f, -72.500f)
            lineToRelative(-58.000f, -14.000f)
            quadToRelative(-5.000f, 22.000f, -17.500f, 39.500f)
            reflectiveQuadTo(340.000f, 420.000f)
            quadToRelative(-21.000f, 0.000f, -33.500f, -17.500f)
            reflectiveQuadTo(289.000f, 363.000f)
            lineToRelative(-58.000f, 14.000f)
            quadToRelative(11.000f, 42.000f, 39.000f, 72.500f)
            reflectiveQuadToRelative(70.000f, 30.500f)
            close()
            // This subpath repeats the previous one's commands unchanged, starting 280 units
            // further right, so the two pieces keep an identical shape only while both are edited
            // together.
            moveTo(620.000f, 480.000f)
            quadToRelative(42.000f, 0.000f, 70.000f, -30.500f)
            reflectiveQuadToRelative(39.000f, -72.500f)
            lineToRelative(-58.000f, -14.000f)
            quadToRelative(-5.000f, 22.000f, -17.500f, 39.500f)
            reflectiveQuadTo(620.000f, 420.000f)
            quadToRelative(-21.000f, 0.000f, -33.500f, -17.500f)
            reflectiveQuadTo(569.000f, 363.000f)
            lineToRelative(-58.000f, 14.000f)
            quadToRelative(11.000f, 42.000f, 39.000f, 72.500f)
            reflectiveQuadToRelative(70.000f, 30.500f)
            close()
        }
    }.build()
}

fun Quill(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.InkPen",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // A path starts with its current point at the origin, so this opening moveToRelative
            // lands on (668, 611), just as an absolute moveTo would.
            moveToRelative(668.0f, 611.0f)
            lineToRelative(106.0f, -107.0f)
            quadToRelative(32.0f, -32.0f, 49.0f, -73.0f)
            reflectiveQuadToRelative(17.0f, -86.0f)
            quadToRelative(0.0f, -94.0f, -65.5f, -159.5f)
            reflectiveQuadTo(615.0f, 120.0f)
            quadToRelative(-45.0f, 0.0f, -86.0f, 17.0f)
            reflectiveQuadToRelative(-73.0f, 49.0f)
            lineTo(349.0f, 292.0f)
            lineToRelative(319.0f, 319.0f)
            close()
            // This subpath is the first turned 180 degrees about (480, 480): each point (x, y)
            // above reappears as (960 - x, 960 - y), so (615, 120) becomes (345, 840), (349, 292)
            // becomes (611, 668) and (668, 611) becomes (292, 349).
            moveTo(345.0f, 840.0f)
            quadToRelative(45.0f, 0.0f, 86.0f, -17.0f)
            reflectiveQuadToRelative(73.0f, -49.0f)
            lineToRelative(107.0f, -106.0f)
            lineToRelative(-319.0f, -319.0f)
            lineToRelative(-106.0f, 107.0f)
            quadToRelative(-32.0f, 32.0f, -49.0f, 73.0f)
            reflectiveQuadToRelative(-17.0f, 86.0f)
            quadToRelative(0.0f, 94.0f, 65.5f, 159.5f)
            reflectiveQuadTo(345.0f, 840.0f)
            close()
        }
    }.build()
}

fun Travel(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.Travel",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // A single closed outline, symmetric about the line x + y = 960: each corner (x, y)
            // has a partner at (960 - y, 960 - x), so (146, 616) pairs with (344, 814) and (570,
            // 304) with (656, 390). The start (274, 686) lies on that line, and the opening
            // moveToRelative is measured from the origin.
            moveToRelative(274.000f, 686.000f)
            lineToRelative(-128.000f, -70.000f)
            lineToRelative(42.000f, -42.000f)
            lineToRelative(100.000f, 14.000f)
            lineToRelative(156.000f, -156.000f)
            lineToRelative(-312.000f, -170.000f)
            lineToRelative(56.000f, -56.000f)
            lineToRelative(382.000f, 98.000f)
            // The corners reached so far are (146, 616), (188, 574), (288, 588), (444, 432), (132,
            // 262), (188, 206) and (570, 304); this step reaches (727, 149), where the rounded end
            // begins, and the curves finish at (812, 234).
            lineToRelative(157.000f, -155.000f)
            quadToRelative(17.000f, -17.000f, 42.500f, -17.000f)
            reflectiveQuadToRelative(42.500f, 17.000f)
            quadToRelative(17.000f, 17.000f, 17.000f, 42.500f)
            reflectiveQuadTo(812.000f, 234.000f)
            lineTo(656.000f, 390.000f)
            lineToRelative(98.000f, 382.000f)
            lineToRelative(-56.000f, 56.000f)
            lineToRelative(-170.000f, -312.000f)
            lineToRelative(-156.000f, 156.000f)
            lineToRelative(14.000f, 100.000f)
            lineToRelative(-42.000f, 42.000f)
            lineToRelative(-70.000f, -128.000f)
            close()
        }
    }.build()
}

fun InkPen(): ImageVector {
    return ImageVector.Builder(
        name = "Filled.InkPen",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        path(fill = SolidColor(Color(0xFF000000))) {
            // Tracing the opening steps: lineTo reaches (461, 348), then the relative lines reach
            // (572, 238), (543, 209), (324, 428), (268, 372) and (486, 153) before the quads; the
            // final lineTo(611, 499) returns to the start.
            moveTo(611.000f, 499.000f)
            lineTo(461.000f, 348.000f)
            lineToRelative(111.000f, -110.000f)
            lineToRelative(-29.000f, -29.000f)
            lineToRelative(-219.000f, 219.000f)
            lineToRelative(-56.000f, -56.000f)
            lineToRelative(218.000f, -219.000f)
            quadToRelative(24.000f, -24.000f, 56.500f, -24.000f)
            reflectiveQuadToRelative(56.500f, 24.000f)
            lineToRelative(29.000f, 29.000f)
            lineToRelative(50.000f, -50.000f)
            quadToRelative(12.000f, -12.000f, 28.500f, -12.000f)
            reflectiveQuadToRelative(28.500f, 12.000f)
            lineToRelative(93.000f, 93.000f)
            quadToRelative(12.000f, 12.000f, 12.000f, 28.500f)
            reflectiveQuadTo(828.000f, 282.000f)
            lineTo(611.000f, 499.000f)
            close()
            // From (270, 840) the outline runs left to (120, 840), up 150 to (120, 690),
            // diagonally to (404, 405) and (555, 555), and the last relative line of (-285, 285)
            // lands back on (270, 840). Its edge through (404, 405) and (555, 555) parallels the
            // first subpath's edge through (461, 348), leaving a 57-unit offset on each axis
            // between them.
            moveTo(270.000f, 840.000f)
            lineTo(120.000f, 840.000f)
            verticalLineToRelative(-150.000f)
            lineToRelative(284.000f, -285.000f)
            lineToRelative(151.000f, 150.000f)
            lineToRelative(-285.000f, 285.000f)
            close()
        }
    }.build()
}
