/*
 * Composable content that draws the application statistics title as bold text from the
 * title_application_statistics string resource; the single static instance carries no state.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.JavaComposeBridge;
import app.R;

public final class TitleTextContent3 implements kotlin.jvm.functions.Function2 {
    public static final TitleTextContent3 instance = new TitleTextContent3();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The string is looked up through the composer on each composition, so a configuration
            // change such as a new locale shows the matching text.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.title_application_statistics, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
