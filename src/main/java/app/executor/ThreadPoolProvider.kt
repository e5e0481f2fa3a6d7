/*
 * Each invocation returns a new cached thread pool, exposed as a function object.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ThreadPoolProvider : () -> ExecutorService
{
  override fun invoke(): ExecutorService =
    Executors.newCachedThreadPool()
}
