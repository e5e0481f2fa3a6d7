package app.ui.compose2;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.SwitchTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import kotlin.jvm.functions.Function1;

/**
 * Switch composables that share one color set. Each parameter owns three bits of the flag int i;
 * i2 marks which defaulted arguments were left out.
 */
public abstract class SwitchWidgets {
    /**
     * The switch is always drawn enabled: ThemedSwitch receives true and the enabled slot is
     * forced to 3072, so the enabled argument is never compared.
     */
    public static final void SwitchItem(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Composer composer, int i, int i2) {
        ComposerImpl composerImplP = composer.p(-395240997);
        int i3;
        // Slots are 6, 48, 384 and 3072 for the first four parameters. A slot the caller left at
        // zero is filled in here.
        if ((i & 6) == 0) {
            i3 = (composerImplP.c(checked) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImplP.k(onCheckedChange) ? 32 : 16;
        }
        // Bit 4 of i2 means modifier was left out. The default is then used and its slot is marked
        // 384.
        int i4 = i2 & 4;
        Modifier modifier2 = modifier;
        if (i4 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImplP.I(modifier) ? 256 : 128;
        }
        int i5 = i3 | 3072;
        boolean z = enabled;
        // 1171 keeps bit 0 and the low bit of each slot. 1170 = 2+16+128+1024 means all four slots
        // reported unchanged, so drawing can be skipped.
        if ((i5 & 1171) == 1170 && composerImplP.s()) {
            composerImplP.u();
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion.a;
            }
            // 8190 clears bit 0 and keeps bits 1 to 12, the four parameter slots.
            ThemedSwitch(checked, onCheckedChange, modifier2, true, composerImplP, i5 & 8190);
            z = true;
        }
        // The wrapper stores the caller's own i and i2, not i5, so a rerun works out the flags
        // again.
        RecomposeScopeImpl recomposeScopeImplY = composerImplP.Y();
        if (recomposeScopeImplY != null) {
            recomposeScopeImplY.d = new ToggleContentWrapperW(checked, onCheckedChange, modifier2, z, i, i2, 1);
        }
    }

    /**
     * The modifier argument goes only to the rerun wrapper. Drawing always starts from
     * Modifier.Companion.a, scaled by 0.8 on both axes.
     */
    public static final void ScaledSwitchItem(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Composer composer, int i, int i2) {
        ComposerImpl composerImplP = composer.p(-1751528975);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composerImplP.c(checked) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImplP.k(onCheckedChange) ? 32 : 16;
        }
        int i4 = i3 | 384;
        // Bit 8 of i2 means enabled was left out. It then defaults to true.
        int i5 = i2 & 8;
        if (i5 != 0) {
            // 3456 = 384 + 3072, so both the modifier and enabled slots are marked static.
            i4 = i3 | 3456;
        } else if ((i & 3072) == 0) {
            i4 |= composerImplP.c(enabled) ? 2048 : 1024;
        }
        Modifier modifier2;
        boolean z = enabled;
        if ((i4 & 1171) == 1170 && composerImplP.s()) {
            composerImplP.u();
            modifier2 = modifier;
        } else {
            // The 7294 mask below drops bit 0 and the modifier slot 896 (128+256+512), because a
            // new scaled modifier takes that slot's place.
            modifier2 = Modifier.Companion.a;
            if (i5 != 0) {
                z = true;
            }
            // Same switch, scaled down to 80 %
            ThemedSwitch(checked, onCheckedChange, GraphicsLayerModifierKt.b(modifier2, 0.8f, 0.8f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131068), z, composerImplP, i4 & 7294);
        }
        RecomposeScopeImpl recomposeScopeImplY = composerImplP.Y();
        if (recomposeScopeImplY != null) {
            recomposeScopeImplY.d = new ToggleContentWrapperW(checked, onCheckedChange, modifier2, z, i, i2, 0);
        }
    }

    /**
     * Thumb color j is the same in both states and border j2 is used in every state. Icon and
     * disabled colors come from the current scheme.
     */
    public static final void ThemedSwitch(boolean z, Function1 oneArgFunction, Modifier modifier, boolean z2, Composer composer, int i) {
        ComposerImpl composerImplP = composer.p(-1137525114);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImplP.c(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImplP.k(oneArgFunction) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImplP.I(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImplP.c(z2) ? 2048 : 1024;
        }
        if ((i2 & 1171) == 1170 && composerImplP.s()) {
            composerImplP.u();
        } else {
            // Checked track and unchecked track colors follow the system dark theme
            boolean zA = DarkThemeKt.a(composerImplP);
            long jC = zA ? ColorKt.c(4286304746L) : ColorKt.c(4278891231L);
            long jC2 = zA ? ColorKt.c(4288519846L) : ColorKt.c(4293191399L);
            long j = Color.e_2;
            long j2 = Color.h;
            composerImplP.e(1937926421);
            float f = SwitchTokens.a;
            long jE = ColorSchemeKt.e(ColorSchemeKeyTokens.OnPrimaryContainer, composerImplP);
            ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceVariant;
            long jE2 = ColorSchemeKt.e(colorSchemeKeyTokens, composerImplP);
            // Disabled checked thumb is Surface at full alpha. Tracks are at 12 %, and the icons
            // and unchecked thumb are at 38 %.
            long jE3 = ColorKt.e(Color.b(1.0f, ColorSchemeKt.e(ColorSchemeKeyTokens.Surface, composerImplP)), MaterialTheme.a(composerImplP).p);
            ColorSchemeKeyTokens colorSchemeKeyTokens2 = ColorSchemeKeyTokens.OnSurface;
            long jE4 = ColorKt.e(Color.b(0.12f, ColorSchemeKt.e(colorSchemeKeyTokens2, composerImplP)), MaterialTheme.a(composerImplP).p);
            long jE5 = ColorKt.e(Color.b(0.38f, ColorSchemeKt.e(colorSchemeKeyTokens2, composerImplP)), MaterialTheme.a(composerImplP).p);
            long jE6 = ColorKt.e(Color.b(0.38f, ColorSchemeKt.e(colorSchemeKeyTokens2, composerImplP)), MaterialTheme.a(composerImplP).p);
            long jE7 = ColorKt.e(Color.b(0.12f, ColorSchemeKt.e(colorSchemeKeyTokens, composerImplP)), MaterialTheme.a(composerImplP).p);
            long jE8 = ColorKt.e(Color.b(0.38f, ColorSchemeKt.e(colorSchemeKeyTokens, composerImplP)), MaterialTheme.a(composerImplP).p);
            // Order follows SwitchColors: checked, unchecked, disabled checked, disabled
            // unchecked, each given as thumb, track, border, icon.
            SwitchColors switchColors = new SwitchColors(j, jC, j2, jE, j, jC2, j2, jE2, jE3, jE4, j2, jE5, jE6, jE7, j2, jE8);
            composerImplP.U(false);
            // 3072 marks thumbContent as static. z2's flags are shifted left 3 into the enabled
            // slot, e.g. 1024 becomes 8192, which lies inside 57344.
            SwitchKt.a(z, oneArgFunction, modifier, AmountSectionLambda.thumbContent, z2, switchColors, null, composerImplP, (i2 & 14) | 3072 | (i2 & 112) | (i2 & 896) | ((i2 << 3) & 57344));
        }
        RecomposeScopeImpl recomposeScopeImplY = composerImplP.Y();
        if (recomposeScopeImplY != null) {
            recomposeScopeImplY.d = new ToggleContentWrapperX(z, oneArgFunction, modifier, z2, i);
        }
    }
}
