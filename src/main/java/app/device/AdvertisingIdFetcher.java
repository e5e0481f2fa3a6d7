package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

import app.coroutines.AppHelpers;
import app.monitor.AppUsageMonitor;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that fetches the advertising id of the device, or an empty string on failure.
 */
public final class AdvertisingIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The common repository for app information monitoring.
     */
    @NonNull
    public final AppUsageMonitor holder;

    /**
     * The owning scope of this coroutine.
     */
    public Object scope;

    /**
     * Creates a new instance of the class.
     *
     * @param holder See {@link #holder}.
     * @param completion The subsequent continuation in the state machine.
     */
    public AdvertisingIdFetcher(@NonNull AppUsageMonitor holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @NonNull
    public final Continuation create(Object value, @NonNull Continuation<?> completion) {
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher(this.holder, completion);
        fetcher.scope = value;
        return (Continuation)fetcher;
    }

    public final Object invoke(Object p1, Object p2) {
        // A fresh instance is created bound to the scope, and its body runs once with Unit. The
        // body has no suspension point.
        return ((app.device.AdvertisingIdFetcher)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @NonNull
    public final Object invokeSuspend(@NonNull Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        AppHelpers.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;

        Object fetchedAdId;
        // This call can throw, for example when Play services are unavailable. Every Throwable is
        // turned into a failure value instead of propagating.
        try {
            fetchedAdId = AdvertisingIdClient.getAdvertisingIdInfo((Context)this.holder.context).getId();
        } catch (Throwable throwable) {
            fetchedAdId = AppHelpers.failure(throwable);
        }

        // A failure and a null id both end up as "", so the result is never null.
        String result = (String) (fetchedAdId instanceof app.util3.Failure ? null : fetchedAdId);

        if (result == null) {
            result = "";
        }

        return result;
    }
}
