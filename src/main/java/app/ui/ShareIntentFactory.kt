/*
 * A four-argument function object that runs one of two jobs chosen by axisId. Id 0 starts an
 * account info submission on the view model's scope, and any other id saves a bitmap and builds a
 * share Intent for it. Arguments arrive untyped and are cast per job, so a wrong argument type
 * throws ClassCastException.
 */
package app.ui

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.viewmodel.AccountViewModel
import app.viewmodel.Gender
import app.viewmodel.SubmitInfoTask
import app.lock.model.AuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class AxisOrientation(
    private val receiver: Any,
    private val axisId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (axisId) {
            0 -> {
                val title = p0 as String
                val pageIndex = (p1 as Number).toInt()
                val gender = p2 as Gender
                val extra = p3 as String
                val viewModel = receiver as AccountViewModel
                // The task runs on Dispatchers.IO in viewModelScope, so it is cancelled with the
                // view model, and invoke returns Unit without waiting for it.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SubmitInfoTask(viewModel, title, pageIndex, gender, extra)
                )
                Unit
            }
            else -> shareImage(p0 as Bitmap, p1 as Context, p2 as String?, p3 as AuthProvider)
        }
    }

    fun shareImage(image: Bitmap, context: Context, displayName: String?, agreeType: AuthProvider): Intent {
        val outDirs = File(context.cacheDir, "sharedimgs")
        if (!outDirs.exists()) {
            outDirs.mkdirs()
        }
        // A random UUID name gives every share its own file in the cache directory, so earlier
        // shares are never overwritten.
        val outFile = File(outDirs.path, UUID.randomUUID().toString() + ".png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 does not change the output.
        BufferedOutputStream(FileOutputStream(outFile)).use { out ->
            image.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val uri = FileProvider.d(context, outFile)
        // Ordinals 0, 1 and 2 pick the email, Facebook or Google text, with the display name when
        // it is present. Any other ordinal throws NoWhenBranchMatchedException.
        val shareText = when (agreeType.ordinal) {
            0 -> if (displayName != null) context.getString(R.string.email_share_description, displayName) else context.getString(R.string.share_description_email)
            1 -> if (displayName != null) context.getString(R.string.facebook_share_description, displayName) else context.getString(R.string.share_description_facebook)
            2 -> if (displayName != null) context.getString(R.string.google_share_description, displayName) else context.getString(R.string.share_description_google)
            else -> throw NoWhenBranchMatchedException()
        }
        val shareActivityIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_email_subject))
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText)
            clipData = ClipData.newRawUri("", uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        return shareActivityIntent
    }
}
