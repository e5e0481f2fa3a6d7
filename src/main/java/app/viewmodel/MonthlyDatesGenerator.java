/*
 * This two-argument suspend lambda turns a pair whose first element is a license tier into a list
 * of dates, each today's midnight minus a whole number of months, oldest first. create stores the
 * pair, and invoke runs the body at once. A PAID tier yields 25 dates (offsets 24 down to 0), and
 * any other tier yields 7 (offsets 6 down to 0). The last entry is always today's midnight.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.lock.model.LicenseTier;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.Pair;
import kotlin.Unit;
import java.time.ZonedDateTime;
import java.util.ArrayList;

public final class MonthlyDatesGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public MonthlyDatesGenerator(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MonthlyDatesGenerator monthlyDatesGenerator = new MonthlyDatesGenerator(2, continuation);
        // The pair is kept in result, and the body reads only its first element.
        monthlyDatesGenerator.result = obj;
        return monthlyDatesGenerator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MonthlyDatesGenerator) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        LicenseTier licenseTier = (LicenseTier) ((Pair) this.result).getFirst();
        // Counts down from the newest offset, one month per step
        IntProgression textRangeBase = switch (licenseTier) {
            // This closed range has step -1, so both ends are included: 24, 23, down to 0 gives 25
            // elements.
            case PAID -> IntProgression.Companion.fromClosedRange(24, 0, -1);
            default -> IntProgression.Companion.fromClosedRange(6, 0, -1);
        };
        // The size given here is only the starting capacity; the list still grows to hold every
        // element.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(textRangeBase, 10));
        IntIterator it = textRangeBase.iterator();
        while (it.hasNext()) {
            int next = it.nextInt();
            // now() is read again on every step, so the clock is sampled once per element.
            // minusMonths clamps the day to the target month's length, so day 31 minus one month,
            // landing in a 30-day month, gives day 30.
            arrayList.add(ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0).minusMonths(next));
        }
        return arrayList;
    }
}
