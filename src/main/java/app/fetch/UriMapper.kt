package app.fetch

import A.SharedPrefsProvider
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import okhttp3.HttpUrl
import v.Options
import java.io.File
import java.nio.ByteBuffer

/**
 * Maps input data to the form selected by [kind]: a [ByteBuffer], a [File], a [String] or a [Uri].
 */
internal class UriMapper(private val kind: kotlin.Int)
{

  /**
   * The kind picks the expected input type and cast, so input of another type throws
   * ClassCastException. Null means the input has no mapping.
   */
  fun map(
    data: Any,
    options: Options
  ): Any? =
    when (kind)
    {
      0 -> ByteBuffer.wrap(data as ByteArray)
      1 ->
      {
        data as Uri
        if (!SharedPrefsProvider.isAssetUri(data))
        {
          if (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE)
          {
            val path = data.path.orEmpty()
            // Only absolute paths with at least one segment map to a File. Empty or relative paths
            // give null.
            if (path.isNotEmpty() && path[0] == '/' &&
              data.pathSegments.firstOrNull() != null
            )
            {
              if (data.scheme == ContentResolver.SCHEME_FILE)
              {
                data.path?.let { File(it) }
              } else
              {
                // With no scheme the whole string is the path, so "/sdcard/a.png" becomes
                // File("/sdcard/a.png").
                File(data.toString())
              }
            } else
            {
              null
            }
          } else
          {
            null
          }
        } else
        {
          null
        }
      }
      2 ->
      {
        data as HttpUrl
        data.toString()
      }
      3 ->
      {
        data as kotlin.Int
        val context = options.context
        // An id with no resource entry maps to null and does not throw.
        if (try
          {
            context.resources.getResourceEntryName(data) != null
          } catch (_: Resources.NotFoundException)
          {
            false
          }
        )
        {
          Uri.parse("android.resource://${context.packageName}/$data")
        } else
        {
          null
        }
      }
      4 ->
      {
        data as Uri

        // Only android.resource URIs with a package and exactly two path segments are rewritten.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
          data.authority.isNullOrBlank() ||
          data.pathSegments.size != 2
        )
        {
          return null
        }

        // Forcibly query the resource id to ensure the resource is valid.
        val packageName = data.authority ?: ""
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier(
          data.pathSegments[1],
          data.pathSegments[0],
          packageName
        )
        // An unresolved name returns id 0 and throws IllegalStateException here.
        check(id != 0) { "Invalid android.resource URI: $data" }

        // Rewrite the Uri to ensure it is fully qualified.
        Uri.parse("android.resource://$packageName/$id")
      }
      else -> Uri.parse(data as String)
    }

}
