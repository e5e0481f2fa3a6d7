/*
 * Builds one filled vector icon the first time the object is accessed and exposes it through
 * lockOpenRight as a Java static field. The drawing is a padlock with a round keyhole and a
 * shackle that is open on the right. It is laid out in a 960 by 960 viewport shown at 24 by 24 dp.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object LockOpenIcons {

    @JvmField
    val lockOpenRight: ImageVector

    init {
        // One viewport unit is 24 / 960 = 0.025 dp, so the 640-unit-wide lock body spans 16 dp;
        // autoMirror false keeps the open side on the right in right-to-left layouts.
        val builder = ImageVector.Builder("Filled.LockOpenRight", 24.dp, 24.dp, 960.0f, 960.0f, autoMirror = false)
        val solidColor = SolidColor(Color(4284441448L))
        val pathBuilder = PathBuilder()
        // Keyhole: a circle of radius 80 around (480, 600), traced from the bottom to the right,
        // then the top and the left.
        pathBuilder.moveTo(480.0f, 680.0f)
        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, -23.5f);
        pathBuilder.reflectiveQuadTo(560.0f, 600.0f);
        pathBuilder.quadToRelative(0.0f, -33.0f, -23.5f, -56.5f);
        pathBuilder.reflectiveQuadTo(480.0f, 520.0f);
        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, 23.5f);
        pathBuilder.reflectiveQuadTo(400.0f, 600.0f);
        pathBuilder.quadToRelative(0.0f, 33.0f, 23.5f, 56.5f);
        pathBuilder.reflectiveQuadTo(480.0f, 680.0f);
        pathBuilder.close();
        // Body: a rectangle from (160, 320) to (800, 880) with corners rounded by 80, its top edge
        // broken between x 520 and 600 where the left shackle leg rises.
        pathBuilder.moveTo(240.0f, 880.0f);
        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f);
        pathBuilder.reflectiveQuadTo(160.0f, 800.0f);
        pathBuilder.verticalLineToRelative(-400.0f);
        pathBuilder.quadToRelative(0.0f, -33.0f, 23.5f, -56.5f);
        pathBuilder.reflectiveQuadTo(240.0f, 320.0f);
        pathBuilder.horizontalLineToRelative(280.0f);
        pathBuilder.verticalLineToRelative(-80.0f);
        // Outer shackle arc of radius 200 around (720, 240), running from (520, 240) over (720,
        // 40) to (920, 240).
        pathBuilder.quadToRelative(0.0f, -83.0f, 58.5f, -141.5f);
        pathBuilder.reflectiveQuadTo(720.0f, 40.0f);
        pathBuilder.quadToRelative(83.0f, 0.0f, 141.5f, 58.5f);
        pathBuilder.reflectiveQuadTo(920.0f, 240.0f);
        // The right leg stops at y 240, 80 units above the body top at 320, which leaves the
        // shackle open; the inner arc of radius 120 then runs back to (600, 240).
        pathBuilder.horizontalLineToRelative(-80.0f);
        pathBuilder.quadToRelative(0.0f, -50.0f, -35.0f, -85.0f);
        pathBuilder.reflectiveQuadToRelative(-85.0f, -35.0f);
        pathBuilder.quadToRelative(-50.0f, 0.0f, -85.0f, 35.0f);
        pathBuilder.reflectiveQuadToRelative(-35.0f, 85.0f);
        pathBuilder.verticalLineToRelative(80.0f);
        pathBuilder.horizontalLineToRelative(120.0f);
        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, 23.5f);
        pathBuilder.reflectiveQuadTo(800.0f, 400.0f);
        pathBuilder.verticalLineToRelative(400.0f);
        pathBuilder.quadToRelative(0.0f, 33.0f, -23.5f, 56.5f);
        pathBuilder.reflectiveQuadTo(720.0f, 880.0f);
        pathBuilder.lineTo(240.0f, 880.0f);
        pathBuilder.close();
        // The body is traced in the opposite direction to the keyhole, so under the default
        // nonzero fill the keyhole stays empty.
        builder.addPath(pathBuilder.nodes, fill = solidColor);

        // Built once here, so every reader shares this same ImageVector.
        lockOpenRight = builder.build();
    }
}
