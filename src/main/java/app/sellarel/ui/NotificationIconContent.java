package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.outlined.NotificationImportantKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.functions.Function2;
import app.theme.AppTypography;
import app.util3.Unit;

/**
 * Stateless singleton that emits two children into the caller's layout scope, the icon and then
 * the title.
 */
public final class NotificationIconContent implements Function2 {
    public static final NotificationIconContent instance = new NotificationIconContent();

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Emit order sets placement. The icon comes first, so in a row or column it sits
            // before the title.
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 40);
            IconKt.b(NotificationImportantKt.a(), NotificationImportantKt.a().a, modifier, 0L, composer, 384, 8);
            TextKt.b(StringResources_androidKt.a(R.string.title_notification_settings, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.titleMediumBold, composer, 0, 1572864, 65534);
        }
        return Unit.INSTANCE;
    }
}
