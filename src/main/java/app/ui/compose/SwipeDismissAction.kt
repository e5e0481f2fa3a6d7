package app.ui.compose

import kotlinx.coroutines.CoroutineScope

// 用于触发关闭回调的协程
class SwipeDismissAction(val onDismiss: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed result is rethrown and onDismiss is not called.
        // Called on every run. No swipe direction is checked here, unlike SwipeDismissHandler.
        this.onDismiss.invoke()
    }
}
