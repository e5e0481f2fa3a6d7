/*
 * Wraps either the app-selection content or the summary content as a (Composer, Int) function, so
 * one class can stand in for both composable bodies. The order of the constructor parameters picks
 * the target, and invoke forwards the stored arguments to it.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose.SummaryContent
import app.ui.compose2.EmptyDefaults

// Restart lambda shared by the app selection screen (kind 0) and the summary screen (kind 1).
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val state: EmptyDefaults,
    private val primaryAction: (Any?) -> Unit,
    private val secondaryAction: (Any?) -> Unit,
    private val provider: () -> Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * State-first parameter order selects kind 1.
     */
    constructor(
        state: EmptyDefaults,
        primaryAction: (Any?) -> Unit,
        secondaryAction: (Any?) -> Unit,
        provider: () -> Any?,
        changed: Int,
    ) : this(1, state, primaryAction, secondaryAction, provider, changed)

    /**
     * Provider-first parameter order selects kind 0.
     */
    constructor(
        provider: () -> Any?,
        state: EmptyDefaults,
        primaryAction: (Any?) -> Unit,
        secondaryAction: (Any?) -> Unit,
        changed: Int,
    ) : this(0, state, primaryAction, secondaryAction, provider, changed)

    /**
     * The Int passed in is ignored; instead, the stored changed flags with their lowest bit set
     * are passed through updateChangedFlags. Any kind other than 0 reaches SummaryContent.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                AppSelectionContent(updateChangedFlags(changed or 1), state, composer, provider, primaryAction, secondaryAction)
            } else -> {
                SummaryContent(updateChangedFlags(changed or 1), state, composer, provider, primaryAction, secondaryAction)
            }
        }
    }
}
