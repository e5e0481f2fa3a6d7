/*
 * Supplies a composed modifier for a lazy list item that takes a fraction of the row, so that one
 * period's worth of items fills it. The Period decides how many items share the row. The
 * LazyItemScope turns 1/count into the modifier, which is remembered in the composer until the
 * period changes.
 */
package app.usage.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.model.Period;

public final class ComposedSizeModifier implements u7.f {
    /**
     * 0 runs the first branch of d and any other value runs the second. The two branches differ
     * only in the composer group keys they pass.
     */
    public final int kind;
    public final Period period;
    public final LazyItemScope scope;

    public ComposedSizeModifier(Period period, LazyItemScope lazyItemScope, int i) {
        this.kind = i;
        this.period = period;
        this.scope = lazyItemScope;
    }

    /**
     * The three arguments arrive as the modifier being composed, the Composer and the change
     * flags, as the casts below show, and the returned Modifier replaces the receiver.
     */
    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                org.apache.commons.collections.a_2.f((Number) obj3, modifier, "$this$composed", composer, -900237711);
                composer.e(-2003161390);
                LazyItemScope lazyItemScope = this.scope;
                Period period = this.period;
                // The value is recomputed only when the composer reports that the period changed
                // or when the slot still holds the empty marker. The division below therefore runs
                // on first composition and after a period switch.
                boolean changed = composer.I(period);
                Object cached = composer.f();
                if (changed || cached == Composer.Companion.a) {
                    // Ordinal 0 gives seven items and ordinal 1 gives five, so the fraction is 1/7
                    // (about 0.143) or 1/5 = 0.2. Any other ordinal throws before anything is
                    // cached.
                    int ordinal = period.ordinal();
                    float itemCount;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new I7.x_2(0);
                        }
                        itemCount = 5.0f;
                    } else {
                        itemCount = 7.0f;
                    }
                    // Each item takes an equal share of the row
                    cached = lazyItemScope.c(modifier, 1 / itemCount);
                    // Stores the new modifier in the slot read by f() above, so later
                    // recompositions with the same period reuse it.
                    composer.C(cached);
                }
                Modifier modifier2 = (Modifier) cached;
                composer.G();
                composer.G();
                return modifier2;
            }
            // Same calculation as case 0 with other group keys, so a change to the item counts has
            // to be made in both branches.
            default: {
                Modifier modifier3 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                org.apache.commons.collections.a_2.f((Number) obj3, modifier3, "$this$composed", composer2, 598795090);
                composer2.e(-2002238830);
                LazyItemScope lazyItemScope2 = this.scope;
                Period period2 = this.period;
                boolean changed2 = composer2.I(period2);
                Object cached2 = composer2.f();
                if (changed2 || cached2 == Composer.Companion.a) {
                    int ordinal2 = period2.ordinal();
                    float itemCount2;
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            throw new I7.x_2(0);
                        }
                        itemCount2 = 5.0f;
                    } else {
                        itemCount2 = 7.0f;
                    }
                    cached2 = lazyItemScope2.c(modifier3, 1 / itemCount2);
                    composer2.C(cached2);
                }
                Modifier modifier4 = (Modifier) cached2;
                composer2.G();
                composer2.G();
                return modifier4;
            }
        }
    }
}
