package app.block.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppTheme
import app.ui.compose2.CompositionLocals
import app.viewmodel.EventChannelViewModel
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment

/**
 * Kind 2 applies the theme around kind 1, kind 1 provides the activity and layout direction around
 * kind 0, and kind 0 draws the screen.
 */
class PermittedAppsContent(
    private val fragment: PermittedAppsFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) != 2 || !composer.s()) {
                    val viewModel = fragment.viewModel.value as EventChannelViewModel
                    composer.e(-1740314317)
                    val invalid = composer.k(viewModel)
                    var local1 = composer.f()
                    // The back callback is remembered until the view model changes.
                    if (invalid || local1 == Composer.Companion.a) {
                        // The bound reference is stored so that later recompositions reuse the
                        // same callback instance.
                        val onPopBackStack = viewModel::onPopBackStack
                        composer.C(onPopBackStack)
                        local1 = onPopBackStack
                    }
                    composer.G()
                    IconContentLambdas.PermittedAppsScreen(local1 as () -> Unit, null, composer, 0)
                } else {
                    composer.u()
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.s()) {
                    composer.u()
                } else {
                    // Layout direction is forced to left-to-right, whatever the device locale.
                    CompositionLocalKt.b(
                        arrayOf<ProvidedValue<*>>(
                            CompositionLocals.LocalActivity.b(fragment.requireActivity()),
                            CompositionLocalsKt.k.b(LayoutDirection.Ltr)
                        ),
                        ComposableLambdaKt.b(
                            composer,
                            1448000285,
                            PermittedAppsContent(fragment, 0)
                        ),
                        composer,
                        48
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.s()) {
                    composer.u()
                } else {
                    // requireActivity throws if the fragment is detached, so this branch needs an
                    // attached fragment.
                    AppTheme(
                        fragment.requireActivity().window, false, false, false,
                        ComposableLambdaKt.b(
                            composer,
                            113719261,
                            PermittedAppsContent(fragment, 1)
                        ),
                        composer, 24576
                    )
                }
            }
        }
    }
}
