package app.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R

/** The blocking dialog while the usage data is restored or first loaded. */
@Composable
fun LockedDialogTitle() = Text(stringResource(R.string.timeline_locked_title))

@Composable
fun LockedDialogText() = Text(stringResource(R.string.timeline_locked_text))

/** The dialog while earlier days are brought in (PeriodDataWorker). */
@Composable
fun WaitingDialogTitle() = Text(stringResource(R.string.timeline_waiting_title))

@Composable
fun WaitingDialogText() = Text(stringResource(R.string.timeline_waiting_text))

/** A day without usage. */
@Composable
fun PlaceholderContent() = Text(
    stringResource(R.string.timeline_day_empty),
    Modifier.fillMaxWidth().padding(24.dp),
    textAlign = TextAlign.Center,
)
