package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/** The group helpers the graph's destination contents (Java) call between their remembered callbacks. */
object ComposeUtils {
    /** The Kotlin compiler's parameter checks of a destination's (scope, entry, composer, changed) content; nothing to do. */
    @JvmStatic
    fun validateAnimatedEntry(changed: Number, scope: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String) {
    }

    /** Closes the previous remember group, opens the one of [key] and tells whether [controller] changed. */
    @JvmStatic
    fun rememberController(composer: Composer, key: Int, controller: Any?): Boolean {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.changed(controller)
    }

    /** Closes the previous remember group, opens the one of [key] and hands back its stored value. */
    @JvmStatic
    fun rememberedValueInGroup(key: Int, composer: Composer): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    /** validateAnimatedEntry under the name NavDestinationContent3 calls. */
    @JvmStatic
    fun checkComposableArgs(changed: Number, scope: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String) =
        validateAnimatedEntry(changed, scope, scopeName, entry, entryName)

    /** rememberController under the name NavDestinationContent3 calls. */
    @JvmStatic
    fun restartGroupChanged(composer: Composer, key: Int, controller: Any?): Boolean = rememberController(composer, key, controller)

    /** rememberedValueInGroup under the name BreakProgressModifier calls. */
    @JvmStatic
    fun rememberKey(key: Int, composer: Composer): Any? = rememberedValueInGroup(key, composer)

    /** Opens the replaceable group of [key] that a composed modifier's factory body runs in (its caller closes it). */
    @JvmStatic
    fun startComposedGroup(changed: Number, modifier: androidx.compose.ui.Modifier, name: String, composer: Composer, key: Int) {
        composer.startReplaceableGroup(key)
    }
}
