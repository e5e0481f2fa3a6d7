/*
 * Two composable bodies share this class, and the type field set by the constructor picks which
 * one runs. Type 0 builds an icon button whose click action is a cached PermissionOverlayAction
 * and whose content is ExpandCollapseIcon. Type 1 builds a dropdown whose content is a
 * RangeDropdownMenu. The five Object fields hold different kinds of value per type, and invoke
 * casts them back by that same type.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.action.PermissionOverlayAction;
import app.functions.Function2;
import app.functions.OneArgFunction;
import app.functions.ValueProvider;
import app.lock.model.AccountStatus;
import app.model.YearMonthList;
import app.settings.ui.RangeDropdownMenu;
import app.util3.Unit;

public final class ActionButtonContent2 implements Function2 {
    /**
     * Set to 0 or 1 by the constructor and never changed afterwards; any value other than 0 takes
     * the dropdown branch.
     */
    public final int type;
    public final boolean enabled;
    /**
     * Holds a Context for type 0 and an AccountStatus for type 1; the onClick, pageKey, titleState
     * and valueState fields likewise change meaning with the constructor used.
     */
    public final Object context;
    public final Object onClick;
    public final Object pageKey;
    public final Object titleState;
    public final Object valueState;

    /**
     * Type 0 constructor; the Long key and the enabled flag also decide when the cached click
     * action is rebuilt.
     */
    public ActionButtonContent2(Context context, MutableState mutableState, MutableState mutableState2, Long key, ValueProvider valueProvider, boolean isEnabled) {
        this.type = 0;
        this.pageKey = key;
        this.enabled = isEnabled;
        this.context = context;
        this.onClick = valueProvider;
        this.titleState = mutableState;
        this.valueState = mutableState2;
    }

    /**
     * Type 1 constructor; pageKey holds a OneArgFunction here, and it goes both to the dropdown
     * call and to RangeDropdownMenu.
     */
    public ActionButtonContent2(boolean isEnabled, OneArgFunction oneArgFunction, AccountStatus accountStatus, YearMonthList yearMonthList, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3) {
        this.type = 1;
        this.enabled = isEnabled;
        this.pageKey = oneArgFunction;
        this.context = accountStatus;
        this.onClick = yearMonthList;
        this.titleState = oneArgFunction2;
        this.valueState = oneArgFunction3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) p1;
                // When the low two bits of the change flags equal 2 and composer.s() also returns
                // true, the branch calls composer.u() instead of building the button.
                if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    composer.e(1624507206);
                    // Only the key and the enabled flag are compared, so a change to the Context,
                    // either state or the provider alone keeps the earlier action object; the
                    // non-short-circuit | makes both comparisons run every time.
                    boolean changed = composer.I((Long) this.pageKey) | composer.c(this.enabled);
                    Object remembered = composer.f();
                    if (changed || remembered == Composer.Companion.a) {
                        final ValueProvider valueProvider = (ValueProvider) this.onClick;
                        final boolean isEnabled = this.enabled;
                        final Context context = (Context) this.context;
                        final Long key = (Long) this.pageKey;
                        final MutableState mutableState = (MutableState) this.titleState;
                        final MutableState mutableState2 = (MutableState) this.valueState;
                        // The new action captures the current field values and is stored with
                        // composer.C for later passes.
                        remembered = new PermissionOverlayAction(context, mutableState, mutableState2, key, valueProvider, isEnabled);
                        composer.C(remembered);
                    }
                    composer.G();
                    // The cached object becomes the button's click handler, and ExpandCollapseIcon
                    // gets the same enabled flag to draw the button content.
                    IconButtonKt.a((ValueProvider) remembered, null, false, null, null, ComposableLambdaKt.b(composer, -1875780635, new ExpandCollapseIcon(this.enabled)), composer, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    // The enabled flag and the pageKey function go to the dropdown itself, and all
                    // six stored values go to RangeDropdownMenu to build its content.
                    ExposedDropdownMenu_androidKt.a(this.enabled, (OneArgFunction) this.pageKey, null, ComposableLambdaKt.b(composer2, -230795931, new RangeDropdownMenu(this.enabled, (OneArgFunction) this.pageKey, (AccountStatus) this.context, (YearMonthList) this.onClick, (OneArgFunction) this.titleState, (OneArgFunction) this.valueState)), composer2, 3072, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
