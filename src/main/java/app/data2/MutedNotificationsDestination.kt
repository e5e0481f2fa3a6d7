/*
 * Describes the muted-notifications destination, which takes no arguments. buildUri turns the
 * inherited route into a full Uri whose scheme comes from a string resource and whose authority is
 * the app's package name. Equality depends only on type.
 */
package app.data2

import android.content.Context
import android.net.Uri
import androidx.navigation.NamedNavArgument
import navigation.Destination

class MutedNotificationsDestination(variant: Int) : Destination(variant) {
    override val params: List<NamedNavArgument>
        get() = emptyList()

    override val baseRoute: String
        get() = "MutedNotificationsScreen"

    /**
     * The route from buildRoute() is appended as an already encoded path, so it is not escaped a
     * second time.
     */
    fun buildUri(context: Context): Uri {
        return Uri.Builder()
            .scheme(context.getString(2131951966))
            .authority(context.packageName)
            .appendEncodedPath(buildRoute())
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutedNotificationsDestination) return false

        return true
    }

    override fun hashCode() = 273886640

    override fun toString(): String {
        return "MutedNotificationsScreen"
    }

    companion object {
        @JvmField
        val INSTANCE = MutedNotificationsDestination(3)
    }
}
