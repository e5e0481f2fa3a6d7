/*
 * Composable lambda that shows a muted notification's text in the labelMediumMedium style, on one
 * line or on unlimited lines depending on a Boolean State. That State comes from SnapshotStateKt.e
 * over an ActionHandler built from states and the notification id, and it is cached in the
 * composer together with a Modifier from AnimationModifierKt.a.
 */
package app.sellarel.ui;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import app.compose.ComposeUtils;
import app.model.BreakProfile;
import app.model.MutedNotificationKey;
import app.action.ActionHandler;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileTitleContent implements Function2 {

    /**
     * Declared as BreakProfile, but the constructor only stores a MutedNotificationKey, so the
     * cast in invoke always succeeds.
     */
    public final BreakProfile item;
    /**
     * Passed to ActionHandler together with the id and 21 whenever the State is rebuilt.
     */
    public final SnapshotStateMap states;

    public ProfileTitleContent(SnapshotStateMap snapshotStateMap, MutedNotificationKey mutedNotificationKey) {
        this.item = mutedNotificationKey;
        this.states = snapshotStateMap;
    }

    @Override
    public final Object invoke(Object c, Object n) {
        Composer c2 = (Composer) c;
        if ((((Number) n).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            final MutedNotificationKey mutedNotificationKey = (MutedNotificationKey) item;
            final Long sellaRelId = mutedNotificationKey.mutedNotification.id;
            c2.e(666804902);
            boolean rems = c2.I(sellaRelId);
            Object f = c2.f();
            Object empty = Composer.Companion.a;
            // The derived State is rebuilt when rems is true or the slot holds
            // Composer.Companion.a. This keeps it reading states for the current sellaRelId
            // rather than a previous one.
            if (rems || f == empty) {
                f = SnapshotStateKt.e(new ActionHandler(states, sellaRelId, 21));
                c2.C(f);
            }
            final State isExpanded = (State) f;
            // Unlike the State, this Modifier is rebuilt only when the slot value equals empty,
            // not when sellaRelId changes.
            Object modifier = ComposeUtils.rememberKey(666814751, c2);
            if (modifier == empty) {
                modifier = AnimationModifierKt.a(Modifier.Companion.a);
                c2.C(modifier);
            }
            Modifier modifier1 = (Modifier) modifier;
            c2.G();
            final String str = mutedNotificationKey.mutedNotification.text;
            boolean booleanValue = ((Boolean) isExpanded.getValue()).booleanValue();
            int maxLines;
            // Example: a true State gives Integer.MAX_VALUE lines, a false one gives 1.
            maxLines = booleanValue ? Integer.MAX_VALUE : 1;
            booleanValue = ((Boolean) isExpanded.getValue()).booleanValue();
            // value is 1 when expanded and 2 otherwise, and is passed to TextKt.b ahead of
            // maxLines.
            int value = booleanValue ? 1 : 2;
            TextKt.b(str, modifier1, 0L, 0L, null, null, null, 0L, null, null, 0L, value, false, maxLines, 0, null, AppTypography.labelMediumMedium, c2, 48, 1572864, 55292);
        }
        return Unit.INSTANCE;
    }
}
