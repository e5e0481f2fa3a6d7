/*
 * Composable lambda that draws an app icon for the package of a muted notification, with modifiers
 * from SizeKt.o with 40 and ShadowKt.a and a drawBehind function that depends on highlighted. The
 * icon request is rebuilt on every non-skipped pass, while the drawBehind object is cached in the
 * composer's slot.
 */
package app.sellarel.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.draw.ShadowKt;

import app.model.BreakProfile;
import app.model.MutedNotificationKey;
import app.util2.Validate;
import icons.AppIconView;
import imaging.IconImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileIconContent implements Function2 {
    public final Context context;
    /**
     * Typed as BreakProfile, but the constructor only accepts a MutedNotificationKey, so the cast
     * in invoke always succeeds.
     */
    public final BreakProfile profile;
    public final boolean highlighted;

    public ProfileIconContent(Context context2, MutedNotificationKey mutedNotificationKey, boolean highlighted) {
        this.context = context2;
        this.profile = mutedNotificationKey;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object c, Object n) {
        Composer c2 = (Composer) c;
        if ((((Number) n).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            IconImageRequest imageRequest = Validate.buildAppIconRequest(this.context, ((MutedNotificationKey) profile).mutedNotification.packageName);
            Modifier m = ShadowKt.a(SizeKt.o(Modifier.Companion.a, 40), 1, RoundedCornerShapeKt.a, false, 28);
            c2.e(666733972);
            boolean c4 = highlighted;
            boolean b1 = c2.c(c4);
            Object f = c2.f();
            // A new ProfileTutorialLambda for c4 is built and passed to c2.C only when b1 is true
            // or c2.f() returned Composer.Companion.a; otherwise the earlier object is reused.
            if (b1 || f == Composer.Companion.a) {
                f = new ProfileTutorialLambda(c4, 0);
                c2.C(f);
            }
            Function1 drawBehind = (Function1) f;
            c2.G();
            AppIconView.render(imageRequest, "", DrawModifierKt.c(m, drawBehind), null, null, c2, 48, 4088);
        }
        return Unit.INSTANCE;
    }
}
