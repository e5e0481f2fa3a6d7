/*
 * Packs many small lambdas into one class, where caseIndex picks what invoke does with its single
 * receiver. Cases 0 and 7–14 draw on a DrawScope. Cases 1–6, 15 and 16 hand a CacheDrawScope a new
 * instance that points at one of 7–14. Cases 17, 18, 23 and 26 build a content transition whose
 * two options use negating cases from 19–28. Any other index works on a NavGraphBuilder. Instances
 * hold no state beyond caseIndex.
 */
package app.mission.ui

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavGraphBuilderKt
import app.core.ComposableLambdas
import app.functions.OneArgFunction
import app.ui.events.ArrayListFactory
import navigation.SwitchLambda

// Draw, content-transition and navigation lambdas, selected by caseIndex.
class MissionRouteLambda(val caseIndex: Int) : OneArgFunction {
    /**
     * Each branch casts receiver to the type its case expects, and a mismatched receiver throws
     * ClassCastException, so callers must pair each index with the matching receiver.
     */
    override fun invoke(receiver: Any?) = when (caseIndex) {
        0 -> {
            val scope = receiver as DrawScope
            // Case 0 is the only draw case that builds its colour from a literal through
            // ColorKt.c; cases 7–14 pass Color.e_2 with otherwise identical arguments.
            DrawScope.V0(scope, ColorKt.c(4278891231L), 0.0f, 0L, null, 0, 126)
        }

        // Cases 1–6, 15 and 16 draw nothing themselves: each passes scope.c a fresh instance whose
        // index lies in 7–14 (case 1 passes 8), and that index casts its own receiver to
        // DrawScope.
        1 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(8))
        }

        2 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(7))
        }

        3 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(12))
        }

        4 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(13))
        }

        5 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(14))
        }

        6 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(10))
        }

        // Cases 7–14 share one body, and each is wrapped by exactly one case (15 wraps 9, 16 wraps
        // 11), so the choice among them does not change what is drawn.
        7 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        8 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        9 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        10 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        11 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        12 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        13 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        14 -> {
            val scope = receiver as DrawScope
            DrawScope.V0(scope, Color.e_2, 0.0f, 0L, null, 0, 126)
        }

        15 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(9))
        }

        16 -> {
            val scope = receiver as CacheDrawScope
            scope.c(MissionRouteLambda(11))
        }

        17 -> {
            val scope = receiver as AnimatedContentTransitionScope<*>
            // Compares scope.d() with scope.b() as Int: with d 3 and b 1, 3 > 1 takes the first
            // pair, with SwitchLambda(18) and case 19; equal or smaller d takes the second, with
            // case 20.
            scope.a((if ((scope.d() as Number).toInt() > (scope.b() as Number).toInt()) AnimatedContentKt.e(
                EnterExitTransitionKt.k(SwitchLambda(18)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(MissionRouteLambda(19)).b(EnterExitTransitionKt.e(null, 3))
            ) else AnimatedContentKt.e(
                EnterExitTransitionKt.k(MissionRouteLambda(20)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(SwitchLambda(18)).b(EnterExitTransitionKt.e(null, 3))
            )), AnimatedContentKt.d(2))
        }

        18 -> {
            val scope = receiver as AnimatedContentTransitionScope<*>
            // Repeats case 17 but compares through toLong and negates via cases 21 and 22; cases
            // 23 and 26 follow this Long form with 24/25 and 27/28.
            scope.a((if ((scope.d() as Number).toLong() > (scope.b() as Number).toLong()) AnimatedContentKt.e(
                EnterExitTransitionKt.k(SwitchLambda(18)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(MissionRouteLambda(21)).b(EnterExitTransitionKt.e(null, 3))
            ) else AnimatedContentKt.e(
                EnterExitTransitionKt.k(MissionRouteLambda(22)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(SwitchLambda(18)).b(EnterExitTransitionKt.e(null, 3))
            )), AnimatedContentKt.d(2))
        }

        // Cases 19–22 negate an Int receiver, so 40 gives -40, while Int.MIN_VALUE wraps to
        // itself.
        19 -> -(receiver as Int)
        20 -> -(receiver as Int)
        21 -> -(receiver as Int)
        22 -> -(receiver as Int)
        23 -> {
            val scope = receiver as AnimatedContentTransitionScope<*>
            scope.a((if ((scope.d() as Number).toLong() > (scope.b() as Number).toLong()) AnimatedContentKt.e(
                EnterExitTransitionKt.k(SwitchLambda(18)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(MissionRouteLambda(24)).b(EnterExitTransitionKt.e(null, 3))
            ) else AnimatedContentKt.e(
                EnterExitTransitionKt.k(MissionRouteLambda(25)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(SwitchLambda(18)).b(EnterExitTransitionKt.e(null, 3))
            )), AnimatedContentKt.d(2))
        }

        24 -> -(receiver as Int)
        25 -> -(receiver as Int)
        26 -> {
            val scope = receiver as AnimatedContentTransitionScope<*>
            scope.a((if ((scope.d() as Number).toLong() > (scope.b() as Number).toLong()) AnimatedContentKt.e(
                EnterExitTransitionKt.k(SwitchLambda(18)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(MissionRouteLambda(27)).b(EnterExitTransitionKt.e(null, 3))
            ) else AnimatedContentKt.e(
                EnterExitTransitionKt.k(MissionRouteLambda(28)).b(EnterExitTransitionKt.d(null, 0.0f, 3)),
                EnterExitTransitionKt.l(SwitchLambda(18)).b(EnterExitTransitionKt.e(null, 3))
            )), AnimatedContentKt.d(2))
        }

        // Any index outside 0–28, negative ones included, reaches the else branch, which casts
        // receiver to NavGraphBuilder and passes a new ArrayListFactory list with
        // ComposableLambdas.detailNav.
        27 -> -(receiver as Int)
        28 -> -(receiver as Int)
        else -> NavGraphBuilderKt.a(
            receiver as NavGraphBuilder,
            ArrayListFactory.create(),
            null,
            null,
            ComposableLambdas.detailNav,
            126
        )
    }
}
