/*
 * Supplies the content for an icon button inside a lazy paging list. invoke builds a modifier from
 * BadgeContentLambda and the colour value, then obtains a ClickAction from the composer. It passes
 * both, with the shared ComposableLambdaCache.lambda13 content, to IconButtonKt.a. The constructor
 * only stores its nine arguments; every one except colorValue is handed to the ClickAction.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

public final class NavIconButton implements u7.e {
    public final MutableState selectedState;
    public final LazyPagingItems pagingItems;
    public final MutableState expandedState;
    public final long colorValue;
    public final u7.a_2 onRetry;
    public final u7.a_2 onClick;
    public final MutableState pendingState;
    public final LazyItemScope itemScope;
    public final Context context;

    public NavIconButton(u7.a_2 onClick, long colorValue, u7.a_2 onRetry, Context context, LazyItemScope itemScope, LazyPagingItems pagingItems, MutableState expandedState, MutableState selectedState, MutableState pendingState) {
        this.onClick = onClick;
        this.colorValue = colorValue;
        this.onRetry = onRetry;
        this.context = context;
        this.itemScope = itemScope;
        this.pagingItems = pagingItems;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg are 2 and composer.s() is true, only composer.u()
        // runs and no modifier or handler is made.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // The modifier is built anew on every call that does not skip; it sits outside the
            // handler check below.
            Modifier modifier = ComposedModifierKt.a(Modifier.Companion.a, new BadgeContentLambda(0, this.colorValue));
            u7.a_2 clickCallback = this.onClick;
            composer.e(-1406559317);
            // Only onClick is passed to I(). A new ClickAction is built only when that check
            // returns true or f() returned Composer.Companion.a. New context, paging items, retry
            // callback or states therefore do not by themselves cause a rebuild.
            boolean changed = composer.I(clickCallback);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                Context ctx = this.context;
                LazyItemScope itemScope = this.itemScope;
                u7.a_2 clickHandler = this.onClick;
                LazyPagingItems pagingItems = this.pagingItems;
                MutableState expandedState = this.expandedState;
                u7.a_2 retryHandler = this.onRetry;
                MutableState selectedState = this.selectedState;
                MutableState pendingState = this.pendingState;

                remembered = new ClickAction(retryHandler, ctx, itemScope, clickHandler, pagingItems, expandedState, selectedState, pendingState);
                composer.C(remembered);
            }
            u7.a_2 clickAction = (u7.a_2) remembered;
            composer.G();

            // The built modifier and the handler from f() or the new ClickAction go in, while
            // lambda13 supplies the icon content.
            IconButtonKt.a(clickAction, modifier, false, null, null, ComposableLambdaCache.lambda13, composer, 196608, 28);
        }
        return g7.p_2.a;
    }
}
