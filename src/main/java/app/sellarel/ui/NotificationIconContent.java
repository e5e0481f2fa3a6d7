/*
 * Composable body that draws an outlined NotificationImportant icon, then the notification
 * settings title in the titleMediumBold style, or skips both on a skippable pass.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.outlined.NotificationImportantKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import app.theme.AppTypography;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import com.fenvarex.appdetox.qualitytime.R;

public final class NotificationIconContent implements Function2 {
    public static final NotificationIconContent instance = new NotificationIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The size modifier built with 40 applies only to the icon; the text below gets null
            // in its modifier position.
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 40);
            // Both children are emitted in this order with no container of their own, so the
            // caller's layout decides how the icon and the text are arranged.
            JavaComposeBridge.icon(NotificationImportantKt.getNotificationImportant(Icons.Outlined.INSTANCE), NotificationImportantKt.getNotificationImportant(Icons.Outlined.INSTANCE).getName(), modifier, 0L, composer, 384, 8);
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.title_notification_settings, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleMediumBold(), composer, 0, 1572864, 65534);
        }
        return Unit.INSTANCE;
    }
}
