package app.action;

import app.lock.model.AccountStatus;
import app.lock.model.ExportType;
import app.model.ScheduledLock;
import app.theme.AppTypography;
import app.ui.CaseDispatcher;
import app.ui.compose2.TextLambdaHolder;
import app.viewmodel.LockAction;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

/**
 * The type of textValue depends on variant: 0 Context, 1 AccountStatus, 2 ExportType, 3
 * ScheduledLock or null, 4 ComponentActivity, 5 LockAction, any other a List. A mismatch throws
 * ClassCastException in invoke.
 */
public final class TextContentLambda implements u7.e {
    public final int variant;
    public final Object textValue;

    public TextContentLambda(Object obj, int i) {
        this.variant = i;
        this.textValue = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by variants 1 and 5, and each assigns it on every path that renders.
        String label;
        // In every variant, low flag bits equal to 2 together with composer.s() run only
        // composer.u() and emit nothing.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    composer2.e(776588104);
                    Context context = (Context) this.textValue;
                    boolean contextChanged = composer2.k(context);
                    Object remembered = composer2.f();
                    Object empty = Composer.Companion.a;
                    // The action is rebuilt only when the context changes or nothing is stored
                    // yet. Otherwise the earlier ContextAction is reused.
                    if (contextChanged || remembered == empty) {
                        remembered = new ContextAction(context, 0);
                        composer2.C(remembered);
                    }
                    u7.a_2 valueProvider = (u7.a_2) remembered;
                    composer2.G();
                    ButtonKt.c(valueProvider, null, false, null, null, null, null, null, null, ButtonLambdaHolder.nextButtonLambda, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.u();
                    break;
                }
            case 1:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.s()) {
                    // Each of the five AccountStatus ordinals, 0 to 4, maps to its own string
                    // resource. The resource ids are not in ordinal order, so match them by
                    // branch.
                    int ordinal = ((AccountStatus) this.textValue).ordinal();
                    if (ordinal == 0) {
                        label = org.apache.commons.collections.a_2.c(composer3, -1305607505, 2131951816, composer3);
                    } else if (ordinal == 1) {
                        label = org.apache.commons.collections.a_2.c(composer3, -1305380399, 2131951818, composer3);
                    } else if (ordinal == 2) {
                        label = org.apache.commons.collections.a_2.c(composer3, -1305154192, 2131951817, composer3);
                    } else if (ordinal == 3) {
                        label = org.apache.commons.collections.a_2.c(composer3, -1304924978, 2131951815, composer3);
                    } else if (ordinal != 4) {
                        // An ordinal past 4 runs composer.e and composer.G and then throws I7.x_2
                        // before any text is emitted. A new AccountStatus constant needs its own
                        // branch.
                        composer3.e(-1981780925);
                        composer3.G();
                        throw new I7.x_2(0);
                    } else {
                        label = org.apache.commons.collections.a_2.c(composer3, -1304702026, 2131951814, composer3);
                    }
                    TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.u();
                    break;
                }
            case 2:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.s()) {
                    // Shows the constant's name() as written, so renaming an ExportType constant
                    // changes the text on screen.
                    TextKt.b(((ExportType) this.textValue).name(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.u();
                    break;
                }
            case 3:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.s()) {
                    // A null ScheduledLock selects the second string and any non-null value
                    // selects the first. The object's contents are never read.
                    TextKt.b(((ScheduledLock) this.textValue) != null ? org.apache.commons.collections.a_2.c(composer5, -102453236, 2131952154, composer5) : org.apache.commons.collections.a_2.c(composer5, -102338040, 2131952155, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.titleLarge, composer5, 0, 1572864, 65534);
                    break;
                } else {
                    composer5.u();
                    break;
                }
            case 4:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.s()) {
                    composer6.e(-1356601655);
                    ComponentActivity componentActivity = (ComponentActivity) this.textValue;
                    boolean activityChanged = composer6.k(componentActivity);
                    Object remembered2 = composer6.f();
                    Object empty2 = Composer.Companion.a;
                    // Only a change of activity replaces the stored CaseDispatcher.
                    if (activityChanged || remembered2 == empty2) {
                        remembered2 = new CaseDispatcher(componentActivity, 11);
                        composer6.C(remembered2);
                    }
                    u7.a_2 valueProvider2 = (u7.a_2) remembered2;
                    composer6.G();
                    PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
                    ButtonKt.c(valueProvider2, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer6.v(TextKt.a)).b(), composer6, 13), null, null, null, null, TextLambdaHolder.buttonLabelLambda, composer6, 805306368, 494);
                    break;
                } else {
                    composer6.u();
                    break;
                }
            case 5:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.s()) {
                    int ordinal2 = ((LockAction) this.textValue).ordinal();
                    if (ordinal2 == 0) {
                        label = org.apache.commons.collections.a_2.c(composer7, -1627858619, 2131951887, composer7);
                    } else {
                        // Only LockAction ordinals 0 and 1 render. Any other ordinal throws I7.x_2
                        // after the composer.e and composer.G pair.
                        if (ordinal2 != 1) {
                            composer7.e(1471506068);
                            composer7.G();
                            throw new I7.x_2(0);
                        }
                        label = org.apache.commons.collections.a_2.c(composer7, -1627566909, 2131951888, composer7);
                    }
                    TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.labelMediumMedium, composer7, 0, 1572864, 65534);
                    break;
                } else {
                    composer7.u();
                    break;
                }
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.s()) {
                    String joined = h7.o_2.d0((Iterable) (List) this.textValue, null, null, null, null, 63);
                    // A zero-length result becomes null and then "-", so an empty list never shows
                    // as blank text.
                    if (joined.length() <= 0) {
                        joined = null;
                    }
                    if (joined == null) {
                        joined = "-";
                    }
                    TextKt.b(joined, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.bodyMedium, composer8, 0, 1572864, 65534);
                    break;
                } else {
                    composer8.u();
                    break;
                }
        }
        return g7.p_2.a;
    }
}
