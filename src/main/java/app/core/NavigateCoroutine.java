package app.core;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;

import java.time.ZonedDateTime;
import java.util.concurrent.CancellationException;

import app.coroutines.AppHelpers;

public final class NavigateCoroutine extends m7.i implements u7.e {
    public Object scope;
    public final ZonedDateTime time;
    public final NavHostController controller;
    public final ComponentActivity activity;

    public NavigateCoroutine(ZonedDateTime zonedDateTime, NavHostController navHostController, ComponentActivity componentActivity, k7.e continuation) {
        super(2, continuation);
        this.time = zonedDateTime;
        this.controller = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        NavHostController navHostController = this.controller;
        ComponentActivity componentActivity = this.activity;
        NavigateCoroutine navigateCoroutine = new NavigateCoroutine(this.time, navHostController, componentActivity, continuation);
        navigateCoroutine.scope = obj;
        return navigateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigateCoroutine navigateCoroutine = (NavigateCoroutine) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        navigateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        I7.F_2 coroutineScope = (I7.F_2) this.scope;
        g7.p_2 unit = g7.p_2.a;
        if (this.time != null) {
            NavHostController navHostController = this.controller;
            ComponentActivity componentActivity = this.activity;
            Object outcome = unit;
            try {
                navHostController.p(componentActivity.getClass().getSimpleName(), new NavOptionsAction(componentActivity, 0));
            } catch (Throwable th) {
                outcome = AppHelpers.failure(th);
            }
            Throwable failure = g7.i.a(outcome);
            if (failure != null && (failure instanceof CancellationException)) {
                throw (CancellationException) failure;
            }
        }
        return unit;
    }
}
