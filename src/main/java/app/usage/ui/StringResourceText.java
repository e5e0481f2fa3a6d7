/*
 * Composable text content in four variants, each a shared static instance. Each variant renders a
 * string resource through JavaComposeBridge.text, or skips when nothing changed. The variant picks
 * the resource: 1 gives taskbar_official, 2 gives images_help, and 3 or any other value gives
 * install_apk_notice_text2. Variant 0 emits nothing in either branch.
 */
package app.usage.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.R;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringResourceText implements Function2 {
    public static final StringResourceText captionContent = new StringResourceText(2);
    public static final StringResourceText footerContent = new StringResourceText(3);
    public static final StringResourceText labelContent = new StringResourceText(1);
    public static final StringResourceText placeholderContent = new StringResourceText(0);
    /**
     * Fixed at construction. Values outside 0 to 2 fall to the default branch.
     */
    public final int variant;

    public StringResourceText(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // The skip test of the other branches, written the other way round: draw unless
                // the low two bits are 2 and skipping is allowed. Changed 2 with skipping on
                // skips; with skipping off it draws.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The string is resolved through the composer on each run. Only the text is
                    // supplied, and the other style arguments are left null or 0.
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.taskbar_official, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.images_help, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles footerContent, with variant 3, and any variant not listed above.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.install_apk_notice_text2, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
