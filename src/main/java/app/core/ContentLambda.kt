/*
 * Runs one of two composable bodies, chosen by kind, with a Composer and change flags passed as
 * untyped arguments. Kind 0 wraps the MainActivity content in AppTheme using the activity's
 * window. Any other kind hosts NavHostWithDeepLink with a navigate action bound to a
 * NavHostController. owner must be the MainActivity for kind 0 and the NavHostController
 * otherwise, or the casts throw.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController
import app.theme.AppTheme
import com.fenvarex.appdetox.qualitytime.MainActivity

class ContentLambda(
    val owner: Any,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Only calls composer.u() when the flags' low two bits equal 2 and composer.s() is
                // true; flags 6 give 6 and 3 = 2, while flags 4 give 0.
                if (((p2 as Number).toInt() and 3) == 2 && composer.s()) {
                    composer.u()
                } else {
                    val activity = owner as MainActivity
                    val window = activity.window
                    AppTheme(
                        window,
                        false,
                        false,
                        false,
                        ComposableLambdaKt.b(composer, 1199500127, MainActivityContent2(activity)),
                        composer,
                        24576
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.s()) {
                    composer.u()
                } else {
                    composer.e(1962822952)
                    val navController = owner as NavHostController
                    val changed = composer.I(navController)
                    var onNavigate = composer.f()
                    if (changed || onNavigate === Composer.Companion.a) {
                        onNavigate = NavControllerAction(navController, 13)
                        composer.C(onNavigate)
                    }
                    composer.G()
                    NavHostWithDeepLink(onNavigate as () -> Unit, composer, 0)
                }
            }
        }
    }
}
