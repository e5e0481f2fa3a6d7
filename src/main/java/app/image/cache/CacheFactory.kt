/*
 * Builds one of two image caches on demand: kind 0 makes a new in-memory CacheSet, and any other
 * kind returns one disk cache shared through CacheSingleton. The memory path picks a secondary
 * store from the MemoryInfo flags. It then sizes a primary store from a fraction of the app's heap
 * class. The disk path builds its cache once under a lock and returns the stored instance on later
 * calls.
 */
package app.image.cache

import I7.S_2
import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.auth.AuthHolder
import app.cache.SizedCache
import app.converter.LockTypeConverter
import app.function.ValueProvider
import app.image.disk.DiskCacheBuilder
import app.image.memory.CacheSet
import app.image.memory.MemoryInfo
import app.image.util.CacheSingleton
import app.image.util.SharedPrefsProvider
import app.io.cacheDirectory
import app.pool.StringBuilderPool
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class CacheFactory<T>(
    private val source: ContextHolder,
    private val kind: Int
) : ValueProvider<T> {
    override fun invoke(): T {
        return when (kind) {
            0 -> {
                val context = source.context
                val memoryInfo = MemoryInfo(context)
                val secondary = if (memoryInfo.poolEnabled)
                    StringBuilderPool(5)
                else
                    LockTypeConverter(11)

                val primary = if (memoryInfo.sizedEnabled) {
                    val fraction = memoryInfo.memoryFraction
                    // maxSize turns the fraction of the memory class, which is in megabytes, into
                    // bytes; fraction 0.25 with memoryClass 256 gives 0.25 * 256 * 1048576 =
                    // 67108864.
                    val maxSize: Int = if (fraction > 0.0) {
                        val bitmapConfigs = SharedPrefsProvider.bitmapConfigs
                        val memoryClass = try {
                            val activityManager =
                                ContextCompat.getSystemService(
                                    context,
                                    ActivityManager::class.java
                                )!!
                            // Apps with the large-heap flag are sized from largeMemoryClass, all
                            // others from memoryClass.
                            val largeHeap = context.applicationInfo.flags and
                                ApplicationInfo.FLAG_LARGE_HEAP != 0
                            if (largeHeap) activityManager.largeMemoryClass
                            else activityManager.memoryClass
                        } catch (_: Exception) {
                            // Any exception here falls back to 256, including the one thrown by !!
                            // when the service is null.
                            256
                        }
                        (fraction * memoryClass * 1024.0 * 1024.0).toInt()
                    } else {
                        0
                    }
                    // A size of zero or less skips SizedCache; a tiny positive product that
                    // truncates to 0 is handled the same way.
                    if (maxSize > 0) {
                        SizedCache(maxSize, secondary)
                    } else {
                        AuthHolder(secondary)
                    }
                } else AuthHolder(secondary)

                val cacheSet = CacheSet(primary, secondary)
                cacheSet as T
            }

            else -> {
                // Locking on CacheSingleton means concurrent callers build the disk cache at most
                // once.
                synchronized(CacheSingleton) {
                    CacheSingleton.cache ?: run {
                        val context = source.context
                        val builder = DiskCacheBuilder()
                        builder.fileSystem = FileSystem.SYSTEM
                        builder.sizeFraction = 0.02
                        // minimumSize is 10 MiB (10 * 1048576) and maximumSize is 250 MiB (250 *
                        // 1048576).
                        builder.minimumSize = 10485760L
                        builder.maximumSize = 262144000L
                        builder.dispatcher = S_2.b
                        val file = cacheDirectory(SharedPrefsProvider.cacheRoot(context))
                        builder.directory = file.toOkioPath()
                        val cache = builder.build()
                        CacheSingleton.cache = cache
                        cache
                    }
                } as T
            }
        }
    }
}
