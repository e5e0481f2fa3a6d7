/*
 * Turns a pair of integers into a derived time value. invoke reads two Number arguments and a
 * continuation, builds a fresh instance with the same $caseIndex (7 for any index outside 0 to 6),
 * and stores the two numbers in hours and minutes. It then returns whatever invokeSuspend
 * produces. invokeSuspend first passes its resume value to AppHelpers.throwOnFailure and then,
 * depending on the index, returns hours*60+minutes as an Integer, a Pair of both numbers, or
 * minutes*1000 + hours*60000 as a Long.
 */
package app.action;

import app.coroutines.AppHelpers;
import app.util3.Pair;
import app.util3.Unit;
import kotlin.coroutines.Continuation2;
import coroutineimpl.SuspendLambda;
import functions.ItemContent;
import intrinsics.CoroutineSingletons;

public final class AppComponent extends SuspendLambda implements ItemContent {
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; on an instance created any
     * other way they stay 0.
     */
    public int hours;
    public int minutes;
    public final int $caseIndex;

    public AppComponent(int i, Continuation2 continuation2, int i2) {
        super(i, continuation2);
        this.$caseIndex = i2;
    }

    @Override // functions.ItemContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // intValue truncates non-integer Numbers, so 2.9 becomes 2; a null argument fails here
        // with NullPointerException.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Continuation2 continuation2 = (Continuation2) obj3;
        // Indexes below 0 or above 6 fall to default and yield an instance with index 7, which
        // returns a Pair in invokeSuspend.
        switch ($caseIndex) {
            case 0:
                AppComponent appComponent = new AppComponent(3, continuation2, 0);
                appComponent.hours = intValue;
                appComponent.minutes = intValue2;
                // invokeSuspend's result is returned directly, so the caller receives the computed
                // number or Pair.
                return appComponent.invokeSuspend(Unit.INSTANCE);
            case 1:
                AppComponent appComponent2 = new AppComponent(3, continuation2, 1);
                appComponent2.hours = intValue;
                appComponent2.minutes = intValue2;
                return appComponent2.invokeSuspend(Unit.INSTANCE);
            case 2:
                AppComponent appComponent3 = new AppComponent(3, continuation2, 2);
                appComponent3.hours = intValue;
                appComponent3.minutes = intValue2;
                return appComponent3.invokeSuspend(Unit.INSTANCE);
            case 3:
                AppComponent appComponent4 = new AppComponent(3, continuation2, 3);
                appComponent4.hours = intValue;
                appComponent4.minutes = intValue2;
                return appComponent4.invokeSuspend(Unit.INSTANCE);
            case 4:
                AppComponent appComponent5 = new AppComponent(3, continuation2, 4);
                appComponent5.hours = intValue;
                appComponent5.minutes = intValue2;
                return appComponent5.invokeSuspend(Unit.INSTANCE);
            case 5:
                AppComponent appComponent6 = new AppComponent(3, continuation2, 5);
                appComponent6.hours = intValue;
                appComponent6.minutes = intValue2;
                return appComponent6.invokeSuspend(Unit.INSTANCE);
            case 6:
                AppComponent appComponent7 = new AppComponent(3, continuation2, 6);
                appComponent7.hours = intValue;
                appComponent7.minutes = intValue2;
                return appComponent7.invokeSuspend(Unit.INSTANCE);
            default:
                AppComponent appComponent8 = new AppComponent(3, continuation2, 7);
                appComponent8.hours = intValue;
                appComponent8.minutes = intValue2;
                return appComponent8.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch ($caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // Example: hours 2 and minutes 30 give 2*60+30 = 150. The arithmetic is in int, so
                // very large inputs wrap around instead of failing.
                return new Integer((this.hours * 60) + this.minutes);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // Returns both inputs unchanged, boxed, as a Pair, for example (2, 30).
                return new Pair(new Integer(this.hours), new Integer(this.minutes));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return new Integer((this.hours * 60) + this.minutes);
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return new Integer((this.hours * 60) + this.minutes);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return new Integer((this.hours * 60) + this.minutes);
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return new Integer((this.hours * 60) + this.minutes);
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // hours is widened to long before the multiplication and minutes is multiplied by
                // a long literal, so the sum is computed in long; hours 2 and minutes 30 give
                // 30*1000 + 2*60*1000 = 150000.
                return new Long((this.minutes * 1000L) + ((long) this.hours * 60 * 1000L));
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                return new Pair(new Integer(this.hours), new Integer(this.minutes));
        }
    }
}
