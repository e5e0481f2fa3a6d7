/*
 * This three-argument suspend lambda holds string-pair predicates chosen by mode. invoke casts the
 * two strings, copies them into a new instance with the same mode and runs the body at once,
 * returning a Boolean. Mode 0 asks whether both strings are non-empty and equal. Modes 1 and 2 ask
 * whether the first string is null or empty while the second has visible text after trimming.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import app.coroutines.AppHelpers;
import kotlin.Unit;

public final class StringPairChecker extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * mode is 0, 1 or any other value, and invoke passes it on so the body takes the same branch.
     */
    public final int mode;

    public String first;

    public String second;

    public StringPairChecker(int i, Continuation continuation, int mode) {
        super(i, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        String str = (String) obj;
        String str2 = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                StringPairChecker stringPairChecker = new StringPairChecker(3, continuation, 0);
                stringPairChecker.first = str;
                stringPairChecker.second = str2;
                return stringPairChecker.invokeSuspend(Unit.INSTANCE);
            case 1:
                StringPairChecker stringPairChecker2 = new StringPairChecker(3, continuation, 1);
                stringPairChecker2.first = str;
                stringPairChecker2.second = str2;
                return stringPairChecker2.invokeSuspend(Unit.INSTANCE);
            default:
                StringPairChecker stringPairChecker3 = new StringPairChecker(3, continuation, 2);
                stringPairChecker3.first = str;
                stringPairChecker3.second = str2;
                return stringPairChecker3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                String str = this.first;
                String str2 = this.second;
                // Both strings must be non-null here, because length is called on each directly.
                // For example, ("ab","ab") gives true, ("","") gives false because empty input
                // never matches, and ("ab","aB") gives false because equals is case-sensitive.
                return Boolean.valueOf(str.length() > 0 && str2.length() > 0 && str.equals(str2));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                String str3 = this.first;
                String str4 = this.second;
                // The first string may be null, but the second is trimmed with no null check. For
                // example, (null," x ") gives true, ("","   ") gives false because trimming leaves
                // nothing, and ("a","x") gives false.
                return Boolean.valueOf((str3 == null || str3.length() == 0) && StringsKt.trim(str4).toString().length() > 0);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                String str5 = this.first;
                String str6 = this.second;
                // This branch applies the same test as mode 1.
                return Boolean.valueOf((str5 == null || str5.length() == 0) && StringsKt.trim(str6).toString().length() > 0);
        }
    }
}
