/*
 * Uses a reported throwable only as a trigger to initialize WorkManager from a shared
 * configuration reference.
 */
package app.init

import android.content.Context
import androidx.core.util.Consumer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
internal class ConfigurationConsumer(
  private val configuration: Ref.ObjectRef<Configuration?>,
  private val context: Context
) : Consumer<Throwable>
{
  /**
   * The reference is read when accept runs, so a configuration set after construction is used, and
   * a null one skips initialization.
   */
  override fun accept(throwable: Throwable)
  {
    // Initialize WorkManager with the captured configuration unless an instance already exists.
    configuration.element?.let {
      if (WorkManagerImpl.getInstance() == null)
      {
        WorkManagerImpl.initialize(context, it)
      }
    }
  }
}
