package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import app.action.ScreenActionLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PagedListContent implements Function2 {
    public final LazyPagingItems pagingItems;
    public final Context context;

    public PagedListContent(LazyPagingItems lazyPagingItems, Context context) {
        this.pagingItems = lazyPagingItems;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the flags equal 2 and s() returns true, only u() runs and no
        // list is emitted.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Uses the same padding of 8 on all four sides of the list content.
            float padding = 8;
            PaddingValues contentPadding = ComposeBridges.paddingValues(padding, padding, padding, padding);
            composer.startReplaceableGroup(-1236591174);
            LazyPagingItems lazyPagingItems = this.pagingItems;
            Context context = this.context;
            // The paging items and the context are both compared. A change in either builds a new
            // ScreenActionLambda; otherwise the stored one is reused.
            boolean changed = composer.changedInstance(lazyPagingItems) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ScreenActionLambda(lazyPagingItems, context, 1);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            LazyDslKt.LazyColumn(null, null, contentPadding, false, null, null, null, false, null, (Function1) remembered, composer, 384, 507);
        }
        return Unit.INSTANCE;
    }
}
