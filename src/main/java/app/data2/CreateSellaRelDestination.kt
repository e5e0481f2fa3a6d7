package app.data2

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import navigation.Destination

class CreateSellaRelDestination(variant: Int) : Destination(variant) {
    override val params: List<NamedNavArgument>
        get() = ROUTE_ARGS

    override val baseRoute: String
        get() = ROUTE_NAME

    /**
     * Pattern route holding the literal "{sellaRelId}" placeholder in place of a real id.
     */
    override fun buildRoute(): String {
        // The throwaway scheme is stripped again, so the result starts with the route name, e.g.
        // "createSellaRelScreen?sellaRelId=42".
        return Uri.Builder()
            .scheme("remove-me")
            .authority(ROUTE_NAME)
            .appendQueryParameter("sellaRelId",
                "{sellaRelId}".toString())
            .build().toString().replace("remove-me://", "") // drop the placeholder scheme again
    }

    fun buildRoute(
        sellaRelId: Long?
    ): String {
        return Uri.Builder()
            .scheme("remove-me")
            .authority(ROUTE_NAME)
            .apply {
                // A null id leaves the query parameter out, which gives just
                // "createSellaRelScreen".
                if (sellaRelId != null) appendQueryParameter("sellaRelId",
                    sellaRelId.toString())
            }
            .build().toString().replace("remove-me://", "") // drop the placeholder scheme again
    }

    /**
     * Every instance is equal whatever its variant, so hashCode returns one constant to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateSellaRelDestination) return false

        return true
    }

    override fun hashCode() = 1599961063

    override fun toString(): String {
        return "CreateSellaRelScreen"
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSellaRelDestination(3)

            const val ROUTE_NAME: String = "createSellaRelScreen"
            @JvmField
            val ROUTE_ARGS: List<NamedNavArgument> = listOf(
                navArgument("sellaRelId") {type = NavType.LongType; defaultValue = -1L}
            )
    }
}
