package app.ui.compose

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * checked and enabled are fixed at construction, so showing a different state needs a new
 * instance.
 */
class CheckboxContent(val checked: Boolean, val enabled: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The box colour comes from a fixed value, not from the theme.
        val checkboxColors = CheckboxDefaults.colors(checkedColor = Color(4278891231L))
        Checkbox(checked = checked, onCheckedChange = null, enabled = this.enabled, colors = checkboxColors)
    }
}
