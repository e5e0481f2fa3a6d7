package app.usage.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenvarex.appdetox.qualitytime.R

/** One text of the usage screens per variant; variant 0 draws nothing. */
class StringResourceText(@JvmField val variant: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            // Variant 0 never draws anything, so it serves as empty content.
            0 -> Unit
            1 -> Text(stringResource(R.string.taskbar_official))
            2 -> Text(stringResource(R.string.images_help))
            // The default branch covers variant 3 (footerContent). Any other unknown variant also
            // renders this text.
            else -> Text(stringResource(R.string.install_apk_notice_text2))
        }
    }

    companion object {
        @JvmField val captionContent = StringResourceText(2)
        @JvmField val footerContent = StringResourceText(3)
        @JvmField val labelContent = StringResourceText(1)
        @JvmField val placeholderContent = StringResourceText(0)
    }
}
