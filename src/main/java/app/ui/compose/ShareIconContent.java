/*
 * Icon content with no state that passes the filled Share vector and its name to
 * JavaComposeBridge.icon with tint 0L; its shared instance backs SharedComposables.shareIcon.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ShareIconContent implements Function2 {
    public static final ShareIconContent instance = new ShareIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The arguments after the vector and name (null, 0L, 0 and 12) match AddIconContent2,
            // CloseIconContent and PendingIconContent.
            JavaComposeBridge.icon(ShareKt.getShare(Icons.Filled.INSTANCE), ShareKt.getShare(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
