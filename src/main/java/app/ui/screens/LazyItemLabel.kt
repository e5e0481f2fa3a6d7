package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of an app row: the second of its (package name, label) pair. The mode names the row's kind; every mode shows the label. */
@Composable
fun LazyItemLabel(item: Pair<*, *>, mode: Int) {
    Text(text = item.second.toString())
}
