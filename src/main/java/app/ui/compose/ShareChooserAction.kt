package app.ui.compose

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Builds the share intent on the IO dispatcher, opens a chooser for it and then calls [onDismiss].
 */
internal class ShareChooserAction(
	private val state: MutableState<Any?>,
	private val context: Context,
	private val onDismiss: () -> Unit,
	private val shareTextProvider: (ResponseEncoding, Context, LazyPagingItems<Any>, TranslationRepository) -> Intent,
	private val items: LazyPagingItems<Any>,
	private val repository: TranslationRepository,
) {
	/**
	 * Returns early without calling onDismiss when the state holds no response, so the caller's
	 * dismiss step only runs after a chooser start has been tried.
	 */
	suspend operator fun invoke() {
		val current = state.value

		// Nothing to share unless the state holds a response
		if (current !is ResponseEncoding) {
			return
		}

		// Generate the share intent off the main thread
		val intent =
			withContext(Dispatchers.IO) {
				// shareTextProvider runs on an IO thread, not the main thread.
				shareTextProvider(current, context, items, repository)
			}

		// A failed start is ignored; only cancellation is passed on
		runCatching {
			context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_chooser_title)))
		}.exceptionOrNull()?.let { if (it is CancellationException) throw it }
		// Runs even when startActivity threw anything other than cancellation.
		onDismiss()
	}
}
