package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.SystemStatusSource
import app.device.FileChangeObserver
import app.device.FileListAction
import app.monitor.AppUsageMonitor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The exported files, newest first. */
class ExportViewModel(systemStatusSource: SystemStatusSource) : ViewModel() {
	val state: StateFlow<List<File>>

	init {
		// The app-private files directory holds the exports.
		val context = (systemStatusSource.holder.source as AppUsageMonitor).context as Context
		val file = File(context.filesDir, "export")
		// The directory is created before the watcher is built on it.
		if (!file.exists()) {
			file.mkdirs()
		}
		// The directory is listed once, then again on each change in it, so the exposed state
		// follows files added or removed there.
		val directoryChanges = callbackFlow<Array<File>?> {
			val listFiles = FileListAction(this, file, 0)
			listFiles.invoke()
			val observer = FileChangeObserver(file, listFiles)
			observer.startWatching()
			awaitClose { observer.stopWatching() }
		}
		// State is held in this view model's scope.
		this.state = directoryChanges
			.map { files -> files.orEmpty().sortedByDescending { it.lastModified() } }
			.flowOn(Dispatchers.IO)
			.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
	}

	/** Deletes an exported file; the watcher then lists the directory again. */
	fun deleteFile(file: File) {
		@Suppress("UNCHECKED_CAST")
		viewModelScope.launch(Dispatchers.IO, block = FileDeleter(file, null) as suspend CoroutineScope.() -> Unit)
	}
}
