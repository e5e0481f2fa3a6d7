package app.ui.compose2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import app.install.referrer.PurchaseConsumer;
import app.lock.model.ProductType;
import app.service.tasks.AppInfoLoader;
import app.service.tasks.AppInfoSaver;
import app.source.SourceFlow;
import app.ui.DelegatingFunction;
import app.ui.compose.UsageActionHandler;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    /**
     * Which field holds which type depends on kind. Kind 1 always has a ProductType here and a
     * String in key, so the casts in collect hold.
     */
    public final Object mode; // ProductType or AppInfoLoader
    public final Object key; // String or DelegatingFunction
    public final Function2 transform;
    public final int kind;

    public TransformingFlow(SourceFlow flow, AppInfoLoader blacklistLoader, AppInfoSaver defaultBlacklistLoader, DelegatingFunction blacklistCollector) {
        kind = 0;
        this.upstream = flow;
        this.mode = blacklistLoader;
        this.transform = defaultBlacklistLoader;
        this.key = blacklistCollector;
    }

    public TransformingFlow(SharedFlow pagingFlow, String str, Function2 function2) {
        kind = 1;
        // Every kind 1 flow uses ProductType.INAPP, whatever the caller passes.
        ProductType productType = ProductType.INAPP;
        this.upstream = pagingFlow;
        this.mode = productType;
        this.key = str;
        this.transform = function2;
    }

    // Collects the upstream flow through the collector matching this flow's kind.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                UsageActionHandler usageActionHandler = new UsageActionHandler(
                        this, flowCollector, 9
                );
                Object collect = upstream.collect(usageActionHandler, continuation);
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the upstream collect suspended, the marker is returned so the caller suspends
                // too. Otherwise collection has finished.
                if (collect == obj) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                // These casts rely on the kind 1 constructor, which is the only one reaching this
                // branch.
                String str = (String) key;
                Function2 function2 = transform;
                ProductType productType = (ProductType) mode;
                PurchaseConsumer purchaseConsumer = new PurchaseConsumer(
                        flowCollector, productType, str, function2
                );
                Object collect2 = upstream.collect(purchaseConsumer, continuation);
                Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 == obj2) {
                    return collect2;
                }
                return Unit.INSTANCE;
        }
    }
}
