package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.compose.LazyFoundationExtensionsKt
import androidx.paging.compose.LazyPagingItems
import app.model.BreakProfile
import app.model.DateKey
import app.model.MutedNotificationKey
import app.sellarel.ui.paging.OneArgFunctionImpl

class MutedNotificationsList(
    private val mutedNotifications: LazyPagingItems<BreakProfile>,
    private val highlight: Boolean,
    private val onDismiss: (Any?) -> Unit,
    private val context: Context,
    private val activity: ComponentActivity,
    private val expandedItems: SnapshotStateMap<String, Boolean>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val lazyListScope = o as LazyListScope

        // With zero items, a single placeholder keyed "mutedNotificationsEmpty" replaces the whole
        // loop.
        if (mutedNotifications.c() == 0) {
            lazyListScope.d("mutedNotificationsEmpty", "MutedNotificationsEmpty", ScreenLambdas.emptyContent)
        } else {

            val htop = mutedNotifications
            // The count is read once, so one lazy item is emitted per index from 0 to count-1. For
            // example, a count of 3 gives exactly three items.
            val count = htop.c()
            var it = 0
            while (it < count) {
                // Each index is branched on the value htop.e(it) returns. DateKey rows go through
                // lazyListScope.e, and the other two branches go through lazyListScope.d. A value
                // of any other type matches no branch and emits nothing for that index.
                when (val item = htop.e(it)) {
                    is DateKey -> {
                        lazyListScope.e(
                            LazyFoundationExtensionsKt.b(htop, OneArgFunctionImpl(8)).invoke(it),
                            LazyFoundationExtensionsKt.a(htop, OneArgFunctionImpl(9)),
                            ComposableLambdaImpl(1492392262, DateHeader(highlight, item), true),
                        )
                    }
                    is MutedNotificationKey -> {
                        val i2 = it
                        lazyListScope.d(
                            LazyFoundationExtensionsKt.b(htop, OneArgFunctionImpl(10)).invoke(i2),
                            LazyFoundationExtensionsKt.a(htop, OneArgFunctionImpl(11)),
                            ComposableLambdaImpl(
                                -1091823264,
                                BreakItemContent(onDismiss, item, highlight, context, activity, htop, expandedItems, i2),
                                true,
                            ),
                        )
                    }
                    // A null value still gets an item. DateItemContent receives only the list and
                    // the index, not an item.
                    null -> {
                        val i3 = it
                        lazyListScope.d(
                            LazyFoundationExtensionsKt.b(htop, OneArgFunctionImpl(12)).invoke(i3),
                            LazyFoundationExtensionsKt.a(htop, OneArgFunctionImpl(13)),
                            ComposableLambdaImpl(-1550458783, DateItemContent(htop, i3), true),
                        )
                    }
                }
                it++
            }
        }
        return Unit
    }
}
