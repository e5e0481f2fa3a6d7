package app.sellarel.ui

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.Color
import app.sellarel.ui.guard.ContextGuard
import app.sellarel.ui.menu.TopBarActions
import app.compose.ComposeUtils

class TopBarWithDivider(
    private val menuState: androidx.compose.runtime.MutableState<Boolean>,
    private val content: () -> Unit,
    private val dark: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // If the low two bits equal 2 and composer.s() is true, nothing is drawn and composer.u()
        // runs instead.
        if (((o1 as Number).toInt() and 3) == 2 && composer.s()) { composer.u(); return Unit }

        composer.e(-483455358)
        val modifier = androidx.compose.ui.Modifier
        val measurePolicy = androidx.compose.foundation.layout.ColumnKt.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.l, composer)
        composer.e(-1323940314)
        val i = composer.D()
        val persistentCompositionLocalMap = composer.y()
        val aFactory = androidx.compose.ui.node.ComposeUiNode.Companion.b
        val composableLambdaImpl = androidx.compose.ui.layout.LayoutKt.c(modifier)
        // Any applier that is not an Applier stops here with an exception, before the column node
        // exists.
        if (composer.t() !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.ComposablesKt.c()
            throw NullPointerException()
        }
        composer.r()
        // The factory is used only when composer.m() is true. Otherwise composer.A() runs.
        if (composer.m()) composer.z(aFactory) else composer.A()
        androidx.compose.runtime.Updater.a(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.g)
        androidx.compose.runtime.Updater.a(composer, persistentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.f)
        val aSetSsbId = androidx.compose.ui.node.ComposeUiNode.Companion.j
        // The hash is handed on only when composer.m() is true or when the stored value differs
        // from i.
        if (composer.m() || composer.f() != i) {
            ComposeUtils.restartGroupWithContent(i, composer, i, aSetSsbId)
        }
        ComposeUtils.invokeContent(0, composableLambdaImpl, SkippableUpdater(composer), composer, 2058660585)

        // The navigation icon comes from content and is rebuilt on every composition that reaches
        // this line.
        val titleLambda = ContextGuard.navigationIcon(content, composer)
        // In the dark theme the bar uses a fixed colour. Otherwise it uses Color.e_2.
        val colors = TopAppBarDefaults.a(
            if (dark) androidx.compose.ui.graphics.ColorKt.c(4281348406L) else Color.e_2,
            composer,
        )
        AppBarKt.b(
            ScreenLambdas.topBarTitle,
            null,
            titleLambda,
            androidx.compose.runtime.internal.ComposableLambdaKt.b(composer, 1164053494, TopBarActions(menuState, 3)),
            null,
            colors,
            null,
            composer,
            3078,
            82,
        )

        // The divider is emitted after the app bar inside the column, so it sits below the bar. It
        // uses the same colour pair as StickyHeaderRow.
        DividerKt.a(
            null,
            0f,
            if (dark) androidx.compose.ui.graphics.ColorKt.c(4280295719L) else androidx.compose.ui.graphics.ColorKt.c(4293783281L),
            composer,
            0,
            3,
        )

        androidx.compose.foundation.gestures.a_2.w(composer)
        return Unit
    }
}
