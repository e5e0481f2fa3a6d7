/*
 * Bundles many small, unrelated lambdas into one function object, and the variant picks which one
 * runs. They configure navigation argument builders, log a focus event, create a themed
 * TimePicker, pull keys and class names from list items, build horizontal slide transitions,
 * negate offsets and make one draw-cache call. Each branch casts p1 to the type it expects, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.data2

import android.content.Context
import android.widget.TimePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.core.os.bundleOf
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.AnalyticsHolder
import app.lock.model.IconType
import app.mission.ui.MissionRouteLambda
import app.model.BreakProfile
import app.model.SellaRelWithLocks
import app.model.ScheduledLock

/**
 * The variant is fixed at construction. Any value outside 0–28 falls to the CacheDrawScope branch.
 */
class NavArgumentFunction(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                // This is the same configuration as the scheduledBreakId and sellaRelId
                // ROUTE_ARGS: a Long that defaults to -1L.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                return Unit
            }
            1 -> {
                (p1 as NavArgumentBuilder).type = SelectPermittedAppsArgumentsNavType(false)
                return Unit
            }
            2 -> {
                (p1 as NavArgumentBuilder).type = NavType.EnumType(IconType::class.java)
                return Unit
            }
            3 -> {
                (p1 as NavArgumentBuilder).type = NavType.LongType
                return Unit
            }
            4 -> {
                // log an analytics event when the profile title field gains focus
                if ((p1 as FocusState).a()) {
                    AnalyticsHolder.getInstance().logEvent(bundleOf(), "profile_title")
                }
                return Unit
            }
            // The picker is built in a context wrapped with a theme resource, so it takes that
            // style instead of the caller's theme.
            5 -> return TimePicker(
                ContextThemeWrapper(p1 as Context, 2132017979)
            )
            // Variants come in pairs: an even one returns a value for each item, and the next odd
            // one returns a class name. The !! throws NullPointerException if the id is null.
            6 -> return (p1 as SellaRelWithLocks).sellaRel.id!!
            7 -> return SellaRelWithLocks::class.java.simpleName
            8 -> return (p1 as BreakProfile).key()
            // This uses the runtime class, so a subclass of BreakProfile yields its own name,
            // unlike the fixed names in variants 7, 15 and 19.
            9 -> return (p1 as BreakProfile).javaClass.simpleName
            10 -> return (p1 as BreakProfile).key()
            11 -> return (p1 as BreakProfile).javaClass.simpleName
            12 -> return (p1 as BreakProfile).key()
            13 -> return (p1 as BreakProfile).javaClass.simpleName
            14 -> return (p1 as Pair<*, *>).first
            15 -> return Pair::class.java.simpleName
            16 -> return (p1 as Pair<*, *>).first
            17 -> return Pair::class.java.simpleName
            18 -> return (p1 as SellaRelWithLocks).sellaRel.id!!
            19 -> return SellaRelWithLocks::class.java.simpleName
            // Variants 20 and 21 read the two ends of a ScheduledLock's time range.
            20 -> return (p1 as ScheduledLock).startTime
            21 -> return (p1 as ScheduledLock).endTime
            // Wraps the value in braces, so "scheduledBreakId" becomes "{scheduledBreakId}", the
            // placeholder form the pattern routes use.
            22 -> return "{$p1}"
            // Going from 5 to 3, the new content slides in from the right (offset +width) and the
            // old slides out to the left. Going from 3 to 5, or between equal values, the
            // directions swap. SizeTransform(clip = false) lets content draw outside the bounds
            // while the size changes.
            23 -> {
                // the slide direction depends on whether the state grows or shrinks
                return with(p1 as AnimatedContentTransitionScope<*>) {
                    (if ((initialState as Number).toLong() > (targetState as Number).toLong()) {
                        (slideInHorizontally(initialOffsetX = { offset: Int -> offset }) + fadeIn()) togetherWith
                                (slideOutHorizontally(targetOffsetX = { offset: Int -> -offset }) + fadeOut())
                    } else {
                        (slideInHorizontally(initialOffsetX = { offset: Int -> -offset }) + fadeIn()) togetherWith
                                (slideOutHorizontally(targetOffsetX = { offset: Int -> offset }) + fadeOut())
                    }) using SizeTransform(clip = false)
                }
            }

            // Behaves the same as variant 23.
            24 -> {
                // the slide direction depends on whether the state grows or shrinks
                return with(p1 as AnimatedContentTransitionScope<*>) {
                    (if ((initialState as Number).toLong() > (targetState as Number).toLong()) {
                        (slideInHorizontally(initialOffsetX = { offset: Int -> offset }) + fadeIn()) togetherWith
                                (slideOutHorizontally(targetOffsetX = { offset: Int -> -offset }) + fadeOut())
                    } else {
                        (slideInHorizontally(initialOffsetX = { offset: Int -> -offset }) + fadeIn()) togetherWith
                                (slideOutHorizontally(targetOffsetX = { offset: Int -> offset }) + fadeOut())
                    }) using SizeTransform(clip = false)
                }
            }
            // Negates the offset, so 120 becomes -120. Int.MIN_VALUE overflows and stays
            // Int.MIN_VALUE.
            25 -> return -1 * (p1 as Int)
            26 -> return -1 * (p1 as Int)
            27 -> return -1 * (p1 as Int)
            28 -> return -1 * (p1 as Int)
            else -> return (p1 as CacheDrawScope).c(
            MissionRouteLambda(0))
        }
    }
}
