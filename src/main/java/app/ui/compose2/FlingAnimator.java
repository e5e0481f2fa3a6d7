/*
 * Single-method contract for running a fling: it takes the scrolling scope, two Float values, an
 * OffsetCallback and a continuation, and returns an Object.
 */
package app.ui.compose2;

import androidx.compose.foundation.gestures.ScrollingLogic$doFlingAnimation$2$scope$1;

public interface FlingAnimator {
    Object invokeFling(ScrollingLogic$doFlingAnimation$2$scope$1 scrollingLogic$doFlingAnimation$2$scope$1, Float f, Float f2, OffsetCallback offsetCallback, BSuspendContinuation bSuspendContinuation);
}
