package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Light and dark palette values that AppTheme passes to its ColorScheme builders. Several roles
 * share the same argument, so changing one role of a pair leaves the other role unchanged.
 */
public abstract class ThemeColors {
    /**
     * lightPrimary and lightSurfaceTint take the same value. lightPrimary also equals
     * darkInversePrimary.
     */
    public static final long lightPrimary = ColorKt.c(4278216577L);
    /**
     * The same value is used for lightOnPrimary, lightOnSecondary, lightOnTertiary and
     * lightOnError.
     */
    public static final long lightOnPrimary = ColorKt.c(4294967295L);
    /**
     * lightPrimaryContainer equals darkOnPrimaryContainer. The secondary, tertiary and error
     * containers are paired the same way with their dark "on" colors.
     */
    public static final long lightPrimaryContainer = ColorKt.c(4290439935L);
    public static final long lightOnPrimaryContainer = ColorKt.c(4278198057L);
    public static final long lightSecondary = ColorKt.c(4283196011L);
    public static final long lightOnSecondary = ColorKt.c(4294967295L);
    public static final long lightSecondaryContainer = ColorKt.c(4291815153L);
    public static final long lightOnSecondaryContainer = ColorKt.c(4278656550L);
    public static final long lightTertiary = ColorKt.c(4284177278L);
    public static final long lightOnTertiary = ColorKt.c(4294967295L);
    public static final long lightTertiaryContainer = ColorKt.c(4292993023L);
    public static final long lightOnTertiaryContainer = ColorKt.c(4279769143L);
    public static final long lightError = ColorKt.c(4290386458L);
    public static final long lightErrorContainer = ColorKt.c(4294957782L);
    public static final long lightOnError = ColorKt.c(4294967295L);
    public static final long lightOnErrorContainer = ColorKt.c(4282449922L);
    public static final long lightBackground = ColorKt.c(4294704382L);
    /**
     * lightOnBackground, lightOnSurface, darkBackground and darkInverseOnSurface all share one
     * value.
     */
    public static final long lightOnBackground = ColorKt.c(4279835677L);
    public static final long lightOutline = ColorKt.c(4285560956L);
    public static final long lightInverseOnSurface = ColorKt.c(4293915123L);
    public static final long lightInverseSurface = ColorKt.c(4281217330L);
    /**
     * lightInversePrimary is reused as darkPrimary and darkSurfaceTint.
     */
    public static final long lightInversePrimary = ColorKt.c(4284077567L);
    public static final long lightSurfaceTint = ColorKt.c(4278216577L);
    public static final long lightOutlineVariant = ColorKt.c(4290824396L);
    /**
     * The scrim value is identical in the light and dark palettes.
     */
    public static final long lightScrim = ColorKt.c(4278190080L);
    public static final long lightSurface = ColorKt.c(4294507003L);
    public static final long lightOnSurface = ColorKt.c(4279835677L);
    public static final long lightSurfaceVariant = ColorKt.c(4292666600L);
    /**
     * lightOnSurfaceVariant equals darkSurfaceVariant and darkOutlineVariant. lightOutlineVariant
     * equals darkOnSurfaceVariant.
     */
    public static final long lightOnSurfaceVariant = ColorKt.c(4282402892L);
    public static final long darkPrimary = ColorKt.c(4284077567L);
    public static final long darkOnPrimary = ColorKt.c(4278203716L);
    public static final long darkPrimaryContainer = ColorKt.c(4278209890L);
    public static final long darkOnPrimaryContainer = ColorKt.c(4290439935L);
    public static final long darkSecondary = ColorKt.c(4289972949L);
    public static final long darkOnSecondary = ColorKt.c(4280169276L);
    public static final long darkSecondaryContainer = ColorKt.c(4281682515L);
    public static final long darkOnSecondaryContainer = ColorKt.c(4291815153L);
    public static final long darkTertiary = ColorKt.c(4291085291L);
    public static final long darkOnTertiary = ColorKt.c(4281150797L);
    public static final long darkTertiaryContainer = ColorKt.c(4282598501L);
    public static final long darkOnTertiaryContainer = ColorKt.c(4292993023L);
    public static final long darkError = ColorKt.c(4294948011L);
    public static final long darkErrorContainer = ColorKt.c(4287823882L);
    public static final long darkOnError = ColorKt.c(4285071365L);
    public static final long darkOnErrorContainer = ColorKt.c(4294957782L);
    public static final long darkBackground = ColorKt.c(4279835677L);
    /**
     * darkOnBackground and darkInverseSurface share one value.
     */
    public static final long darkOnBackground = ColorKt.c(4292994020L);
    public static final long darkOutline = ColorKt.c(4287271574L);
    public static final long darkInverseOnSurface = ColorKt.c(4279835677L);
    public static final long darkInverseSurface = ColorKt.c(4292994020L);
    public static final long darkInversePrimary = ColorKt.c(4278216577L);
    public static final long darkSurfaceTint = ColorKt.c(4284077567L);
    public static final long darkOutlineVariant = ColorKt.c(4282402892L);
    public static final long darkScrim = ColorKt.c(4278190080L);
    public static final long darkSurface = ColorKt.c(4279309333L);
    public static final long darkOnSurface = ColorKt.c(4291151816L);
    public static final long darkSurfaceVariant = ColorKt.c(4282402892L);
    public static final long darkOnSurfaceVariant = ColorKt.c(4290824396L);

    static {
        ColorKt.c(4278765816L);
    }
}
