/*
 * Composable button content that wraps the title and onClick in a ScreenActionRunner and passes
 * it, with ActionButtonLabels.plainActionLabel, to ButtonKt.c. It follows the same flow as the
 * activity button but reads no activity, so the cached action depends only on the title and
 * onClick.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import app.mission.ui.ScreenActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlainButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;

    public PlainButtonContent(String str, Function0 valueProvider) {
        this.title = str;
        this.onClick = valueProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the flags equal 2 and composer.s() returns true, only
        // composer.u() runs and no button is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            String str = this.title;
            Function0 valueProvider = this.onClick;
            composer.e(-938184538);
            boolean zI = composer.I(str) | composer.I(valueProvider);
            Object objF = composer.f();
            // A new runner is built when the title or onClick reported a change, or when the
            // stored value is Composer.Companion.a. Otherwise the earlier runner is reused.
            if (zI || objF == Composer.Companion.a) {
                objF = new ScreenActionRunner(str, valueProvider, 3);
                composer.C(objF);
            }
            Function0 valueProvider2 = (Function0) objF;
            composer.G();
            PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
            long jE = ButtonDefaults.e(0L, Color.b, composer, 13);
            ButtonKt.c(valueProvider2, null, false, null, jE, null, null, null, null, ActionButtonLabels.plainActionLabel, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
