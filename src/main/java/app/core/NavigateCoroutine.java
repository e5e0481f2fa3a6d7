/*
 * Coroutine body that, only when a time was supplied, navigates the controller to the route named
 * after the activity's simple class name, with NavOptionsAction supplying the options. It never
 * suspends: invoke builds a fresh instance through create and runs invokeSuspend to completion on
 * the calling thread, returning Unit. Failures of the navigate call are absorbed, apart from
 * cancellation.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import java.time.ZonedDateTime;
import java.util.concurrent.CancellationException;

import app.coroutines.AppHelpers;

public final class NavigateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create, from its first argument; the constructor leaves it null.
     */
    public Object scope;
    public final ZonedDateTime time;
    public final NavHostController controller;
    public final ComponentActivity activity;

    public NavigateCoroutine(ZonedDateTime zonedDateTime, NavHostController navHostController, ComponentActivity componentActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.time = zonedDateTime;
        this.controller = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NavHostController navHostController = this.controller;
        ComponentActivity componentActivity = this.activity;
        NavigateCoroutine navigateCoroutine = new NavigateCoroutine(this.time, navHostController, componentActivity, continuation);
        navigateCoroutine.scope = obj;
        return navigateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        NavigateCoroutine navigateCoroutine = (NavigateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        navigateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A null time means no navigation at all; the result is Unit either way.
        if (this.time != null) {
            NavHostController navHostController = this.controller;
            ComponentActivity componentActivity = this.activity;
            Object outcome = unit;
            try {
                // The route string is the activity's simple class name, so a destination must be
                // registered under that name, or navigate throws and the failure is absorbed
                // below.
                navHostController.navigate(componentActivity.getClass().getSimpleName(), new NavOptionsAction(componentActivity, 0));
            } catch (Throwable failure) {
                // A cancellation is passed on; any other failure is dropped.
                if (failure instanceof CancellationException) {
                    throw (CancellationException) failure;
                }
            }
        }
        return unit;
    }
}
