package app.ui.compose;

import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Holds no fields, so the single shared instance can serve every call site.
 */
public final class ShareIconContent implements Function2 {
    public static final ShareIconContent instance = new ShareIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Example: changed = 2 may skip; changed = 1 gives 1 & 3 = 1 and always draws.
            IconKt.b(ShareKt.a(), ShareKt.a().a, null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
