package app.init

import android.os.DeadSystemException
import android.os.Process

/**
 * Kills the current process when a [DeadSystemException] is uncaught; any other exception
 * is passed on to the default handler that was set when this handler was created.
 */
internal class FatalExceptionHandler : Thread.UncaughtExceptionHandler
{
  private val fatalExceptions = listOf(DeadSystemException::class)
  // This is read at construction, so it holds the default from before this handler was installed.
  private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

  override fun uncaughtException(
    thread: Thread,
    exception: Throwable
  )
  {
    if (fatalExceptions.any { it.isInstance(exception) })
    {
      Process.killProcess(Process.myPid())
    } else
    {
      // If there was no default at construction, non-fatal exceptions go nowhere.
      defaultHandler?.uncaughtException(thread, exception)
    }
  }
}
