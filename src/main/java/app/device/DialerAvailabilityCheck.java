/*
 * Decides, as a coroutine body, whether a package can act as a dialer. invokeSuspend returns true
 * at once when the holder's package list already contains the name. Otherwise it returns true when
 * any of three intents resolves to an activity in that package: DIAL without data, DIAL with a
 * tel: URI, or CALL. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit. No branch returns the suspension marker, so the boxed Boolean comes back directly.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import app.coroutines.AppHelpers;
import app.monitor.AppUsageMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Checks whether the package is listed or can resolve a dial or call intent.
 */
public final class DialerAvailabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
    public final AppUsageMonitor holder;

    @NonNull
    public final String packageName;

    /**
     * Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
     */
    public DialerAvailabilityCheck(@NonNull AppUsageMonitor holder, @NonNull String packageName, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.packageName = packageName;
    }

    @NonNull
    public final Continuation create(Object p1, @NonNull Continuation<?> completion) {
        // The scope argument is ignored; only holder, packageName and the new completion carry
        // over.
        return (Continuation)(new DialerAvailabilityCheck(this.holder, this.packageName, completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((app.device.DialerAvailabilityCheck)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @NonNull
    public final Object invokeSuspend(@NonNull Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(value);
        // The cast assumes holder.packages currently holds a List; a match skips all intent
        // resolution below.
        List packages = (List) this.holder.packages.getValue();
        boolean available;
        if (!packages.contains(this.packageName)) {
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            Intent dialIntent2 = new Intent("android.intent.action.DIAL");
            // This copy carries tel: data so that activities filtering on the tel scheme also
            // match, while the first covers those declaring DIAL with no data.
            dialIntent2.setData(Uri.parse("tel:"));
            Intent dialIntent3 = new Intent("android.intent.action.CALL");
            Intent[] intents = new Intent[]{dialIntent, dialIntent2, dialIntent3};
            Iterable intentList = (Iterable) java.util.Arrays.asList(intents);
            ArrayList targeted = new ArrayList(CollectionsKt.collectionSizeOrDefault(intentList, 10));

            for (Object item : intentList) {
                Intent intent = (Intent) item;
                // Restricting each intent to packageName means a resolved result proves that this
                // package itself handles it; the intents are changed in place.
                intent.setPackage(this.packageName);
                targeted.add(intent);
            }

            ArrayList resolved = new ArrayList(CollectionsKt.collectionSizeOrDefault(targeted, 10));
            Iterator iterator = targeted.iterator();

            while (iterator.hasNext()) {
                Intent intent = (Intent) iterator.next();
                Context context = (Context) this.holder.context;
                ResolveInfo info;
                // API 33 and later take the ResolveInfoFlags overload, and earlier levels take the
                // int overload; both pass no flags.
                if (Build.VERSION.SDK_INT > 32) {
                    info = context.getPackageManager().resolveActivity(intent, android.content.pm.PackageManager.ResolveInfoFlags.of(0));
                } else {
                    info = context.getPackageManager().resolveActivity(intent, 0);
                }

                // A null is stored when nothing resolves, so the list keeps one entry per intent
                // in order.
                resolved.add(info);
            }

            // Available when at least one intent resolves to an activity.
            available = false;
            // For example, if only CALL resolves, the list is [null, null, info] and the loop
            // stops at the third entry with true.
            if (!resolved.isEmpty()) {
                Iterator resolvedIterator = resolved.iterator();

                while (resolvedIterator.hasNext()) {
                    ResolveInfo element = (ResolveInfo) resolvedIterator.next();
                    if (element != null) {
                        available = true;
                        break;
                    }
                }
            }
        } else {
            available = true;
        }

        return available;
    }
}
