/*
 * Wraps an upstream L7.i. When its c method is called, it hands upstream a collector built from
 * this object's stored values around the caller's L7.j. One constructor sets kind 0 and pairs a
 * SourceFlow with an app-info loader, a saver and a DelegatingFunction. The other sets kind 1 and
 * pairs an L7.l0_2 with a string key and a u7.e.
 */
package app.ui.compose2;

import app.install.referrer.PurchaseConsumer;
import app.lock.model.ProductType;
import app.service.tasks.AppInfoLoader;
import app.service.tasks.AppInfoSaver;
import app.source.SourceFlow;
import app.ui.DelegatingFunction;
import app.ui.compose.UsageActionHandler;

public final class TransformingFlow implements L7.i {
    public final L7.i upstream;
    public final Object mode; // ProductType or AppInfoLoader
    public final Object key; // String or DelegatingFunction
    public final u7.e transform;
    /**
     * Final and set only by the two constructors, so it is always 0 or 1 and tells c how to read
     * mode and key.
     */
    public final int kind;

    public TransformingFlow(SourceFlow flow, AppInfoLoader blacklistLoader, AppInfoSaver defaultBlacklistLoader, DelegatingFunction blacklistCollector) {
        kind = 0;
        this.upstream = flow;
        // Kind 0 stores the loader in mode, the saver in transform and the DelegatingFunction in
        // key.
        this.mode = blacklistLoader;
        this.transform = defaultBlacklistLoader;
        this.key = blacklistCollector;
    }

    public TransformingFlow(L7.l0_2 pagingFlow, String str, u7.e function2) {
        kind = 1;
        // Kind 1 always uses ProductType.INAPP as mode.
        ProductType productType = ProductType.INAPP;
        this.upstream = pagingFlow;
        this.mode = productType;
        this.key = str;
        this.transform = function2;
    }

    // Collects the upstream flow through the collector matching this flow's kind.
    @Override
    public final Object c(L7.j flowCollector, k7.e continuation) {
        switch (kind) {
            case 0:
                // The handler gets this whole object, the caller's collector and 9, and upstream
                // is collected into it with the same continuation.
                UsageActionHandler usageActionHandler = new UsageActionHandler(
                        this, flowCollector, 9
                );
                Object collect = upstream.c(usageActionHandler, continuation);
                Object obj = l7.a_2.COROUTINE_SUSPENDED;
                // The COROUTINE_SUSPENDED marker is passed up unchanged so the caller can suspend;
                // any other result is replaced by g7.p_2.a.
                if (collect == obj) {
                    return collect;
                }
                return g7.p_2.a;
            // Handles kind 1; the casts hold because only that constructor stores a String key and
            // a ProductType mode.
            default:
                String str = (String) key;
                u7.e function2 = transform;
                ProductType productType = (ProductType) mode;
                // The consumer gets the caller's collector along with INAPP, the key and the
                // transform.
                PurchaseConsumer purchaseConsumer = new PurchaseConsumer(
                        flowCollector, productType, str, function2
                );
                Object collect2 = upstream.c(purchaseConsumer, continuation);
                Object obj2 = l7.a_2.COROUTINE_SUSPENDED;
                if (collect2 == obj2) {
                    return collect2;
                }
                return g7.p_2.a;
        }
    }
}
