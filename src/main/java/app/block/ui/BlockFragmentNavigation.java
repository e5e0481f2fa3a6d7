/*
 * Coroutine body that navigates from a BlockFragment along a BlockToPermittedAppsAction, with
 * profileId as the argument. create copies the fragment and profileId into a new instance bound to
 * the given continuation and stores the scope in it. invoke builds that instance and runs
 * invokeSuspend once with Unit. Errors from the navigation calls are caught and then inspected as
 * a Result.
 */
package app.block.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.Continuation2;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.suspending.SuspendLambda;
import app.util3.Result;
import app.util3.Unit;

import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment;

import java.util.concurrent.CancellationException;

public final class BlockFragmentNavigation extends SuspendLambda implements Function2 {
    /**
     * Set by create to the CoroutineScope; invokeSuspend casts it but uses it for nothing else.
     */
    public Object scope;
    public final BlockFragment fragment;

    /**
     * Sent to the destination as the sellaRelId argument of BlockToPermittedAppsAction.
     */
    public final long profileId;

    public BlockFragmentNavigation(BlockFragment fragment, long profileId, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
        this.profileId = profileId;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        BlockFragmentNavigation blockFragmentNavigation = new BlockFragmentNavigation(this.fragment, this.profileId, continuation2);
        blockFragmentNavigation.scope = obj;
        return blockFragmentNavigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so its return value is dropped and Unit is
        // returned directly.
        BlockFragmentNavigation blockFragmentNavigation = (BlockFragmentNavigation) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        blockFragmentNavigation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BlockFragment fragment = this.fragment;
        long profileId = this.profileId;
        Unit unit = Unit.INSTANCE;
        Object $result2;
        try {
            NavController navController = FragmentKt.a(fragment);
            navController.q(new BlockToPermittedAppsAction(profileId));
            $result2 = unit;
        } catch (Throwable throwable) {
            // Every Throwable from the two navigation calls is turned into a failure value instead
            // of leaving this method.
            $result2 = AppHelpers.failure(throwable);
        }

        // navigation failures are ignored, only cancellation is passed on
        Throwable exception = Result.exceptionOrNull($result2);
        if (exception != null) {
            // java.util.concurrent.CancellationException is the type that coroutine cancellation
            // uses on the JVM, so cancellation still reaches the caller.
            if (exception instanceof CancellationException) {
                throw (CancellationException) exception;
            }
        }
        return unit;
    }
}
