package app.viewmodel

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data5.ReminderDao as DaoReminder
import app.data5.usageBetween
import app.data5.usageSince
import app.ui.navigation.main.settings.SettingsDestination
import app.ui.state.CaptureTop5AppsUiState
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytimeforself.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/** The top 5 apps of today, yesterday or the last week, captured as an image to share. */
@OptIn(ExperimentalCoroutinesApi::class)
class PagingViewModel(
    primaryRepository: DaoReminder,
    secondaryRepository: DaoReminder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val dailyRepository: DaoReminder
    private val weeklyRepository: DaoReminder
    private val selectedType: StateFlow<SettingsDestination.CaptureTop5AppsScreen.Type>
    val apps: Flow<PagingData<Any>>
    val topApps: StateFlow<CaptureTop5AppsUiState>
    init {
        this.dailyRepository = primaryRepository
        this.weeklyRepository = secondaryRepository
        // Falls back to today when saved state holds no "type".
        this.selectedType = savedStateHandle.getStateFlow("type", SettingsDestination.CaptureTop5AppsScreen.Type.entries.first())
        val stateFlow = this.selectedType
        val dispatcher = Dispatchers.IO
        // transformLatest cancels the paging stream of the previous type as soon as the selection
        // changes. cachedIn comes last, so collectors share cached pages for the life of
        // viewModelScope while loading stays on IO. Ordinal 0 is today, 1 the whole of yesterday,
        // and 2 starts one week back with no upper bound.
        this.apps = stateFlow.transformLatest { type ->
            val time = ZonedDateTime.now()
            emitAll(
                when (type.ordinal) {
                    0 -> dailyRepository.usageBetween(time.startOfDayMillis(), time.endOfDayMillis(), 5L)
                    1 -> dailyRepository.usageBetween(time.minusDays(1L).startOfDayMillis(), time.minusDays(1L).endOfDayMillis(), 5L)
                    else -> weeklyRepository.usageSince(time.minusWeeks(1L).startOfDayMillis(), 5L)
                }
            )
        }.flowOn(dispatcher).cachedIn(viewModelScope)
        this.topApps = stateFlow.map { CaptureTop5AppsUiState(type = it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CaptureTop5AppsUiState(type = stateFlow.value))
    }

    /**
     * Saves the capture as a PNG in the cache and builds the share intent for it. A null
     * displayName picks the text without a name.
     */
    fun generateSendIntent(image: Bitmap, context: Context, displayName: String?, type: SettingsDestination.CaptureTop5AppsScreen.Type): Intent {
        val outDirs = File(context.cacheDir, "sharedimgs")
        if (!outDirs.exists()) {
            outDirs.mkdirs()
        }
        // A random UUID name gives every share its own file, so a new share never overwrites one
        // still being read.
        val outFile = File(outDirs.path, UUID.randomUUID().toString() + ".png")
        BufferedOutputStream(FileOutputStream(outFile)).use { out ->
            image.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", outFile)
        val shareText = if (displayName != null) {
            context.getString(R.string.email_share_description, displayName)
        } else {
            context.getString(R.string.share_description_email)
        }
        return Intent(Intent.ACTION_SEND).apply {
            setType("image/png")
            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_email_subject))
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText)
            // Putting the uri in ClipData lets the read grant in flags reach the receiving app
            // when the intent is sent through a chooser.
            clipData = ClipData.newRawUri("", uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }
}
