package navigation

import androidx.navigation.NamedNavArgument

/**
 * A screen route of the nav graph: its base route and its arguments. buildRoute() gives the
 * pattern, the base route followed by "/{name}" for each argument.
 */
abstract class Destination(@JvmField val variant: Int) {
    abstract val params: List<NamedNavArgument>

    abstract val baseRoute: String

    /** The base route, the authority that navigation URIs are built on. */
    val route: String get() = baseRoute

    open fun buildRoute(): String =
        baseRoute + params.joinToString("/", if (params.isEmpty()) "" else "/") { "{${it.name}}" }
}
