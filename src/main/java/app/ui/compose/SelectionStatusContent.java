/*
 * Composable content that branches on a Boolean state. When the state is true, it shows the
 * AppNameScreens query field at full width, wired to the two callbacks. When it is false, it shows
 * a status text that depends on how many items are in the list. Each branch, and each text case,
 * sits in its own replaceable group with a distinct key.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.compose.JavaComposeBridge;

public final class SelectionStatusContent implements Function2 {
    /**
     * Passed on unchanged as the first callback of the query field.
     */
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Observed snapshot list; only its size and emptiness are read here, so adding or removing
     * items recomposes the status text.
     */
    public final SnapshotStateList selectedItems;
    /**
     * Its Boolean value picks the branch: true shows the query field, and false shows the status
     * text.
     */
    public final MutableState loadingState;

    public SelectionStatusContent(Function0 valueProvider, Function1 oneArgFunction, SnapshotStateList snapshotStateList, MutableState mutableState) {
        this.onDismiss = valueProvider;
        this.onSelect = oneArgFunction;
        this.selectedItems = snapshotStateList;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            composer.startReplaceableGroup(-2119842776);
            // fillMaxWidth with a fraction of 1.0 makes the field take all of the available width.
            AppNameScreens.INSTANCE.AppNameQueryField(this.onDismiss, this.onSelect, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), composer, 384);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-2119555592);
            SnapshotStateList snapshotStateList = this.selectedItems;
            // An empty list shows a text loaded from a string resource rather than a count.
            if (snapshotStateList.isEmpty()) {
                composer.startReplaceableGroup(-2119507945);
                JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951829, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-2119394826);
                // The text is built from the list size, so three items give "3 selected"; this
                // string does not come from resources.
                JavaComposeBridge.text(snapshotStateList.size() + " selected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
