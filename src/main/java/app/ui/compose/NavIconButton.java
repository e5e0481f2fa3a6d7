package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.paging.compose.LazyPagingItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Inputs are captured at construction. invoke reads them only to build the click action and the
 * modifier.
 */
public final class NavIconButton implements Function2 {
    public final MutableState selectedState;
    public final LazyPagingItems pagingItems;
    public final MutableState expandedState;
    public final long colorValue;
    public final Function0 onRetry;
    public final Function0 onClick;
    public final MutableState pendingState;
    public final LazyItemScope itemScope;
    public final Context context;

    public NavIconButton(Function0 onClick, long colorValue, Function0 onRetry, Context context, LazyItemScope itemScope, LazyPagingItems pagingItems, MutableState expandedState, MutableState selectedState, MutableState pendingState) {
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
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier carries colorValue through a BadgeContentLambda built with 0 as its
            // first argument, and it is rebuilt on every pass that is not skipped.
            Modifier modifier = ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), new BadgeContentLambda(0, this.colorValue));
            Function0 clickCallback = this.onClick;
            composer.startReplaceableGroup(-1406559317);
            // Only onClick is compared. A new context, pagingItems, onRetry or state object does
            // not replace an already stored ClickAction, which keeps the values captured when it
            // was built.
            boolean changed = composer.changed(clickCallback);
            Object remembered = composer.rememberedValue();
            // A ClickAction is built when onClick changed or when composer.f() returned
            // Composer.Companion.a. It is stored with composer.C before use.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                Context ctx = this.context;
                LazyItemScope itemScope = this.itemScope;
                Function0 clickHandler = this.onClick;
                LazyPagingItems pagingItems = this.pagingItems;
                MutableState expandedState = this.expandedState;
                Function0 retryHandler = this.onRetry;
                MutableState selectedState = this.selectedState;
                MutableState pendingState = this.pendingState;

                remembered = new ClickAction(retryHandler, ctx, itemScope, clickHandler, pagingItems, expandedState, selectedState, pendingState);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceableGroup();

            IconButtonKt.IconButton(clickAction, modifier, false, null, null, null, ComposableLambdaCache.lambda13, composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
