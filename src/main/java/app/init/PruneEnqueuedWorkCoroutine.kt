package app.init

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/**
 * Waits until WorkManager is initialized and, when more than 50 work requests are enqueued,
 * runs [WorkManager.g] and then [WorkManager.a].
 */
internal class PruneEnqueuedWorkCoroutine(private val context: Context)
{
  suspend operator fun invoke(coroutineScope: CoroutineScope)
  {
    // Wait until a WorkManager instance has been initialized.
    while (coroutineScope.isActive)
    {
      if (WorkManagerImpl.getInstance() != null) break
    }

    val workManager = WorkManager.getInstance(context)
    val workQuery = WorkQuery
      .Builder
      .fromStates(
        listOf
        (
          WorkInfo.State.ENQUEUED
        )
      ).build()

    val thresholdCount = 50

    // Cleanup runs only above 50 enqueued requests, so exactly 50 skips it.
    if (workManager.getWorkInfos(workQuery).await().size > thresholdCount)
    {
      // Each failure is swallowed so a still runs after g fails. Cancellation is rethrown so the
      // coroutine ends.
      runCatching {
        workManager.cancelAllWork().result.await()
      }.onFailure {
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
