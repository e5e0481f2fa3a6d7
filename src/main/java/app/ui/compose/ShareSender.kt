package app.ui.compose

import android.content.Context
import android.content.Intent
import app.R
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

// 用于分享文本的协程Lambda
class ShareSender(
    /**
     * Only a ContentResult triggers a share, and any other UiState value makes the run a
     * no-op.
     */
    val shareContent: UiState,
    val context: Context,
    val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = shareContent

        // Input that is not a ContentResult returns without calling onDone.
        if (message is ContentResult<*>) {
            val hostIntent = Intent("android.intent.action.SEND")
            hostIntent.setType("text/plain")
            // The content is cast to String, and a non-String value throws here, outside the try.
            hostIntent.putExtra("android.intent.extra.TEXT", message.content as String)
            val context = this.context

            // Failures from getString, createChooser or startActivity are caught and turned into a
            // failure result.
            val outcome = runCatching {
                val sharePrompt = context.getString(R.string.notification_share_prompt)
                val chooserIntent = Intent.createChooser(hostIntent, sharePrompt)
                safeStartActivity(context, chooserIntent)
            }
            // 只有取消异常会向外抛出，其余失败被忽略
            val error = outcome.exceptionOrNull()
            // onDone runs after any non-cancellation failure too, so it does not signal that
            // sharing succeeded.
            if (error != null && error is CancellationException) {
                throw error
            }
            this.onDone.invoke()
        }
    }

    companion object {
        /**
         * A null intent returns without starting anything, and the log line is written first either
         * way.
         */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
