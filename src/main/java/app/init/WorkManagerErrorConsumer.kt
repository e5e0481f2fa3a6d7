/*
 * Treats any reported throwable as a trigger to cancel all WorkManager work and then prune
 * finished work, in a coroutine on the initializer's scope.
 */
package app.init

import android.content.Context
import androidx.concurrent.futures.await
import androidx.core.util.Consumer
import androidx.work.WorkManager
import com.fenvarex.appdetox.qualitytime.initializer.WorkManagerInitializer
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class WorkManagerErrorConsumer(
  private val initializer: WorkManagerInitializer,
  private val coroutineContext: CoroutineContext,
  private val context: Context
) : Consumer<Throwable>
{
  override fun accept(throwable: Throwable)
  {
    // accept returns at once and the cleanup runs later in the supplied context.
    initializer.coroutineScope.launch(coroutineContext) {
      val workManager = WorkManager.getInstance(context)

      runCatching {
        workManager.cancelAllWork().result.await()
      }.onFailure {
        // Other failures are swallowed so pruning still runs, but cancellation is rethrown to stop
        // the coroutine.
        if (it is CancellationException) throw it
      }

      runCatching {
        workManager.pruneWork().result.await()
      }.onFailure {
        if (it is CancellationException) throw it
      }
    }
  }
}
