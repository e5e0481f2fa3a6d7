/*
 * Supplies text content chosen by variant, with textValue cast to a type that depends on the
 * variant. It is a Context for 0, AccountStatus for 1, ExportType for 2, ScheduledLock for 3,
 * LockAction for 5, and a List for any other value. Variant 0 draws a TextButton with a remembered
 * ContextAction. The rest draw one text through JavaComposeBridge.text, picking a string resource
 * per enum ordinal or null check, or joining the list.
 */
package app.action;

import app.lock.model.AccountStatus;
import app.lock.model.ExportType;
import app.model.ScheduledLock;
import app.theme.AppTypography;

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

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Its type must match the variant, or invoke fails with ClassCastException. Variant 4 has no
     * case of its own and takes the list branch.
     */
    public final Object textValue;

    public TextContentLambda(Object obj, int i) {
        this.variant = i;
        this.textValue = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String label;
        // In every variant, low flag bits equal to 2 together with composer.getSkipping() run only
        // composer.skipToGroupEnd() and emit nothing.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceableGroup(776588104);
                    Context context = (Context) this.textValue;
                    // Compares the context by identity: a different Context object, or an empty
                    // slot on first composition, rebuilds the ContextAction. Otherwise the stored
                    // one is reused.
                    boolean contextChanged = composer2.changedInstance(context);
                    Object remembered = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (contextChanged || remembered == empty) {
                        // ContextAction receives variant index 0, matching this branch.
                        remembered = new ContextAction(context, 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 valueProvider = (kotlin.jvm.functions.Function0) remembered;
                    composer2.endReplaceableGroup();
                    // The label comes from ButtonLambdaHolder.nextButtonLambda, which wraps
                    // ButtonLabelContent.dismissButtonText.
                    ButtonKt.TextButton(valueProvider, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ButtonLambdaHolder.nextButtonLambda, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Ordinals 0 to 4 each map to their own string resource. Each branch passes
                    // its own key to groupString, so the composer keeps a distinct group per
                    // status; for example, ordinal 2 takes the third branch.
                    int ordinal = ((AccountStatus) this.textValue).ordinal();
                    if (ordinal == 0) {
                        label = app.compose.JavaComposeBridge.groupString(composer3, -1305607505, 2131951816, composer3);
                    } else if (ordinal == 1) {
                        label = app.compose.JavaComposeBridge.groupString(composer3, -1305380399, 2131951818, composer3);
                    } else if (ordinal == 2) {
                        label = app.compose.JavaComposeBridge.groupString(composer3, -1305154192, 2131951817, composer3);
                    } else if (ordinal == 3) {
                        label = app.compose.JavaComposeBridge.groupString(composer3, -1304924978, 2131951815, composer3);
                    } else if (ordinal != 4) {
                        // An ordinal past 4 runs startReplaceableGroup and endReplaceableGroup and then throws NoWhenBranchMatchedException
                        // before any text is emitted. A new AccountStatus constant needs its own
                        // branch.
                        composer3.startReplaceableGroup(-1981780925);
                        composer3.endReplaceableGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    } else {
                        label = app.compose.JavaComposeBridge.groupString(composer3, -1304702026, 2131951814, composer3);
                    }
                    app.compose.JavaComposeBridge.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Shows the enum constant's declared name as is, with no resource lookup, so
                    // renaming a constant changes the visible text.
                    app.compose.JavaComposeBridge.text(((ExportType) this.textValue).name(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // A non-null ScheduledLock picks the first string and null picks the second,
                    // each under its own key. The text uses AppTypography's titleLarge style.
                    app.compose.JavaComposeBridge.text(((ScheduledLock) this.textValue) != null ? app.compose.JavaComposeBridge.groupString(composer5, -102453236, 2131952154, composer5) : app.compose.JavaComposeBridge.groupString(composer5, -102338040, 2131952155, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), composer5, 0, 1572864, 65534);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    int ordinal2 = ((LockAction) this.textValue).ordinal();
                    if (ordinal2 == 0) {
                        label = app.compose.JavaComposeBridge.groupString(composer7, -1627858619, 2131951887, composer7);
                    } else {
                        // Only LockAction ordinals 0 and 1 render. Any other ordinal throws NoWhenBranchMatchedException
                        // after the startReplaceableGroup and endReplaceableGroup pair.
                        if (ordinal2 != 1) {
                            composer7.startReplaceableGroup(1471506068);
                            composer7.endReplaceableGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        label = app.compose.JavaComposeBridge.groupString(composer7, -1627566909, 2131951888, composer7);
                    }
                    // Both LockAction strings are drawn in AppTypography's labelMediumMedium
                    // style.
                    app.compose.JavaComposeBridge.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer7, 0, 1572864, 65534);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // Joins every element with ", " and no prefix or suffix; a limit of -1 means
                    // no truncation. For example, ["a", "b"] gives "a, b".
                    String joined = kotlin.collections.CollectionsKt.joinToString((Iterable) (List) this.textValue, ", ", "", "", -1, "...", null);
                    // An empty result becomes null and then "-" below. This happens for an empty
                    // list or a list holding one empty string, so [] shows "-".
                    if (joined.length() <= 0) {
                        joined = null;
                    }
                    if (joined == null) {
                        joined = "-";
                    }
                    // The joined text uses AppTypography's bodyMedium style.
                    app.compose.JavaComposeBridge.text(joined, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getBodyMedium(), composer8, 0, 1572864, 65534);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
