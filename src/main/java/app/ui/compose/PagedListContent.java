/*
 * Composable content for a lazy list of paged items. It remembers a ScreenActionLambda built from
 * the paging items and the context, then passes it as the list-building function to LazyDslKt.a,
 * together with padding of 8 on all four sides.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import app.action.ScreenActionLambda;
import app.functions.Function2;
import app.functions.OneArgFunction;
import app.util3.Unit;

public final class PagedListContent implements Function2 {
    /**
     * The paged data source; it is captured by the list-building function and is also a cache key
     * for it.
     */
    public final LazyPagingItems pagingItems;
    public final Context context;

    public PagedListContent(LazyPagingItems lazyPagingItems, Context context) {
        this.pagingItems = lazyPagingItems;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the change flags equal 2 and composer.s() returns true, the
        // branch calls composer.u() instead of building the list.
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            float padding = 8;
            // The same value of 8 is used for each of the four sides.
            PaddingValuesImpl contentPadding = new PaddingValuesImpl(padding, padding, padding, padding);
            composer.e(-1236591174);
            LazyPagingItems lazyPagingItems = this.pagingItems;
            Context context = this.context;
            // Both inputs are compared with the non-short-circuit |, so each comparison always
            // runs, and a change in either one builds a new ScreenActionLambda.
            boolean changed = composer.k(lazyPagingItems) | composer.k(context);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new ScreenActionLambda(lazyPagingItems, context, 1);
                composer.C(remembered);
            }
            composer.G();
            // The remembered object is cast to OneArgFunction, so ScreenActionLambda has to
            // implement that interface for this call to work.
            LazyDslKt.a(null, null, contentPadding, false, null, null, null, false, (OneArgFunction) remembered, composer, 384, 251);
        }
        return Unit.INSTANCE;
    }
}
