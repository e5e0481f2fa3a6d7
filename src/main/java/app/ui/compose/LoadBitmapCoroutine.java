/*
 * Runs as a coroutine body that takes the bitmap from a BitmapResult and tries to read the app
 * name of the first paged ranking item. It then hands the bitmap, context, name and mission item
 * to callback.h and returns what that call returns.
 */
package app.ui.compose;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.paging.compose.LazyPagingItems;

import java.util.concurrent.CancellationException;

import app.util3.Result;
import app.util3.Unit;
import image.BitmapHolder;
import image.BitmapResult;
import kotlin.coroutines.Continuation;
import l7.CoroutineSingletons;
import m7.SuspendLambda;
import mission.MissionItem;
import app.model.RankingData;
import I7.CoroutineScope;
import u7.Function2;

public final class LoadBitmapCoroutine extends SuspendLambda implements Function2 {
    public final u7.g_2 callback;
    /**
     * Declared as BitmapHolder but filled from a BitmapResult, and cast back to it before use.
     */
    public final BitmapHolder holder;
    public final Context context;
    public final LazyPagingItems items;
    public final MissionItem missionItem;

    public LoadBitmapCoroutine(u7.g_2 callback, BitmapResult holder, Context context, LazyPagingItems items, MissionItem missionItem, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.holder = holder;
        this.context = context;
        this.items = items;
        this.missionItem = missionItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation. The
        // scope argument is not kept.
        BitmapResult holder = (BitmapResult) this.holder;
        return new LoadBitmapCoroutine(this.callback, holder, this.context, this.items, this.missionItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        Bitmap bitmap = ((BitmapResult) this.holder).bitmap;
        LazyPagingItems items = this.items;
        // The first item may not be loaded yet; a failure only leaves the name empty
        Object result;
        try {
            // The cast sits inside the try, so a ClassCastException from a non-RankingData item is
            // caught the same way as a failure of e(0).
            result = (RankingData) items.e(0);
        } catch (Throwable t) {
            result = v0.d_2.g(t);
        }

        Throwable failure = Result.a(result);
        // Cancellation is rethrown rather than swallowed, so a cancelled scope still stops. Other
        // failures carry on below.
        if (failure != null && failure instanceof CancellationException) {
            throw (CancellationException) failure;
        }

        RankingData rank = (RankingData) (result instanceof g7.h_2 ? null : result);
        String appName = rank != null ? rank.appName : null;
        // Nothing in this body suspends, so it finishes in one step and returns the callback's
        // result directly.
        return this.callback.h(bitmap, this.context, appName, this.missionItem);
    }
}
