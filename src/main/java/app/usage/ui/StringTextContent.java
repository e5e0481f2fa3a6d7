package app.usage.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.R;

/**
 * Singleton that renders one string resource with FontWeight.i. Work is skipped when nothing
 * changed and skipping is allowed.
 */
public final class StringTextContent implements u7.e {
    public static final StringTextContent instance = new StringTextContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.b(StringResources_androidKt.a(R.string.web_dialog_get_access_token_permissions, composer), null, 0L, 0L, null, FontWeight.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return g7.p_2.a;
    }
}
