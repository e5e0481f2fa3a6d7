/*
 * This three-argument suspend lambda uses its mode to pick one of two date computations over a
 * license tier and a due date. invoke casts its arguments in an order that depends on mode, stores
 * them in a new instance with the same mode and runs its body at once. Mode 0 returns the pair
 * (tier, date). Any other mode returns a window (start, date) whose start lies two years before
 * the date for PAID and six months before for every other tier.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.coroutines.AppHelpers;
import app.lock.model.LicenseTier;
import kotlin.Pair;
import kotlin.Unit;
import java.time.ZonedDateTime;

public final class DueDateCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The body tells only two cases apart: 0, and any other value.
     */
    public final int mode;

    public LicenseTier paymentType;

    public ZonedDateTime dueDate;

    public DueDateCalculator(int i, Continuation continuation, int mode) {
        super(i, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 expects the tier first and the date second, and any other mode expects the
        // reverse. A mismatched order fails the casts with ClassCastException.
        switch (this.mode) {
            case 0 -> {
                LicenseTier licenseTier = (LicenseTier) obj;
                ZonedDateTime zonedDateTime = (ZonedDateTime) obj2;
                Continuation continuation = (Continuation) obj3;
                DueDateCalculator calculator = new DueDateCalculator(3, continuation, 0);
                calculator.dueDate = zonedDateTime;
                calculator.paymentType = licenseTier;
                return calculator.invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                ZonedDateTime zonedDateTime2 = (ZonedDateTime) obj;
                LicenseTier licenseTier2 = (LicenseTier) obj2;
                Continuation continuation2 = (Continuation) obj3;
                DueDateCalculator calculator2 = new DueDateCalculator(3, continuation2, 1);
                calculator2.dueDate = zonedDateTime2;
                calculator2.paymentType = licenseTier2;
                return calculator2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0 -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                LicenseTier licenseTier = this.paymentType;
                ZonedDateTime zonedDateTime = this.dueDate;
                return new Pair(licenseTier, zonedDateTime);
            }
            default -> {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                ZonedDateTime zonedDateTime2 = this.dueDate;
                LicenseTier licenseTier2 = this.paymentType;
                // paymentType must be non-null here, because switching on a null enum throws
                // NullPointerException. A PAID tier moves the start two years back, and any other
                // tier moves it six months back.
                ZonedDateTime minusYears = switch (licenseTier2) {
                    case PAID -> zonedDateTime2.minusYears(2L);
                    default -> zonedDateTime2.minusMonths(6L);
                };
                // The pair is ordered (start, end), with the unchanged due date as the end.
                return new Pair(minusYears, zonedDateTime2);
            }
        }
    }
}
