/*
 * Shared instance used as a Function2 content block. It resolves
 * web_dialog_get_access_token_permissions through the composer and hands it to
 * JavaComposeBridge.text. Only the text and the font weight are supplied; every other style
 * argument is left null or 0. For example, changed 6 with skipping allowed skips, while changed 0
 * always draws.
 */
package app.usage.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.R;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Singleton that renders one string resource with FontWeight.Companion.getBold(). Work is skipped when nothing
 * changed and skipping is allowed.
 */
public final class StringTextContent implements Function2 {
    public static final StringTextContent instance = new StringTextContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.web_dialog_get_access_token_permissions, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
