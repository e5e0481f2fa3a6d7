package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Light and dark palette values that AppTheme passes to its ColorScheme builders. Several roles
 * share the same argument, so changing one role of a pair leaves the other role unchanged.
 */
object ThemeColors {
    /**
     * lightPrimary and lightSurfaceTint take the same value. lightPrimary also equals
     * darkInversePrimary.
     */
    val lightPrimary = Color(4278216577L)
    /**
     * The same value is used for lightOnPrimary, lightOnSecondary, lightOnTertiary and
     * lightOnError.
     */
    val lightOnPrimary = Color(4294967295L)
    /**
     * lightPrimaryContainer equals darkOnPrimaryContainer. The secondary, tertiary and error
     * containers are paired the same way with their dark "on" colors.
     */
    val lightPrimaryContainer = Color(4290439935L)
    val lightOnPrimaryContainer = Color(4278198057L)
    val lightSecondary = Color(4283196011L)
    val lightOnSecondary = Color(4294967295L)
    val lightSecondaryContainer = Color(4291815153L)
    val lightOnSecondaryContainer = Color(4278656550L)
    val lightTertiary = Color(4284177278L)
    val lightOnTertiary = Color(4294967295L)
    val lightTertiaryContainer = Color(4292993023L)
    val lightOnTertiaryContainer = Color(4279769143L)
    val lightError = Color(4290386458L)
    val lightErrorContainer = Color(4294957782L)
    val lightOnError = Color(4294967295L)
    val lightOnErrorContainer = Color(4282449922L)
    val lightBackground = Color(4294704382L)
    /**
     * lightOnBackground, lightOnSurface, darkBackground and darkInverseOnSurface all share one
     * value.
     */
    val lightOnBackground = Color(4279835677L)
    val lightOutline = Color(4285560956L)
    val lightInverseOnSurface = Color(4293915123L)
    val lightInverseSurface = Color(4281217330L)
    /**
     * lightInversePrimary is reused as darkPrimary and darkSurfaceTint.
     */
    val lightInversePrimary = Color(4284077567L)
    val lightSurfaceTint = Color(4278216577L)
    val lightOutlineVariant = Color(4290824396L)
    /**
     * The scrim value is identical in the light and dark palettes.
     */
    val lightScrim = Color(4278190080L)
    val lightSurface = Color(4294507003L)
    val lightOnSurface = Color(4279835677L)
    val lightSurfaceVariant = Color(4292666600L)
    /**
     * lightOnSurfaceVariant equals darkSurfaceVariant and darkOutlineVariant. lightOutlineVariant
     * equals darkOnSurfaceVariant.
     */
    val lightOnSurfaceVariant = Color(4282402892L)
    val darkPrimary = Color(4284077567L)
    val darkOnPrimary = Color(4278203716L)
    val darkPrimaryContainer = Color(4278209890L)
    val darkOnPrimaryContainer = Color(4290439935L)
    val darkSecondary = Color(4289972949L)
    val darkOnSecondary = Color(4280169276L)
    val darkSecondaryContainer = Color(4281682515L)
    val darkOnSecondaryContainer = Color(4291815153L)
    val darkTertiary = Color(4291085291L)
    val darkOnTertiary = Color(4281150797L)
    val darkTertiaryContainer = Color(4282598501L)
    val darkOnTertiaryContainer = Color(4292993023L)
    val darkError = Color(4294948011L)
    val darkErrorContainer = Color(4287823882L)
    val darkOnError = Color(4285071365L)
    val darkOnErrorContainer = Color(4294957782L)
    val darkBackground = Color(4279835677L)
    /**
     * darkOnBackground and darkInverseSurface share one value.
     */
    val darkOnBackground = Color(4292994020L)
    val darkOutline = Color(4287271574L)
    val darkInverseOnSurface = Color(4279835677L)
    val darkInverseSurface = Color(4292994020L)
    val darkInversePrimary = Color(4278216577L)
    val darkSurfaceTint = Color(4284077567L)
    val darkOutlineVariant = Color(4282402892L)
    val darkScrim = Color(4278190080L)
    val darkSurface = Color(4279309333L)
    val darkOnSurface = Color(4291151816L)
    val darkSurfaceVariant = Color(4282402892L)
    val darkOnSurfaceVariant = Color(4290824396L)

    init {
        Color(4278765816L)
    }
}
