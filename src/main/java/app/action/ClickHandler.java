/*
 * Supplies values or side effects through a no-argument ValueProvider, with the branch chosen by
 * the final $caseIndex set in the constructor. Some branches return the result of
 * SnapshotStateKt.g for a given starting value, and some log a named analytics event and return
 * Unit. Others return constants, week-day lists, lists of package names, a new OkHttpClient or
 * animation specs, and two throw IllegalStateException. Indexes of 28 and above, and negative
 * ones, all take the default branch.
 */
package app.action;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.sellarel.ui.DayOfWeekTable;
import app.sellarel.ui.WeekdayTable;
import app.ui.compose2.SafeClick;
import app.ui.events.ArrayListFactory;
import app.util3.Unit;
import app.viewmodel.TimeUnitType;
import collections.CollectionUtilsKt;
import collections.CollectionsKt;
import functions.ValueProvider;
import java.time.DayOfWeek;
import java.util.Collection;
import okhttp3.OkHttpClient;

public final class ClickHandler implements ValueProvider {
    public final int $caseIndex;

    public ClickHandler(int i) {
        this.$caseIndex = i;
    }

    @Override // functions.ValueProvider
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$caseIndex) {
            case 0:
                // Starts from TimeUnitType.Fixed; cases 3, 4, 6, 7, 8 and 14 make the same call
                // and differ only in the value passed, null or Boolean.FALSE.
                return SnapshotStateKt.g(TimeUnitType.Fixed);
            case 1:
                return 1;
            case 2:
                // Logging branches pass the event name as a plain string together with the result
                // of BundleKt.a() and return Unit; changing a string changes the event recorded,
                // not the code path.
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "first_page_exit");
                return unit;
            case 3:
                return SnapshotStateKt.g(null);
            case 4:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 5:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "lock_over_pop");
                return unit;
            case 6:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 7:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 8:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 9:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "profile_blocknoti_pop_y");
                return unit;
            case 10:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "profile_blocknoti_pop_n");
                return unit;
            case 11:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "profile_blockcall_pop_y");
                return unit;
            case 12:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "profile_blockcall_pop_n");
                return unit;
            case 13: {
                DayOfWeek[] elements = (DayOfWeek[]) WeekdayTable.weekdays.toArray(new DayOfWeek[0]);
                // Both arguments come from the same array: one through CollectionUtilsKt.drop with
                // count 1 and one through toIterable, and CollectionsKt.plus joins them; case 15
                // does the same with DayOfWeekTable.weekdays.
                return CollectionsKt.plus((Collection) CollectionUtilsKt.drop(1, elements), (Iterable) CollectionUtilsKt.toIterable(elements));
            }
            case 14:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 15: {
                DayOfWeek[] elements = (DayOfWeek[]) DayOfWeekTable.weekdays.toArray(new DayOfWeek[0]);
                return CollectionsKt.plus((Collection) CollectionUtilsKt.drop(1, elements), (Iterable) CollectionUtilsKt.toIterable(elements));
            }
            case 16:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_overscreen_pop");
                return unit;
            case 17:
                AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "timeline_exit");
                return unit;
            case 18:
                return unit;
            case 19:
                // Throws on every call with a message naming the missing composition local; case
                // 20 does the same for another local, so neither branch ever returns a value.
                throw new IllegalStateException("CompositionLocal LocalActivity not present".toString());
            case 20:
                throw new IllegalStateException("CompositionLocal LocalTimeFormat not present".toString());
            case 21:
                ProvidableModifierLocal providableModifierLocal = SafeClick.safeClickLocal;
                return Boolean.FALSE;
            case 22:
                return 2;
            case 23:
                // Builds a new client on each call, so every invocation gets a separate
                // OkHttpClient with its own connection pool and dispatcher.
                return new OkHttpClient();
            case 24:
                return null;
            case 25:
                // A new list is built from the literal array on each call; case 26 returns a
                // separate, longer list of package names.
                return ArrayListFactory.fromArray(new String[]{"android.process", "system", "android", "com.sec.android.app.launcher", "com.samsung.android.MtpApplication", "com.google.android.packageinstaller", "com.lge.shutdownmonitor", "com.miui.systemui", "com.android.systemui"});
            case 26:
                return ArrayListFactory.fromArray(new String[]{"com.android.htcdialer", "com.android.incallui", "com.android.phone", "com.android.dialer", "com.google.android.dialer", "com.android.voicedialer", "com.skt.prod.dialer", "com.google.android.apps.hangoutsdialer", "com.google.android.talk", "com.android.htccontacts", "com.htc.contacts", "com.asus.contacts", "com.google.contacts", "com.google.android.contacts", "com.android.contacts", "com.android.jcontacts", "com.samsung.android.incallui", "com.samsung.android.contacts"});
            case 27:
                // Case 27 passes 600 and 200 with RepeatMode.Reverse, which plays alternate
                // iterations backward; the default passes 1700 and 200 with RepeatMode.Restart,
                // which starts each iteration from the beginning.
                return AnimationSpecKt.a(AnimationSpecKt.d(600, 200, null, 4), RepeatMode.Reverse, 0L, 4);
            default:
                // Also reached for any unmatched index, such as -1 or 40.
                return AnimationSpecKt.a(AnimationSpecKt.d(1700, 200, null, 4), RepeatMode.Restart, 0L, 4);
        }
    }
}
