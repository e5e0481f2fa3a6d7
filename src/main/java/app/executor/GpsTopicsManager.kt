/*
 * Holds a shared started flag and, when the companion first initializes, passes ThreadPoolProvider
 * to DurationConverter.create.
 */
package app.executor

import t0.DurationConverter
import java.util.concurrent.atomic.AtomicBoolean

abstract class GpsTopicsManager
{
  companion object
  {
    init
    {
      GpsTopicsManager::class.java.toString()
      DurationConverter.create(ThreadPoolProvider)
    }

    @JvmField
    val started = AtomicBoolean(false)
  }
}
