/*
 * Composable text for a profile header, with three behaviours chosen by mode. Mode 0 shows the
 * default label for a default profile and otherwise another string with an asterisk appended. Mode
 * 1 picks one of two strings depending only on whether a profile is present. Any other mode shows
 * the profile's name in the title-large style, or the default label for an unnamed default
 * profile, or an empty string when there is no profile. Each mode skips redrawing when the changed
 * flags' low two bits equal 2 and the composer allows it.
 */
package app.sellarel.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.model.SellaRel;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class ProfileTextLabel implements Function2 {
    public final int mode;
    /**
     * May be null; each mode checks for null before reading it.
     */
    public final SellaRel profile;

    public ProfileTextLabel(SellaRel profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SellaRel profileLocal = profile;
                    String text;
                    // A null profile counts as non-default here, so it takes the asterisk branch.
                    if (profileLocal != null && profileLocal.isDefault()) {
                        // Reads the same resource id as the unnamed-default case of the name mode.
                        text = JavaComposeBridge.groupString(composer, -1789792838, 2131952241, composer);
                    } else {
                        // Started and ended around this branch's lookup so the composer tracks it
                        // as its own replaceable group; every start needs its matching end.
                        composer.startReplaceableGroup(-1789668249);
                        // For example, if the resource resolves to "Profile", the label reads
                        // "Profile*".
                        text = StringResources_androidKt.stringResource(2131952160, composer, 0) + "*";
                        composer.endReplaceableGroup();
                    }
                    JavaComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SellaRel profileLocal = profile;
                    String text;
                    // Only presence matters in this mode; neither isDefault nor the name is read.
                    if (profileLocal == null) {
                        text = JavaComposeBridge.groupString(composer, 663571130, 2131951707, composer);
                    } else {
                        text = JavaComposeBridge.groupString(composer, 663692030, 2131951697, composer);
                    }
                    JavaComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This group wraps the whole choice of text, including the branch that reads a
                    // resource.
                    composer.startReplaceableGroup(-1710217893);
                    SellaRel profileLocal = profile;
                    String text;
                    // A default profile without a name shows the default label.
                    if (profileLocal != null && profileLocal.isDefault() && profileLocal.getName().length() == 0) {
                        text = StringResources_androidKt.stringResource(2131952241, composer, 0);
                    } else {
                        // A non-default profile whose name is null also ends up with the empty
                        // string below.
                        text = profileLocal != null ? profileLocal.getName() : null;
                        if (text == null) {
                            text = "";
                        }
                    }
                    composer.endReplaceableGroup();
                    // Called after the group ends, so the text call itself sits outside the
                    // replaceable group.
                    JavaComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
